/*
 * Declares the three sides of the chat detail screen as one contract. Model methods return RxJava
 * Observables of server results, View methods take finished beans or bare signals, and the
 * abstract Presenter is bound to both through BasePresenter and exposes the screen's actions.
 * Presenter methods often take more than the matching Model call, such as an IMMessage, an
 * entrance label or a chosen gift, and several View callbacks take those same extras.
 * doDiamondRechargeWx and doDiamondRechargeAli in the View have no Model or Presenter counterpart
 * here.
 */
package com.calnelio.play.ui.msg.im.detail;

import com.calnelio.play.common.base.BasePresenter;
import com.calnelio.play.common.base.BaseView;
import com.calnelio.play.common.bean.CallStatusBean;
import com.calnelio.play.common.bean.ChargeFemaleBean;
import com.calnelio.play.common.bean.ChatMsgInfoBean;
import com.calnelio.play.common.bean.ChatRoomBalanceBean;
import com.calnelio.play.common.bean.CheckUserMessageEntity;
import com.calnelio.play.common.bean.DiamondToBean;
import com.calnelio.play.common.bean.EvaluateItemBean;
import com.calnelio.play.common.bean.FemaleCallRuleBean;
import com.calnelio.play.common.bean.GiftBean;
import com.calnelio.play.common.bean.GiftBoxBean;
import com.calnelio.play.common.bean.IntimateRuleBean;
import com.calnelio.play.common.bean.MineVerBean;
import com.calnelio.play.common.bean.PictureListBean;
import com.calnelio.play.common.bean.RechargeAliBean;
import com.calnelio.play.common.bean.RechargeListBean;
import com.calnelio.play.common.bean.RechargeWxBean;
import com.calnelio.play.common.bean.UserCallInfoBean;
import com.calnelio.play.common.bean.UserChatInfoBean;
import com.calnelio.play.common.bean.UserConnectOrder;
import com.calnelio.play.common.bean.UserWordBean;
import com.calnelio.play.http.ali_oss.UpPictureBean;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * The nested types carry only signatures and no state, so a parameter change on one side has to be
 * matched in every implementation of the others.
 */
public interface ChargeContract {

    /**
     * Calls typed Observable<Object> give the subscriber no typed payload, only emission,
     * completion or error.
     */
    interface Model {
        //充值中心
        Observable<RechargeListBean> rechargeInfo();

        Observable<MineVerBean> userApproveListCase();

        Observable<UserWordBean> userWordList();

        //文本消息扣费
        Observable<Map<String, String>> textChargeCase(String textUserId, String textContent,String textType, String orderId);

        /**
         * Takes the same four strings and returns the same string Map as textChargeCase above.
         */
        Observable<Map<String, String>> textChargeCase2(String textUserId, String textContent,String textType, String orderId);

        Observable<UserChatInfoBean> userChatInfo(String userId);

        /**
         * Returns a Map, while the View's checkRewardMan takes one String, isReward, and
         * checkRewardWoman below returns an untyped Object.
         */
        Observable<Map<String, String>> checkRewardMan(String userId);

        Observable<Object> checkRewardWoman(String userId);

        Observable<UserCallInfoBean> userCallInfo(String userId);

        Observable<ChatMsgInfoBean> queryUserInfoChat(String userId, String orderId);

        Observable<UserConnectOrder> userConnectStart(String userId, String orderId, String deviceType, String ver);

        Observable<UserConnectOrder> voiceToVideoConnect(String userId, String orderId, String deviceType, String ver);

        /**
         * Takes id and onLineTime, while the Presenter's userConnectEnd takes userId and
         * connectOrder.
         */
        Observable<UserConnectOrder> userConnectEnd(String id, String onLineTime);

        Observable<Object> iceReport(String userId, String type, String iceId);

        Observable<FemaleCallRuleBean> userAllowDialing(String userId);

        Observable<ChatRoomBalanceBean> diamondAndCharge(String userId);

        Observable<Object> addFriendCase(String userId);

        Observable<ChargeFemaleBean> queryUserTotal(String userId);

