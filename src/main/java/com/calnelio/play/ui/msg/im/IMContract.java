/*
 * Declares the model, view and presenter roles of the message list. The presenter queries recent
 * contacts and interaction pages and hands the results to the view's two callbacks. The model
 * returns each server call as an RxJava Observable.
 */
package com.calnelio.play.ui.msg.im;

import com.calnelio.play.common.base.BasePresenter;
import com.calnelio.play.common.base.BaseView;
import com.calnelio.play.common.bean.BannerListBean;
import com.calnelio.play.common.bean.GiftBroadcastListBean;
import com.calnelio.play.common.bean.InteractListBean;
import com.calnelio.play.common.bean.LikeUserListBean;
import com.calnelio.play.common.bean.UserIntimateLustBean;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The message list: NIM recent contacts plus the helper entry's last interaction.
 */
public interface IMContract {

    interface Model {
        Observable<BannerListBean> appBannerCase(String bannerLocation);

        Observable<GiftBroadcastListBean> giftBroadcastList(int start, int rows);

        Observable<InteractListBean> interactList(int start, int rows);

        Observable<LikeUserListBean> myLikeUserList();

        Observable<UserIntimateLustBean> userIntimateList(String toUserIds);
    }

    interface View extends BaseView {
        void recentContacts(List<RecentContact> recentContacts);

        void interactList(List<InteractListBean.InteractList> interactList);
    }

    /**
     * Typed with this contract's Model and View through BasePresenter, which supplies the mModel,
     * mView and mRxManage that IMPresenter uses.
     */
    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void queryRecentContacts();

        public abstract void interactList(int start, int rows);
    }
}
