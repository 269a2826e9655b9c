/*
 * Turns each screen request into a model or HTTP call and routes the result back to the view. Some
 * requests only report to the server and ignore the answer. The one shared state is
 * connectOrderId: userConnectStart and voiceToVideoConnect store the order they receive, and
 * userComment files the rating against it. userComment therefore belongs after one of those has
 * succeeded; before that the id is the empty string. Beyond the contract, the class offers a gift
 * variant that reports to a LuckyGiftView, and two recharge calls that go straight to HttpRetrofit
 * rather than through mModel.
 */
package com.calnelio.play.ui.msg.im.detail;

import com.calnelio.play.common.bean.CheckUserMessageEntity;
import com.calnelio.play.common.bean.GiftBean;
import com.calnelio.play.common.bean.RechargeAliReq;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.HttpRetrofit;
import com.calnelio.play.http.ali_oss.UpPictureBean;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Map;

/**
 * Presenter of the chat room and the call room. Every request is added to mRxManage; each result
 * goes to the matching ChargeContract.View callback, errors to showMessage.
 */
public class ChargePresenter extends ChargeContract.Presenter {
    /** Order of the connection started last; the rating is filed against it. */
    private String connectOrderId = "";

    /**
     * Nothing is loaded when the view starts; every request here waits for the view to call it.
     */
    @Override
    public void onStartView() {

    }