        Observable<Object> addUserBlackListCase(String userId);

        Observable<Object> delUserBlackListCase(String userId);

        Observable<Object> answerUserCount(String userId);

        Observable<Object> callUserCount(String userId);

        Observable<GiftBean> giftList(String sessionId);

        /**
         * Takes two order strings and a user id. The chosen GiftListBean is not part of this call
         * and appears only in the Presenter's giveGift and the View's giveGift.
         */
        Observable<GiftBoxBean> giveGift(String orderId, String userId, String orderId2);

        Observable<Object> removeUserViolationChat();

        Observable<Map<String, String>> womanFirstMessage();

        Observable<PictureListBean> userImgsCase(String userId);

        /**
         * Takes a CheckUserMessageEntity body, whereas the Presenter's checkMessage receives an
         * IMMessage instead.
         */
        Observable<Object> checkMessage(CheckUserMessageEntity body);

        Observable<Map<String, String>> greetCount();

        Observable<IntimateRuleBean> astrictSysConfigCase();

        Observable<Object> videoScreenshot(String orderId, String userId, String id, String oppAccid);

        /**
         * Duration is a long, unlike the String arguments used elsewhere. The View has
         * callStatusException but no callback taking CallStatusBean.
         */
        Observable<CallStatusBean> userCallStatusSubmit(String userId, long duration);

        Observable<Object> voiceToVideoRequest();

        Observable<Object> openVideoBox(String videoId, String userId);

        Observable<EvaluateItemBean> evaluateItemCase();

        Observable<Object> evaluateOrderCase(String orderId, String score, String evaluateIds, String content);

        Observable<Object> userGuardOrder(String orderId, String userId);

        Observable<Object> userGuardRefuse(String orderId, String userId);

        /**
         * Returns DiamondToBean, while the View's diamondToCrystal takes only a String amount.
         */
        Observable<DiamondToBean> diamondToCrystal(String amount);

        /**
         * Shares RechargeListBean with rechargeInfo, and the View keeps separate rechargeInfo and
         * chatRechargeList callbacks for the two.
         */
        Observable<RechargeListBean> chatRechargeList(String amount);
    }


    /**
     * Many callbacks share a name with a Model call and take that call's bean type. No-argument
     * ones, such as addFriendCase or iceReport, carry only the signal.
     */
    interface View extends BaseView {
        void doDiamondRechargeWx(RechargeWxBean bean);

        void doDiamondRechargeAli(RechargeAliBean bean);

        void rechargeInfo(RechargeListBean bean);

        void userApproveListCase(MineVerBean mineVerBean);

        void userWordList(UserWordBean userWordBean);

        void textChargeCase();

        /**
         * Both sendMessageCharge variants take the IMMessage and entrance that the Presenter's
         * textChargeCase and textChargeCase2 receive but the Model calls do not.
         */
        void sendMessageCharge(IMMessage iMMessage, String entrance);

        void sendMessageCharge2(IMMessage iMMessage, String entrance);

        void userChatInfo(UserChatInfoBean bean);

        void checkRewardMan(String isReward);

        void userCallInfo(UserCallInfoBean userCallInfoBean);

        void queryUserInfoChat(ChatMsgInfoBean bean);

        /**
         * Here entrance is an int, unlike the String entrance elsewhere. The int and IMMessage
         * types match the Presenter's userGuardOrder and userGuardRefuse arguments.
         */
        void guardState(String userId, int addOrder, IMMessage iMMessage, int entrance);

        void orderId(String otherOrder);

        void iceReport();

        void astrictSysConfigCase(IntimateRuleBean bean);

        void userAllowDialing(FemaleCallRuleBean userId);

        void diamondAndCharge(ChatRoomBalanceBean bean);

        void addFriendCase();

        /**
         * Takes the user id alongside the GiftBean. The Presenter's giftList takes a userId, while
         * the Model's takes a sessionId.
         */
        void giftList(GiftBean bean, String userId);

        void queryUserTotal(ChargeFemaleBean bean);

