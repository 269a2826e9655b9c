/*
 * Ties the nearby tab's three roles together: the presenter takes the request arguments, calls the
 * model, and passes each reply to the matching View callback. The model extends the home tab's
 * model with the location-based list, so banners, likes, greetings and the plain recommend list
 * reuse those requests.
 */
package com.calnelio.play.ui.home.nearby;

import com.calnelio.play.common.base.BasePresenter;
import com.calnelio.play.common.base.BaseView;
import com.calnelio.play.common.bean.BannerListBean;
import com.calnelio.play.common.bean.RecommendMaleBean;
import com.calnelio.play.common.bean.UserGreetBean;
import com.calnelio.play.common.widget.HomeRecyclerView;
import com.calnelio.play.ui.home.HomeContract;

import io.reactivex.rxjava3.core.Observable;

/** The nearby tab: users near the stored location, or the recommend list without one. */
public interface NearbyContract {
    interface View extends BaseView {
        /**
         * position is the one given to the presenter's addLike, returned unchanged so the reply
         * can be matched to its row.
         */
        void addLike(int position);

        void appBannerCase(BannerListBean bean);

        void homePageRecommend(RecommendMaleBean bean);

        void nearbyRecommend(RecommendMaleBean bean);

        /**
         * position is echoed from the presenter's queryUserGreet call, pairing the greeting reply
         * with its row.
         */
        void queryUserGreet(UserGreetBean bean, int position);
    }

    interface Model extends HomeContract.Model {
        /**
         * Longitude and latitude travel as strings and go into the request map as given.
         */
        Observable<RecommendMaleBean> nearbyRecommend(int start, int rows, String gender, String longitude, String latitude);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void appBannerCase(String location);

        public abstract void addLike(String userId, String like, int position);

        public abstract void queryUserGreet(String userId, int position);

        public abstract void nearbyRecommend(int start, int rows, String gender, String longitude, String latitude);

        public abstract void homePageRecommend(int start, int rows, String gender);

        /**
         * Scrolls the given list to its top whenever the string "homeDoubleTop" arrives on the
         * app's RxBus.
         */
        public abstract void addDoubleTop(HomeRecyclerView recyclerView);
    }
}
