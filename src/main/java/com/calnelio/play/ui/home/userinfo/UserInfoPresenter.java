/*
 * Subscribes to each UserInfoModel request, collects the subscription in mRxManage, and passes the
 * reply to the view method of the same or a close name. Most failures go through showError; both
 * profile and chat lookups report through queryUserInfoChatError, the moments list through
 * dynamicDetailsError with the code, and a failed visit is dropped. A few replies are reshaped
 * first: addLike and openWx pull one string out of a map, giftList echoes its state, and giveGift
 * reloads the recharge info after success.
 */
package com.calnelio.play.ui.home.userinfo;

import com.calnelio.play.common.bean.GiftBean;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;

import java.util.Map;

/** Runs the profile page's requests and hands each reply to the view; a failure is shown as a message. */
public class UserInfoPresenter extends UserInfoContract.Presenter {

    /**
     * Nothing is requested when the view starts.
     */
    @Override
    public void onStartView() {
    }

    /**
     * Hides loading before showing the server's message.
     */
    private ConsumerError showError() {
        return new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable e) {
                mView.hideLoading();
                mView.showMessage(e.msg);
            }
        };
    }

    @Override
    public void otherUserInfoCase(String userId) {
        mRxManage.add(mModel.otherUserInfoCase(userId).subscribe(mView::otherUserInfoCase, showError()));
    }

    @Override
    public void queryUserTotal(String userId) {
        mRxManage.add(mModel.queryUserTotal(userId).subscribe(mView::queryUserTotal, showError()));
    }

    @Override
    public void queryUserInfo(String userId) {
        // Uses the chat lookup's error callback instead of showError, so this handler does not
        // call hideLoading itself.
        mRxManage.add(mModel.queryUserInfo(userId).subscribe(mView::queryUserInfo, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable e) {
                mView.queryUserInfoChatError(e.msg);
            }
        }));
    }

    @Override
    public void visitCase(String userId) {
        // Errors are ignored: a failed visit record shows nothing.
        mRxManage.add(mModel.visitCase(userId).subscribe(o -> mView.visitCase(), e -> { }));
    }

    @Override
    public void astrictSysConfigCase() {
        mRxManage.add(mModel.astrictSysConfigCase().subscribe(mView::astrictSysConfigCase, showError()));
    }

    @Override
    public void diamondAndCharge(String toUserId) {
        mRxManage.add(mModel.diamondAndCharge(toUserId).subscribe(mView::diamondAndCharge, showError()));
    }

    @Override
    public void queryUserInfoChat(String toUserId, String type) {
        mRxManage.add(mModel.queryUserInfoChat(toUserId, type).subscribe(mView::queryUserInfoChat, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable e) {
                mView.queryUserInfoChatError(e.msg);
            }
        }));
    }

    @Override
    public void queryUserGreet(String userId) {
        mRxManage.add(mModel.queryUserGreet(userId).subscribe(mView::queryUserGreet, showError()));
    }

    /** Likes ("1") or unlikes ("0"); the view gets the new state and the greeting the server wants sent with it. */
    @Override
    public void addLike(String userId, String like) {
        mRxManage.add(mModel.addLike(userId, like).subscribe(o -> {
            // A reply that is not a map, or lacks "text", gives "", e.g. a map with text "hi"
            // passes "hi".
            Object text = o instanceof Map ? ((Map<?, ?>) o).get("text") : null;
            // like is echoed as sent, not read back from the reply.
            mView.addLike(like, text == null ? "" : text.toString());
        }, showError()));
    }

    @Override
    public void rechargeInfo() {
        mRxManage.add(mModel.rechargeInfo().subscribe(mView::rechargeInfo, showError()));
    }

    @Override
    public void addUserBlackListCase(String userId) {
        // The reply body is unused; the view is only told the request succeeded.
        mRxManage.add(mModel.addUserBlackListCase(userId).subscribe(o -> mView.addUserBlackListCase(), showError()));
    }

    @Override
    public void userAllowDialing(String userId) {
        mRxManage.add(mModel.userAllowDialing(userId).subscribe(mView::userAllowDialing, showError()));
    }

    /** Unlocks the other user's WeChat number with the gift; the view gets the number. */
    @Override
    public void openWx(String otherUserId, String giftId) {
        mRxManage.add(mModel.OpenWx(otherUserId, giftId).subscribe(map -> {
            // A missing wechatNo reaches the view as "" rather than null.
            Object wechatNo = map.get("wechatNo");
            mView.unlockWxSuccess(wechatNo == null ? "" : wechatNo.toString());
        }, showError()));
    }

    @Override
    public void inviteSettingWx(String otherUserId) {
        mRxManage.add(mModel.inviteSettingWx(otherUserId).subscribe(o -> mView.inviteSettingWxCallBack(), showError()));
    }

    @Override
    public void getWxUnlockGift() {
        mRxManage.add(mModel.getWxUnlockGift().subscribe(mView::getWxUnlockGift, showError()));
    }

    @Override
    public void queryUserWx() {
        mRxManage.add(mModel.queryUserWx().subscribe(mView::queryWxInfoCallBack, showError()));
    }

    @Override
    public void userDynamicListCase(int pageNum, int pageSize, String userId) {
        mRxManage.add(mModel.userDynamicListCase(pageNum, pageSize, userId).subscribe(mView::userDynamicListCase, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable e) {
                // Passes the error code along with the message, so the view can tell failures
                // apart.
                mView.dynamicDetailsError(e.msg, e.code);
            }
        }));
    }

    /** The gift panel's gifts ("9": the profile page's set) with the balance. */
    public void giftList(String state) {
        // state is echoed with the reply so the view knows which gift set it belongs to.
        mRxManage.add(mModel.giftList(state).subscribe(bean -> mView.giftList(bean, state), showError()));
    }

    /** Sends count of the gift to the user; the server takes the price from the balance, which is read again. */
    public void giveGift(String userId, String count, String giftId, GiftBean.GiftListBean gift) {
        // The gift box reply is not passed on; after success rechargeInfo fetches the balance
        // again and its reply goes to mView.rechargeInfo.
        mRxManage.add(mModel.giveGift(userId, count, giftId).subscribe(box -> {
            mView.giveGift();
            rechargeInfo();
        }, showError()));
    }
}
