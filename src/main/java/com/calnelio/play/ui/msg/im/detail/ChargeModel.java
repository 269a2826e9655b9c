/*
 * Builds the network calls behind the chat detail screen's charge contract. Most methods put their
 * string arguments into a new HashMap and set it as the options of a fresh BaseReqEntity. They
 * pass that entity to the matching method on HttpRetrofit's shared apiService and compose the
 * result with the same HttpRetrofit toTransformer. Three methods instead delegate to the
 * CombinationRequest or UserConfigRequest singletons. No fields are kept, so calls share no state
 * beyond those singletons and need no order. Nothing here subscribes, so callers decide when each
 * returned Observable runs.
 */
package com.calnelio.play.ui.msg.im.detail;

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
import com.calnelio.play.common.bean.RechargeListBean;
import com.calnelio.play.common.bean.UserCallInfoBean;
import com.calnelio.play.common.bean.UserChatInfoBean;
import com.calnelio.play.common.bean.UserConnectOrder;
import com.calnelio.play.common.bean.UserWordBean;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.HttpRetrofit;
import com.calnelio.play.http.request.CombinationRequest;
import com.calnelio.play.http.request.UserConfigRequest;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * Stateless implementation of ChargeContract.Model: with no instance fields, one instance can
 * serve any number of calls, including overlapping ones.
 */
public class ChargeModel implements ChargeContract.Model {