        void addUserBlackListCase();

        void delUserBlackListCase();

        void giveGift(GiftBean.GiftListBean model, String userId);

        void removeUserViolationChat();

        /**
         * Takes a boolean, while the Model's womanFirstMessage returns a Map of strings.
         */
        void womanFirstMessage(boolean isReward);

        void chatRechargeList(RechargeListBean bean);

        void userImgsCase(PictureListBean bean);

        void evaluateItemCase(EvaluateItemBean evaluateItemBean);

        void evaluateOrderCase();

        void callStatusException();

        void diamondToCrystal(String amount);

        /**
         * Takes one URL String, while the Presenter's uploadFiles takes a list of
         * UpPictureBean<Integer>.
         */
        void uploadFilesSuccess(String upPicUrl);

        void videoScreenshotSuccess();
    }

    /**
     * The generic arguments bind this presenter to this contract's Model and View through
     * BasePresenter.
     */
    abstract class Presenter extends BasePresenter<ChargeContract.Model,ChargeContract.View> {
        //充值信息
        public abstract void rechargeInfo();

        public abstract void userApproveListCase();

        public abstract void userWordList();

        /**
         * imMessage and entrance have no slot in the Model's textChargeCase, whose four string
         * arguments line up with the first four here by position.
         */
        public abstract void textChargeCase(String textUserId, String textContent, String textChatType, String orderId, IMMessage imMessage, String entrance);

        public abstract void textChargeCase2(String textUserId, String textContent, String textChatType, String orderId, IMMessage imMessage, String entrance);

        public abstract void userChatInfo(String userId);

        public abstract void checkRewardMan(String userId);

        public abstract void checkRewardWoman(String userId);

        public abstract void userCallInfo(String userId);

        public abstract void queryUserInfoChat(String userId, String entrance);

        public abstract void userConnectStart(String userId, String connectOrder,String deviceType,String appVersion);

        public abstract void voiceToVideoConnect(String userId, String connectOrder,String deviceType,String appVersion);

        public abstract void userConnectEnd(String userId, String connectOrder);

        public abstract void iceReport(String userId, String entrance, String type);

        public abstract void userAllowDialing(String userId);

        public abstract void diamondAndCharge(String userId);

        public abstract void addFriendCase(String userId);

        public abstract void queryUserTotal(String userId);

        public abstract void addUserBlackListCase(String userId);

        public abstract void delUserBlackListCase(String userId);

        public abstract void answerUserCount(String userId);

        public abstract void callUserCount(String userId);

        public abstract void giftList(String userId);

        /**
         * giftId, entrance and model are Presenter-only. The Model's giveGift takes orderId,
         * userId and orderId2 instead.
         */
        public abstract void giveGift(String userId, String giftId, String entrance, GiftBean.GiftListBean model);

        public abstract void removeUserViolationChat();

        public abstract void womanFirstMessage();

        public abstract void userImgsCase(String userId);

        public abstract void checkMessage(IMMessage imMessage);

        public abstract void greetCount();

        public abstract void astrictSysConfigCase();

        /**
         * file sits in the position where the Model's videoScreenshot takes an orderId.
         */
        public abstract void videoScreenshot(String userId, String file, String id, String oppAccid);

        public abstract void userCallStatusSubmit(String theUsId, long duration);

        public abstract void voiceToVideoRequest();

        public abstract void openVideoBox(String videoId, String userId);

        public abstract void evaluateItemCase();

        /**
         * Takes five strings, one more than the Model's evaluateOrderCase.
         */
        public abstract void evaluateOrderCase(String orderId, String entrance, String tagIds, String evaluation, String appUse);

        public abstract void userGuardOrder(String userId, String connectOrder, IMMessage imMessage, int addLike);

        public abstract void userGuardRefuse(String userId, String connectOrder, IMMessage imMessage, int addLike);

        public abstract void diamondToCrystal(String amount);

        public abstract void chatRechargeList(String entrance);

        public abstract void uploadFiles(List<UpPictureBean<Integer>> pictures);
    }

}
