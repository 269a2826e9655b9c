/*
 * Defines the MVP contract of the intimate-friend screen. The presenter gets the remote friend
 * list and the banner through the Model's observables and passes the results to the View. The
 * paged local query delivers stored friends with their recent contacts, in matching order. After
 * addRecentContractUpdate, the presenter pushes recent-contact changes of listed friends through
 * queryUserInfoUpdate.
 */
package com.calnelio.play.ui.msg.intimate;

import com.calnelio.play.common.base.BasePresenter;
import com.calnelio.play.common.base.BaseView;
import com.calnelio.play.common.bean.BannerListBean;
import com.calnelio.play.common.bean.IntimateFriendListBean;
import com.calnelio.play.common.db.entity.IntimateFriendEntity;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Intimate friends: synced from the server into the local table, listed a page at a time with
 * their NIM recent contacts (two lists of equal length, same order).
 */
public interface IntimateContract {

    interface View extends BaseView {
        void intimateFriendList(IntimateFriendListBean intimateFriendListBean);

        void intimateFriendListLocal(List<IntimateFriendEntity> intimateFriendEntities, List<RecentContact> list);

        void appBannerCase(BannerListBean bannerListBean);

        void queryUserInfoUpdate(List<RecentContact> recentContactList);
    }

    interface Model {
        Observable<BannerListBean> appBannerCase(String bannerType);

        Observable<IntimateFriendListBean> intimateFriendList(String queryDate, String isOnline, String orderBy);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void intimateFriendList(int page);

        public abstract void intimateFriendList(String queryDate, String isOnline, String orderBy);

        public abstract void appBannerCase(String bannerType);

        public abstract void addRecentContractUpdate();
    }
}
