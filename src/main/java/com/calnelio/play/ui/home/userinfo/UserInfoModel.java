/*
 * Each method packs its arguments into a request body with HomeModel.entity, called with
 * alternating key and value strings, sends it through the shared Retrofit service, and composes
 * the shared transformer that strips the ApiResponse wrapper so callers see only the payload. No
 * state is kept here; every call builds a new observable for the presenter to subscribe to.
 */
package com.calnelio.play.ui.home.userinfo;

import com.calnelio.play.common.bean.ChargeFemaleBean;
import com.calnelio.play.common.bean.ChatMsgInfoBean;
import com.calnelio.play.common.bean.ChatRoomBalanceBean;
import com.calnelio.play.common.bean.FemaleCallRuleBean;
import com.calnelio.play.common.bean.GiftBean;
import com.calnelio.play.common.bean.GiftBoxBean;
import com.calnelio.play.common.bean.IntimateRuleBean;
import com.calnelio.play.common.bean.OtherDynamicListBean;
import com.calnelio.play.common.bean.OtherUserInfoBean;
import com.calnelio.play.common.bean.QueryUserInfoBean;
import com.calnelio.play.common.bean.RechargeListBean;
import com.calnelio.play.common.bean.UserGreetBean;
import com.calnelio.play.http.HttpRetrofit;
import com.calnelio.play.ui.home.bean.WxGiftBean;
import com.calnelio.play.ui.home.bean.WxInfoBean;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

import static com.calnelio.play.ui.home.HomeModel.entity;

/** The profile page's requests, each one call of the app's server. */
public class UserInfoModel implements UserInfoContract.Model {
    /**
     * Reads the service from the singleton at each call rather than keeping a copy here.
     */
    private static com.calnelio.play.http.ApiService api() {
        return HttpRetrofit.getInstance().apiService;
    }

    /**
     * Typed helper so each compose infers T from the endpoint, e.g. an ApiResponse of GiftBean
     * becomes a GiftBean.
     */
    private static <T> io.reactivex.rxjava3.core.ObservableTransformer<com.calnelio.net.entity.ApiResponse<T>, T> unwrap() {
        return HttpRetrofit.getInstance().toTransformer();
    }

    @Override
    public Observable<OtherDynamicListBean> userDynamicListCase(int pageNum, int pageSize, String userId) {
        // Page number and size go as decimal strings, next to the user whose moments are listed.
        return api().userDynamicListCase(entity("pageNum", String.valueOf(pageNum), "pageSize", String.valueOf(pageSize), "userId", userId)).compose(unwrap());
    }

    @Override
    public Observable<OtherUserInfoBean> otherUserInfoCase(String userId) {
        // The viewed profile is sent under otherUserId, while visitCase uses visitUserId and the
        // greeting uses otherId.
        return api().otherUserInfoCase(entity("otherUserId", userId)).compose(unwrap());
    }

    @Override
    public Observable<ChargeFemaleBean> queryUserTotal(String userId) {
        return api().queryUserTotal(entity("userId", userId)).compose(unwrap());
    }

    @Override
    public Observable<QueryUserInfoBean> queryUserInfo(String userId) {
        // Same otherUserId key as otherUserInfoCase, but a different endpoint and reply bean.
        return api().queryUserInfo(entity("otherUserId", userId)).compose(unwrap());
    }

    @Override
    public Observable<Object> visitCase(String userId) {
        // Records a visit to the profile; the reply body is untyped.
        return api().visitCase(entity("visitUserId", userId)).compose(unwrap());
    }

    @Override
    public Observable<IntimateRuleBean> astrictSysConfigCase() {
        // entity() with no arguments builds a body with no parameters.
        return api().astrictSysConfigCase(entity()).compose(unwrap());
    }

    @Override
    public Observable<ChatRoomBalanceBean> diamondAndCharge(String toUserId) {
        return api().diamondAndCharge(entity("toUserId", toUserId)).compose(unwrap());
    }

    @Override
    public Observable<ChatMsgInfoBean> queryUserInfoChat(String toUserId, String type) {
        return api().queryUserInfoChat(entity("toUserId", toUserId, "type", type)).compose(unwrap());
    }

    @Override
    public Observable<UserGreetBean> queryUserGreet(String userId) {
        // from is fixed to "3" for every greeting asked from this page.
        return api().queryUserGreet(entity("otherId", userId, "from", "3")).compose(unwrap());
    }

    @Override
    public Observable<GiftBean> giftList(String state) {
        return api().giftList(entity("state", state)).compose(unwrap());
    }

    @Override
    public Observable<GiftBoxBean> giveGift(String userId, String count, String giftId) {
        // Single-user gift: count is passed on as the string it was given.
        return api().giveGift(entity("toUserId", userId, "giftCount", count, "giftId", giftId)).compose(unwrap());
    }

    @Override
    public Observable<Object> addLike(String userId, String like) {
        return api().addLike(entity("likeUserId", userId, "like", like)).compose(unwrap());
    }

    @Override
    public Observable<RechargeListBean> rechargeInfo() {
        return api().rechargeInfo(entity()).compose(unwrap());
    }

    @Override
    public Observable<Object> addUserBlackListCase(String userId) {
        return api().addUserBlackListCase(entity("blackUserId", userId)).compose(unwrap());
    }

    /**
     * Overload of giveGift with four strings, sent to the multi endpoint; its reply is a plain
     * string map.
     */
    @Override
    public Observable<Map<String, String>> giveGift(String countType, String giftId, String multi, String type) {
        return api().giveGiftMulti(entity("countType", countType, "giftId", giftId, "multi", multi, "type", type)).compose(unwrap());
    }

    @Override
    public Observable<FemaleCallRuleBean> userAllowDialing(String userId) {
        return api().userAllowDialing(entity("toUserId", userId)).compose(unwrap());
    }

    @Override
    public Observable<HashMap> OpenWx(String otherUserId, String giftId) {
        // The reply is a raw HashMap; the presenter reads its wechatNo entry.
        return api().openWx(entity("otherUserId", otherUserId, "giftId", giftId)).compose(unwrap());
    }

    @Override
    public Observable<WxInfoBean> queryUserWx() {
        // Empty body; WxInfoBean describes the signed-in user's own setting.
        return api().queryUserWx(entity()).compose(unwrap());
    }

    @Override
    public Observable<Object> inviteSettingWx(String otherUserId) {
        return api().inviteSettingWx(entity("otherUserId", otherUserId)).compose(unwrap());
    }

    @Override
    public Observable<WxGiftBean> getWxUnlockGift() {
        // Empty body; the reply is a single WxGiftBean, not a list.
        return api().getWxUnlockGift(entity()).compose(unwrap());
    }
}
