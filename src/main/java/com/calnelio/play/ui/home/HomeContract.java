package com.calnelio.play.ui.home;

import com.calnelio.play.common.base.BasePresenter;
import com.calnelio.play.common.base.BaseView;
import com.calnelio.play.common.bean.ActivityInfoBean;
import com.calnelio.play.common.bean.ActivityMessageBean;
import com.calnelio.play.common.bean.AppVersionsBean;
import com.calnelio.play.common.bean.BannerListBean;
import com.calnelio.play.common.bean.HomeUserListBean;
import com.calnelio.play.common.bean.IsDiscountBean;
import com.calnelio.play.common.bean.RecommendMaleBean;
import com.calnelio.play.common.bean.SignBean;
import com.calnelio.play.common.bean.UserGreetBean;
import com.calnelio.play.common.bean.UserLuckBean;
import com.calnelio.play.common.widget.HomeRecyclerView;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/** The home tab (HomeFragment) and its recommend list (RecommendFragment). */
public interface HomeContract {
    interface View extends BaseView {
        void addLike(int position);

        void appVersions(AppVersionsBean bean);

        void homePageRecommend(RecommendMaleBean bean);

        void userGetSign(String str);

        void userLuck(UserLuckBean bean);

        void initOneKeyVoice(HomeUserListBean bean, boolean isNbKeyVoice);

        void initOneKeyVoiceError(String errorStr);

        void activityInfo(ActivityInfoBean bean);

        void activityMessage(ActivityMessageBean bean);

        void userSign(SignBean bean);

        void isDiscount(IsDiscountBean bean);

        void queryUserGreet(UserGreetBean bean, int position);

        void appBannerCase(BannerListBean bean);
    }

    interface Model {
        Observable<RecommendMaleBean> homePageRecommend(int start, int rows, String gender, String age);

        Observable<BannerListBean> appBannerCase(String location);

        Observable<Object> addLike(String userId, String like);

        Observable<UserGreetBean> queryUserGreet(String userId);

        Observable<UserLuckBean> userLuck();

        Observable<SignBean> userSign();

        Observable<Map<String, String>> userGetSign(int day);

        Observable<HomeUserListBean> initOneKeyVoice(String type);

        Observable<ActivityMessageBean> activityMessage();

        Observable<Object> acceptOneClickGift();

        Observable<AppVersionsBean> appVersions();

        Observable<IsDiscountBean> isDiscount();
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void homePageRecommend(int start, int rows, String gender);

        public abstract void appBannerCase(String location);

        public abstract void addLike(String userId, String like, int position);

        public abstract void queryUserGreet(String userId, int position);

        public abstract void userLuck();

        public abstract void userSign();

        public abstract void userGetSign(int day);

        public abstract void initOneKeyVoice(String type, boolean isNbKeyVoice);

        public abstract void activityMessage();

        public abstract void acceptOneClickGift();

        public abstract void appVersions();

        public abstract void isDiscount();

        public abstract void addDoubleTop(HomeRecyclerView recyclerView);
    }
}