    /**
     * The map key is the only place the parameter name is written, so it must change together with
     * whatever reads options from the entity.
     */
    @Override
    public Observable<Object> addFriendCase(String friendId) {
        // A new entity and map per call, so concurrent calls never see each other's options.
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        // No null check is made; HashMap stores a null friendId as a null value, and it goes to
        // apiService unchanged.
        map.put("friendId",friendId);
        entity.setOptions(map);
        // Every apiService call in this class is composed with the same toTransformer, so all
        // results pass through one shared handling step before reaching the caller.
        return HttpRetrofit.getInstance().apiService.addFriendCase(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Same single blackUserId key as delUserBlackListCase, so only the apiService method chosen
     * tells adding apart from removing.
     */
    @Override
    public Observable<Object> addUserBlackListCase(String blackUserId) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("blackUserId",blackUserId);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.addUserBlackListCase(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Same one-key toUserId request as callUserCount; only the apiService method differs.
     */
    @Override
    public Observable<Object> answerUserCount(String toUserId) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId",toUserId);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.answerUserCount(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * With no arguments, options is set to a fresh empty map instead of being left unset, so the
     * entity always carries a map, here with zero entries.
     */
    @Override
    public Observable<IntimateRuleBean> astrictSysConfigCase() {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        entity.setOptions(new HashMap<String, String>());
        return HttpRetrofit.getInstance().apiService.astrictSysConfigCase(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Mirrors answerUserCount: one toUserId key, a different endpoint, and an untyped Object
     * result.
     */
    @Override
    public Observable<Object> callUserCount(String toUserId) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId",toUserId);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.callUserCount(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Keyed by the client message id rather than a user id, unlike rechargeInfo, which sends empty
     * options and returns the same RechargeListBean type.
     */
    @Override
    public Observable<RechargeListBean> chatRechargeList(String msgidClient) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("msgidClient",msgidClient);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.chatRechargeList(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Unlike the other methods, the caller's CheckUserMessageEntity itself becomes the options, so
     * its fields, not a string map, make up the request. No copy is made here.
     */
    @Override
    public Observable<Object> checkMessage(CheckUserMessageEntity entity) {
        BaseReqEntity<CheckUserMessageEntity> request = new BaseReqEntity<>();
        request.setOptions(entity);
        return HttpRetrofit.getInstance().apiService.checkMessage(request)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Returns a string map rather than a bean, so callers read result fields by key;
     * checkRewardWoman sends the same toUserId key but yields a plain Object.
     */
    @Override
    public Observable<Map<String, String>> checkRewardMan(String toUserId) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId", toUserId);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.checkRewardMan(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<Object> checkRewardWoman(String toUserId) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId",toUserId);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.checkRewardWoman(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Counterpart of addUserBlackListCase with the identical blackUserId option.
     */
    @Override
    public Observable<Object> delUserBlackListCase(String blackUserId) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("blackUserId",blackUserId);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.delUserBlackListCase(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * One toUserId key; the typed ChatRoomBalanceBean result comes back through toTransformer.
     */
    @Override
    public Observable<ChatRoomBalanceBean> diamondAndCharge(String toUserId) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId", toUserId);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.diamondAndCharge(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * The amount travels as a String: "100" is sent as "100". No parsing or range check happens
     * here, so a blank or negative value reaches apiService as given.
     */
    @Override
    public Observable<DiamondToBean> diamondToCrystal( String diamond) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("diamond", diamond);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.diamondToCrystal(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Empty options like the other no-argument calls; the result is typed as EvaluateItemBean.
     */
    @Override
    public Observable<EvaluateItemBean> evaluateItemCase() {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        entity.setOptions(new HashMap<String, String>());
        return HttpRetrofit.getInstance().apiService.evaluateItemCase(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * All four values are sent as strings under their own keys, for example score "5".
     * evaluateItems is a single string, so any list of items must be joined by the caller before
     * this call.
     */
    @Override
    public Observable<Object> evaluateOrderCase(
            String orderId,
            String evaluateItems,
            String evaluateType,
            String score
    ) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("evaluateItems", evaluateItems);
        map.put("evaluateType", evaluateType);
        map.put("score", score);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.evaluateOrderCase(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * One giftType key; the value is passed through without checking.
     */
    @Override
    public Observable<GiftBean> giftList(String giftType) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("giftType",giftType);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.giftList(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * giftCount is a string, for example "3". The order of the put calls has no effect, because
     * HashMap keeps no insertion order.
     */
    @Override
    public Observable<GiftBoxBean> giveGift(String toUserId, String giftCount, String giftId) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId",toUserId);
        map.put("giftCount",giftCount);
        map.put("giftId",giftId);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.giveGift(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Empty options; the result is a string map read by key rather than a bean.
     */
    @Override
    public Observable<Map<String, String>> greetCount() {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        entity.setOptions(new HashMap<String, String>());
        return HttpRetrofit.getInstance().apiService.greetCount(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * greetStatus and breakTime are forwarded exactly as given; no time formatting or conversion
     * is done here.
     */
    @Override
    public Observable<Object> iceReport(String toUserId, String greetStatus, String breakTime) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId",toUserId);
        map.put("greetStatus",greetStatus);
        map.put("breakTime",breakTime);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.iceReport(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Sends both the user id and the client message id in one options map.
     */
    @Override
    public Observable<Object> openVideoBox(String toUserId, String msgidClient) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId",toUserId);
        map.put("msgidClient",msgidClient);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.openVideoBox(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * type picks the endpoint. Exactly "1" calls queryUserInfoChat, and any other value, for
     * example "0" or "2", calls queryWomanUserInfoChat. The same entity, holding only toUserId,
     * goes to either one.
     */
    @Override
    public Observable<ChatMsgInfoBean> queryUserInfoChat(String toUserId, String type) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId",toUserId);
        entity.setOptions(map);
        // equals is case- and space-sensitive, so " 1" takes the else branch. A null type throws
        // NullPointerException here, after the map is built but before any request is made.
        if(type.equals("1")){
            return HttpRetrofit.getInstance().apiService.queryUserInfoChat(entity)
                    .compose(HttpRetrofit.getInstance().toTransformer());
        }else {
            return HttpRetrofit.getInstance().apiService.queryWomanUserInfoChat(entity)
                    .compose(HttpRetrofit.getInstance().toTransformer());
        }
    }

    /**
     * One toUserId key; the result is typed as ChargeFemaleBean.
     */
    @Override
    public Observable<ChargeFemaleBean> queryUserTotal(String toUserId) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId",toUserId);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.queryUserTotal(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Empty options, unlike chatRechargeList, which sends msgidClient.
     */
    @Override
    public Observable<RechargeListBean> rechargeInfo() {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        entity.setOptions(new HashMap<String, String>());
        return HttpRetrofit.getInstance().apiService.rechargeInfo(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * No arguments, so empty options go to the endpoint.
     */
    @Override
    public Observable<Object> removeUserViolationChat() {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        entity.setOptions(new HashMap<String, String>());
        return HttpRetrofit.getInstance().apiService.removeUserViolationChat(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Builds the same four keys as textChargeCase2; only the apiService method differs, so which
     * method callers invoke chooses the endpoint.
     */
    @Override
    public Observable<Map<String, String>> textChargeCase(
            String toUserId,
            String msgType,
            String msgidClient,
            String content
    ) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId",toUserId);
        map.put("msgType",msgType);
        map.put("msgidClient",msgidClient);
        map.put("content",content);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.textChargeCase(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Identical map to textChargeCase, sent to apiService.textChargeCase2.
     */
    @Override
    public Observable<Map<String, String>> textChargeCase2(
            String toUserId,
            String msgType,
            String msgidClient,
            String content
    ) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId",toUserId);
        map.put("msgType",msgType);
        map.put("msgidClient",msgidClient);
        map.put("content",content);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.textChargeCase2(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * One toUserId key; the result is typed as FemaleCallRuleBean.
     */
    @Override
    public Observable<FemaleCallRuleBean> userAllowDialing(String toUserId) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId",toUserId);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.userAllowDialing(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * No arguments; the options are an empty HashMap.
     */
    @Override
    public Observable<MineVerBean> userApproveListCase() {
        BaseReqEntity<Map> entity = new BaseReqEntity<>();
        entity.setOptions(new HashMap<String, String>());
        return HttpRetrofit.getInstance().apiService.userApproveListCase(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Builds no request here: the CombinationRequest singleton produces the Observable, so how
     * this result is assembled lives there.
     */
    @Override
    public Observable<UserCallInfoBean> userCallInfo(String toUserId) {
        return CombinationRequest.getInstance().userCallInfo(toUserId);
    }

    /**
     * minute is a long turned into text, so 3 becomes "3" and -1 becomes "-1"; no range check is
     * made.
     */
    @Override
    public Observable<CallStatusBean> userCallStatusSubmit(String msgidClient, long minute) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map map = new HashMap<>();
        map.put("msgidClient", msgidClient);
        map.put("minute", String.valueOf(minute));
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.userCallStatusSubmit(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Delegates to the CombinationRequest singleton, the same as userCallInfo.
     */
    @Override
    public Observable<UserChatInfoBean> userChatInfo(String toUserId) {
        return CombinationRequest.getInstance().userChatInfo(toUserId);
    }

    /**
     * Sends only msgidClient and msgTime to the V2 end endpoint; unlike userConnectStart, no
     * toUserId or caller is included.
     */
    @Override
    public Observable<UserConnectOrder> userConnectEnd( String msgidClient,String msgTime) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("msgidClient",msgidClient);
        map.put("msgTime", msgTime);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.userConnectEndV2(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Four keys go to the V2 start endpoint; msgOrderType and caller are forwarded as given.
     */
    @Override
    public Observable<UserConnectOrder> userConnectStart(String toUserId, String msgidClient,
                                                  String msgOrderType, String caller) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId",toUserId);
        map.put("msgidClient", msgidClient);
        map.put("msgOrderType", msgOrderType);
        map.put("caller", caller);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.userConnectStartV2(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Same two keys as userGuardRefuse; only the apiService method differs.
     */
    @Override
    public Observable<Object> userGuardOrder(String toUserId, String guardId) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId", toUserId);
        map.put("guardId", guardId);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.userGuardOrder(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Mirrors userGuardOrder with identical options.
     */
    @Override
    public Observable<Object> userGuardRefuse(String toUserId, String guardId) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId", toUserId);
        map.put("guardId", guardId);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.userGuardRefuse(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * One toUserId key; the result is typed as PictureListBean.
     */
    @Override
    public Observable<PictureListBean> userImgsCase(String toUserId) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId", toUserId);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.userImgsCase(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Delegates to the UserConfigRequest singleton rather than building a request here.
     */
    @Override
    public Observable<UserWordBean> userWordList() {
        return UserConfigRequest.getInstance().userWordList();
    }

    /**
     * All four values, including commitTime, are sent as strings exactly as received.
     */
    @Override
    public Observable<Object> videoScreenshot(String msgidClient,
                                 String imgUrl, String faceType, String commitTime) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("msgidClient", msgidClient);
        map.put("imgUrl", imgUrl);
        map.put("faceType", faceType);
        map.put("commitTime", commitTime);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.videoScreenshot(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * Sends toUserId and msgidClient to the V2 endpoint and returns the same UserConnectOrder type
     * as userConnectStart.
     */
    @Override
    public Observable<UserConnectOrder> voiceToVideoConnect(String toUserId, String callType,
                                                     String msgidClient, String caller) {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        Map<String, String> map = new HashMap<>();
        map.put("toUserId",toUserId);
        map.put("msgidClient", msgidClient);
        entity.setOptions(map);
        return HttpRetrofit.getInstance().apiService.voiceToVideoConnectV2(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * No arguments; empty options.
     */
    @Override
    public Observable<Object> voiceToVideoRequest() {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        entity.setOptions(new HashMap<String, String>());
        return HttpRetrofit.getInstance().apiService.voiceToVideoRequest(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /**
     * No arguments; the result is a string map read by key.
     */
    @Override
    public Observable<Map<String, String>> womanFirstMessage() {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        entity.setOptions(new HashMap<String, String>());
        return HttpRetrofit.getInstance().apiService.womanFirstMessage(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }
}