    /**
     * A new handler for each request. It checks mView for null, so an error that arrives after the
     * view has gone is dropped instead of crashing.
     */
    private ConsumerError error() {
        return new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                if (mView != null) {
                    mView.showMessage(throwable.msg);
                }
            }
        };
    }

    @Override
    public void rechargeInfo() {
        mRxManage.add(mModel.rechargeInfo().subscribe(bean -> mView.rechargeInfo(bean), error()));
    }

    @Override
    public void userApproveListCase() {
        mRxManage.add(mModel.userApproveListCase().subscribe(bean -> mView.userApproveListCase(bean), error()));
    }

    @Override
    public void userWordList() {
        mRxManage.add(mModel.userWordList().subscribe(bean -> mView.userWordList(bean), error()));
    }

    @Override
    public void textChargeCase(String textUserId, String textContent, String textChatType, String orderId, IMMessage imMessage, String entrance) {
        // The server charges the text first. Only on success does the view get the same IMMessage
        // back, with the "intimate" value from the reply, to send. On failure the message is not
        // sent and the error is toasted.
        mRxManage.add(mModel.textChargeCase(textUserId, textContent, textChatType, orderId)
                .subscribe(map -> mView.sendMessageCharge(imMessage, map.get("intimate")), error()));
    }

    @Override
    public void textChargeCase2(String textUserId, String textContent, String textChatType, String orderId, IMMessage imMessage, String entrance) {
        // Same flow as textChargeCase, but through the second charge endpoint and back to
        // sendMessageCharge2.
        mRxManage.add(mModel.textChargeCase2(textUserId, textContent, textChatType, orderId)
                .subscribe(map -> mView.sendMessageCharge2(imMessage, map.get("intimate")), error()));
    }

    @Override
    public void userChatInfo(String userId) {
        mRxManage.add(mModel.userChatInfo(userId).subscribe(bean -> mView.userChatInfo(bean), error()));
    }

    @Override
    public void checkRewardMan(String userId) {
        mRxManage.add(mModel.checkRewardMan(userId).subscribe(map -> {
            String diamond = map.get("diamond");
            // A reward is shown only for a real amount: a null, empty or "0" diamond value shows
            // nothing, while "50" passes "50" to the view.
            if (diamond != null && !diamond.isEmpty() && !"0".equals(diamond)) {
                mView.checkRewardMan(diamond);
            }
        }, error()));
    }

    @Override
    public void checkRewardWoman(String userId) {
        // Only reports to the server; the reply is ignored.
        mRxManage.add(mModel.checkRewardWoman(userId).subscribe(o -> { }, error()));
    }

    @Override
    public void userCallInfo(String userId) {
        mRxManage.add(mModel.userCallInfo(userId).subscribe(bean -> mView.userCallInfo(bean), error()));
    }

    @Override
    public void queryUserInfoChat(String userId, String entrance) {
        mRxManage.add(mModel.queryUserInfoChat(userId, entrance).subscribe(bean -> mView.queryUserInfoChat(bean), error()));
    }

    @Override
    public void userConnectStart(String userId, String connectOrder, String deviceType, String appVersion) {
        // Stores the order before telling the view, so a comment filed from the view's callback
        // already sees the new id. Each new connection overwrites the previous id.
        mRxManage.add(mModel.userConnectStart(userId, connectOrder, deviceType, appVersion).subscribe(order -> {
            connectOrderId = order.getOrderId();
            mView.orderId(connectOrderId);
        }, error()));
    }

    @Override
    public void voiceToVideoConnect(String userId, String connectOrder, String deviceType, String appVersion) {
        // Switching from voice to video gives a new order, which replaces the stored one, so a
        // later comment goes to the video order.
        mRxManage.add(mModel.voiceToVideoConnect(userId, connectOrder, deviceType, appVersion).subscribe(order -> {
            connectOrderId = order.getOrderId();
            mView.orderId(connectOrderId);
        }, error()));
    }

    @Override
    public void userConnectEnd(String userId, String connectOrder) {
        // Only reports the end. connectOrderId is not cleared, so userComment after the call still
        // files against this order.
        mRxManage.add(mModel.userConnectEnd(userId, connectOrder).subscribe(order -> { }, error()));
    }

    @Override
    public void iceReport(String userId, String entrance, String type) {
        mRxManage.add(mModel.iceReport(userId, entrance, type).subscribe(o -> mView.iceReport(), error()));
    }

    @Override
    public void userAllowDialing(String userId) {
        mRxManage.add(mModel.userAllowDialing(userId).subscribe(bean -> mView.userAllowDialing(bean), error()));
    }

    @Override
    public void diamondAndCharge(String userId) {
        mRxManage.add(mModel.diamondAndCharge(userId).subscribe(bean -> mView.diamondAndCharge(bean), error()));
    }

    @Override
    public void addFriendCase(String userId) {
        mRxManage.add(mModel.addFriendCase(userId).subscribe(o -> mView.addFriendCase(), error()));
    }

    @Override
    public void queryUserTotal(String userId) {
        mRxManage.add(mModel.queryUserTotal(userId).subscribe(bean -> mView.queryUserTotal(bean), error()));
    }

    @Override
    public void addUserBlackListCase(String userId) {
        mRxManage.add(mModel.addUserBlackListCase(userId).subscribe(o -> mView.addUserBlackListCase(), error()));
    }

    @Override
    public void delUserBlackListCase(String userId) {
        mRxManage.add(mModel.delUserBlackListCase(userId).subscribe(o -> mView.delUserBlackListCase(), error()));
    }

    @Override
    public void answerUserCount(String userId) {
        mRxManage.add(mModel.answerUserCount(userId).subscribe(o -> { }, error()));
    }

    @Override
    public void callUserCount(String userId) {
        mRxManage.add(mModel.callUserCount(userId).subscribe(o -> { }, error()));
    }

    @Override
    public void giftList(String userId) {
        // The userId is handed back with the result so the view knows whose gift list it got.
        mRxManage.add(mModel.giftList(userId).subscribe(bean -> mView.giftList(bean, userId), error()));
    }

    @Override
    public void giveGift(String userId, String giftId, String entrance, GiftBean.GiftListBean model) {
        // Only the intimacy from the reply reaches the view here; the box gift in the reply is not
        // used.
        mRxManage.add(mModel.giveGift(userId, giftId, entrance)
                .subscribe(box -> mView.giveGift(model, box.getIntimate()), error()));
    }

    /** The call room, which plays a lucky or blind-box gift next to the gift it opened to. */
    public interface LuckyGiftView {
        void giveGift(GiftBean.GiftListBean bean, String intimate, GiftBean.GiftListBean boxGift);
    }

    /**
     * Lucky and blind-box gifts: the server answers with the gift actually won, which the call
     * room plays next to the one sent.
     */
    public void giveGift(String userId, String giftId, String entrance, GiftBean.GiftListBean model, LuckyGiftView roomVp) {
        // Reports to roomVp instead of mView, adding the gift actually won (box.getBoxGift()) next
        // to the one sent.
        mRxManage.add(mModel.giveGift(userId, giftId, entrance)
                .subscribe(box -> roomVp.giveGift(model, box.getIntimate(), box.getBoxGift()), error()));
    }

    @Override
    public void removeUserViolationChat() {
        mRxManage.add(mModel.removeUserViolationChat().subscribe(o -> mView.removeUserViolationChat(), error()));
    }

    @Override
    public void womanFirstMessage() {
        // Only "1" counts as a first message; any other value, a missing one included, gives
        // false.
        mRxManage.add(mModel.womanFirstMessage().subscribe(map -> mView.womanFirstMessage("1".equals(map.get("isFirstMessage"))), error()));
    }

    @Override
    public void userImgsCase(String userId) {
        mRxManage.add(mModel.userImgsCase(userId).subscribe(bean -> mView.userImgsCase(bean), error()));
    }

    @Override
    public void checkMessage(IMMessage imMessage) {
        // In a one-to-one chat the session id is the other user's account, so the check is filed
        // with that user as receiver and the message text as content. The reply is ignored.
        CheckUserMessageEntity entity = new CheckUserMessageEntity();
        entity.setAcceptUserId(imMessage.getSessionId());
        entity.setContent(imMessage.getContent());
        mRxManage.add(mModel.checkMessage(entity).subscribe(o -> { }, error()));
    }

    @Override
    public void greetCount() {
        mRxManage.add(mModel.greetCount().subscribe(map -> { }, error()));
    }

    @Override
    public void astrictSysConfigCase() {
        mRxManage.add(mModel.astrictSysConfigCase().subscribe(bean -> mView.astrictSysConfigCase(bean), error()));
    }

    @Override
    public void videoScreenshot(String userId, String file, String id, String oppAccid) {
        mRxManage.add(mModel.videoScreenshot(userId, file, id, oppAccid).subscribe(o -> mView.videoScreenshotSuccess(), error()));
    }

    @Override
    public void userCallStatusSubmit(String theUsId, long duration) {
        mRxManage.add(mModel.userCallStatusSubmit(theUsId, duration).subscribe(bean -> {
            // Any status other than "1", null included, is treated as an abnormal call and
            // reported to the view.
            if (!"1".equals(bean.getCallStatus())) {
                mView.callStatusException();
            }
        }, error()));
    }

    @Override
    public void voiceToVideoRequest() {
        mRxManage.add(mModel.voiceToVideoRequest().subscribe(o -> { }, error()));
    }

    @Override
    public void openVideoBox(String videoId, String userId) {
        mRxManage.add(mModel.openVideoBox(videoId, userId).subscribe(o -> { }, error()));
    }

    @Override
    public void evaluateItemCase() {
        mRxManage.add(mModel.evaluateItemCase().subscribe(bean -> mView.evaluateItemCase(bean), error()));
    }

    @Override
    public void evaluateOrderCase(String orderId, String entrance, String tagIds, String evaluation, String appUse) {
        mRxManage.add(mModel.evaluateOrderCase(orderId, tagIds, evaluation, appUse)
                .subscribe(o -> mView.evaluateOrderCase(), error()));
    }

    /** The end-of-call comment: the stars and tags ticked, filed against the last connection. */
    public void userComment(String evaluateItems) {
        // The items go in the tags slot, with empty evaluation and app-use fields. The order id is
        // whatever the last successful connect stored, or "" if none has.
        mRxManage.add(mModel.evaluateOrderCase(connectOrderId, evaluateItems, "", "")
                .subscribe(o -> mView.evaluateOrderCase(), error()));
    }

    @Override
    public void userGuardOrder(String userId, String connectOrder, IMMessage imMessage, int addLike) {
        // Success reports state 1 to the view; userGuardRefuse below reports 2.
        mRxManage.add(mModel.userGuardOrder(userId, connectOrder)
                .subscribe(o -> mView.guardState(userId, 1, imMessage, addLike), error()));
    }

    @Override
    public void userGuardRefuse(String userId, String connectOrder, IMMessage imMessage, int addLike) {
        mRxManage.add(mModel.userGuardRefuse(userId, connectOrder)
                .subscribe(o -> mView.guardState(userId, 2, imMessage, addLike), error()));
    }

    @Override
    public void diamondToCrystal(String amount) {
        // Only the new crystal amount goes to the view, not the whole reply.
        mRxManage.add(mModel.diamondToCrystal(amount).subscribe(bean -> mView.diamondToCrystal(bean.getCrystal()), error()));
    }

    @Override
    public void chatRechargeList(String entrance) {
        mRxManage.add(mModel.chatRechargeList(entrance).subscribe(bean -> mView.chatRechargeList(bean), error()));
    }

    @Override
    public void uploadFiles(List<UpPictureBean<Integer>> pictures) {
        // TODO: bind to the shared upload helper once it lands
    }

    /**
     * Wraps the request in a BaseReqEntity as its options and applies HttpRetrofit's shared
     * transformer, bypassing mModel.
     */
    public void doDiamondRechargeWx(RechargeAliReq req) {
        BaseReqEntity<RechargeAliReq> entity = new BaseReqEntity<>();
        entity.setOptions(req);
        mRxManage.add(HttpRetrofit.getInstance().apiService.doDiamondRechargeWx(entity)
                .compose(HttpRetrofit.getInstance().toTransformer())
                .subscribe(bean -> mView.doDiamondRechargeWx(bean), error()));
    }

    /**
     * Same wrapping as the WeChat recharge, sent to the Alipay endpoint.
     */
    public void doDiamondRechargeAli(RechargeAliReq req) {
        BaseReqEntity<RechargeAliReq> entity = new BaseReqEntity<>();
        entity.setOptions(req);
        mRxManage.add(HttpRetrofit.getInstance().apiService.doDiamondRechargeAli(entity)
                .compose(HttpRetrofit.getInstance().toTransformer())
                .subscribe(bean -> mView.doDiamondRechargeAli(bean), error()));
    }
}
