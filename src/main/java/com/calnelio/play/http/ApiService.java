/*
 * Declares the app server's endpoints for Retrofit, which builds an implementation that turns each
 * method call into an HTTP request. Every method takes the same BaseReqEntity body, so a signature
 * never shows which fields that call needs; the result type only fixes how the envelope's payload
 * is decoded. Returning Observable needs an RxJava 3 call adapter on the Retrofit instance, and
 * each relative api/ path is resolved against that instance's base URL. Payload types are bean
 * classes, String-to-String maps or plain Object, and in one case a raw HashMap.
 */
package com.calnelio.play.http;

import com.calnelio.play.common.bean.ActivityMessageBean;
import com.calnelio.play.common.bean.AppVersionsBean;
import com.calnelio.play.common.bean.BannerListBean;
import com.calnelio.play.common.bean.BlackListBean;
import com.calnelio.play.common.bean.CallStatusBean;
import com.calnelio.play.common.bean.ChargeFemaleBean;
import com.calnelio.play.common.bean.ChatMsgInfoBean;
import com.calnelio.play.common.bean.ChatRecharge;
import com.calnelio.play.common.bean.ChatRoomBalanceBean;
import com.calnelio.play.common.bean.ConfigureBean;
import com.calnelio.play.common.bean.CustomerServiceUserBean;
import com.calnelio.play.common.bean.DiamondToBean;
import com.calnelio.play.common.bean.EvaluateItemBean;
import com.calnelio.play.common.bean.FemaleCallRuleBean;
import com.calnelio.play.common.bean.FirstUpdateUserInfoBean;
import com.calnelio.play.common.bean.GiftBean;
import com.calnelio.play.common.bean.GiftBoxBean;
import com.calnelio.play.common.bean.GiftBroadcastListBean;
import com.calnelio.play.common.bean.HomeUserListBean;
import com.calnelio.play.common.bean.IdentityIdSearchBean;
import com.calnelio.play.common.bean.InteractListBean;
import com.calnelio.play.common.bean.IntimateFriendListBean;
import com.calnelio.play.common.bean.IntimateRuleBean;
import com.calnelio.play.common.bean.IsDiscountBean;
import com.calnelio.play.common.bean.LikeUserListBean;
import com.calnelio.play.common.bean.MineVerBean;
import com.calnelio.play.common.bean.NewFriendListBean;
import com.calnelio.play.common.bean.OnLineUserListBean;
import com.calnelio.play.common.bean.OssInfoBean;
import com.calnelio.play.common.bean.OtherUserInfoBean;
import com.calnelio.play.common.bean.PictureListBean;
import com.calnelio.play.common.bean.PushWomanUserNewBean;
import com.calnelio.play.common.bean.RechargeAliBean;
import com.calnelio.play.common.bean.RechargeListBean;
import com.calnelio.play.common.bean.RechargeWxBean;
import com.calnelio.play.common.bean.RecommendMaleBean;
import com.calnelio.play.common.bean.ReportItemBean;
import com.calnelio.play.common.bean.SignBean;
import com.calnelio.play.common.bean.UserCallInfoBean;
import com.calnelio.play.common.bean.UserChatInfoBean;
import com.calnelio.play.common.bean.UserConnectOrder;
import com.calnelio.play.common.bean.UserDefaultBean;
import com.calnelio.play.common.bean.UserExtraRewardBean;
import com.calnelio.play.common.bean.UserGreetBean;
import com.calnelio.play.common.bean.UserIdCardApproveBean;
import com.calnelio.play.common.bean.UserInfoBean;
import com.calnelio.play.common.bean.UserIntimateLustBean;
import com.calnelio.play.common.bean.UserLuckBean;
import com.calnelio.play.common.bean.UserPrivacyBean;
import com.calnelio.play.common.bean.UserWordBean;
import com.calnelio.play.common.bean.WithdrawListBean;
import com.calnelio.play.ui.home.bean.WxInfoBean;
import com.calnelio.play.ui.login.perfectinfo.RandomNicknameBean;
import com.calnelio.play.common.bean.OtherDynamicListBean;
import com.calnelio.play.common.bean.QueryUserInfoBean;
import com.calnelio.play.ui.home.bean.WxGiftBean;
import java.util.HashMap;
import com.calnelio.net.entity.ApiResponse;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app server's calls, one per request the app makes: each POSTs a {@link BaseReqEntity} as JSON
 * to api/&lt;method name&gt; and replies in the {@link ApiResponse} envelope.
 */
@SuppressWarnings("rawtypes")
public interface ApiService {

    /**
     * Nothing is sent until the returned Observable is subscribed, and each new subscription sends
     * the request again. The Object payload gives callers no typed data.
     */
    @POST("api/acceptInvite")
    Observable<ApiResponse<Object>> acceptInvite(@Body BaseReqEntity body);

    /**
     * Because the declared type is the body and not a Retrofit Response, a non-2xx status arrives
     * as an HttpException through onError, and only successful bodies reach onNext; this holds for
     * every method here.
     */
    @POST("api/acceptLoginGift")
    Observable<ApiResponse<Object>> acceptLoginGift(@Body BaseReqEntity body);

    @POST("api/acceptOneClickGift")
    Observable<ApiResponse<Object>> acceptOneClickGift(@Body BaseReqEntity body);

    @POST("api/activate")
    Observable<ApiResponse<Object>> activate(@Body BaseReqEntity body);

    /**
     * ActivityMessageBean is returned by this call alone.
     */
    @POST("api/activityMessage")
    Observable<ApiResponse<ActivityMessageBean>> activityMessage(@Body BaseReqEntity body);

    @POST("api/addFriendCase")
    Observable<ApiResponse<Object>> addFriendCase(@Body BaseReqEntity body);

    /**
     * This call decodes a NewFriendListBean, while addFriendCase just above returns only Object.
     */
    @POST("api/addFriendList")
    Observable<ApiResponse<NewFriendListBean>> addFriendList(@Body BaseReqEntity body);

    @POST("api/addLike")
    Observable<ApiResponse<Object>> addLike(@Body BaseReqEntity body);

    @POST("api/addUserBlackListCase")
    Observable<ApiResponse<Object>> addUserBlackListCase(@Body BaseReqEntity body);

    @POST("api/answerUserCount")
    Observable<ApiResponse<Object>> answerUserCount(@Body BaseReqEntity body);

    /**
     * This is one of four calls that decode into UserInfoBean, together with oneKeyLogin, smsLogin
     * and yiDunOneKeyLogin, so one handler for that type can process any of their results.
     */
    @POST("api/apiThirdLogin")
    Observable<ApiResponse<UserInfoBean>> apiThirdLogin(@Body BaseReqEntity body);

    @POST("api/appBannerCase")
    Observable<ApiResponse<BannerListBean>> appBannerCase(@Body BaseReqEntity body);

    @POST("api/appVersions")
    Observable<ApiResponse<AppVersionsBean>> appVersions(@Body BaseReqEntity body);

    /**
     * No other call here decodes into IntimateRuleBean, so its callers read the result by that
     * type and not by the path.
     */
    @POST("api/astrictSysConfigCase")
    Observable<ApiResponse<IntimateRuleBean>> astrictSysConfigCase(@Body BaseReqEntity body);

    @POST("api/bindTel")
    Observable<ApiResponse<Object>> bindTel(@Body BaseReqEntity body);

    @POST("api/callUserCount")
    Observable<ApiResponse<Object>> callUserCount(@Body BaseReqEntity body);

    /**
     * This call decodes into ChatRecharge, whereas chatRechargeList below and rechargeInfo both
     * decode into RechargeListBean.
     */
    @POST("api/chatRecharge")
    Observable<ApiResponse<ChatRecharge>> chatRecharge(@Body BaseReqEntity body);

    @POST("api/chatRechargeList")
    Observable<ApiResponse<RechargeListBean>> chatRechargeList(@Body BaseReqEntity body);

    @POST("api/checkFriendCase")
    Observable<ApiResponse<Object>> checkFriendCase(@Body BaseReqEntity body);

    @POST("api/checkMessage")
    Observable<ApiResponse<Object>> checkMessage(@Body BaseReqEntity body);

    /**
     * Unlike checkRewardWoman, which returns Object, this call reads its payload as a
     * String-to-String map that callers query by key.
     */
    @POST("api/checkRewardMan")
    Observable<ApiResponse<Map<String, String>>> checkRewardMan(@Body BaseReqEntity body);

    @POST("api/checkRewardWoman")
    Observable<ApiResponse<Object>> checkRewardWoman(@Body BaseReqEntity body);

    @POST("api/complainItemCase")
    Observable<ApiResponse<ReportItemBean>> complainItemCase(@Body BaseReqEntity body);

    @POST("api/delUserBlackListCase")
    Observable<ApiResponse<Object>> delUserBlackListCase(@Body BaseReqEntity body);

    /**
     * The payload class ChatRoomBalanceBean is not shared with any other call in this interface.
     */
    @POST("api/diamondAndCharge")
    Observable<ApiResponse<ChatRoomBalanceBean>> diamondAndCharge(@Body BaseReqEntity body);

    @POST("api/diamondToCrystal")
    Observable<ApiResponse<DiamondToBean>> diamondToCrystal(@Body BaseReqEntity body);

    /**
     * The Ali and Wx variants decode into different classes, RechargeAliBean and RechargeWxBean,
     * so a single typed callback cannot take both results.
     */
    @POST("api/doDiamondRechargeAli")
    Observable<ApiResponse<RechargeAliBean>> doDiamondRechargeAli(@Body BaseReqEntity body);

    @POST("api/doDiamondRechargeWx")
    Observable<ApiResponse<RechargeWxBean>> doDiamondRechargeWx(@Body BaseReqEntity body);

    @POST("api/evaluateItemCase")
    Observable<ApiResponse<EvaluateItemBean>> evaluateItemCase(@Body BaseReqEntity body);

    @POST("api/evaluateOrderCase")
    Observable<ApiResponse<Object>> evaluateOrderCase(@Body BaseReqEntity body);

    @POST("api/firstUpdateUserInfoCase")
    Observable<ApiResponse<FirstUpdateUserInfoBean>> firstUpdateUserInfoCase(@Body BaseReqEntity body);

    @POST("api/getOssSign")
    Observable<ApiResponse<OssInfoBean>> getOssSign(@Body BaseReqEntity body);

    /**
     * This is one of the many calls with a String-to-String map payload; values are fetched by
     * key, and a key that the response lacks gives null from get.
     */
    @POST("api/getwebtk")
    Observable<ApiResponse<Map<String, String>>> getwebtk(@Body BaseReqEntity body);

    @POST("api/giftBroadcastList")
    Observable<ApiResponse<GiftBroadcastListBean>> giftBroadcastList(@Body BaseReqEntity body);

    @POST("api/giftList")
    Observable<ApiResponse<GiftBean>> giftList(@Body BaseReqEntity body);

    /**
     * giveGift decodes a GiftBoxBean, while giveGiftMulti near the end returns a String-to-String
     * map.
     */
    @POST("api/giveGift")
    Observable<ApiResponse<GiftBoxBean>> giveGift(@Body BaseReqEntity body);

    @POST("api/greetCount")
    Observable<ApiResponse<Map<String, String>>> greetCount(@Body BaseReqEntity body);

    /**
     * This call shares its HomeUserListBean payload type with initOneKeyVoice.
     */
    @POST("api/heartbeatMatch")
    Observable<ApiResponse<HomeUserListBean>> heartbeatMatch(@Body BaseReqEntity body);

    @POST("api/heartbeatMatchSuccess")
    Observable<ApiResponse<Object>> heartbeatMatchSuccess(@Body BaseReqEntity body);

    /**
     * homePageRecommend and nearbyRecommend both decode into RecommendMaleBean.
     */
    @POST("api/homePageRecommend")
    Observable<ApiResponse<RecommendMaleBean>> homePageRecommend(@Body BaseReqEntity body);

    @POST("api/iceReport")
    Observable<ApiResponse<Object>> iceReport(@Body BaseReqEntity body);

    @POST("api/identityIdSearch")
    Observable<ApiResponse<IdentityIdSearchBean>> identityIdSearch(@Body BaseReqEntity body);

    @POST("api/initOneKeyVoice")
    Observable<ApiResponse<HomeUserListBean>> initOneKeyVoice(@Body BaseReqEntity body);

    @POST("api/interactList")
    Observable<ApiResponse<InteractListBean>> interactList(@Body BaseReqEntity body);

    @POST("api/intimateFriendList")
    Observable<ApiResponse<IntimateFriendListBean>> intimateFriendList(@Body BaseReqEntity body);

    @POST("api/isDiscount")
    Observable<ApiResponse<IsDiscountBean>> isDiscount(@Body BaseReqEntity body);

    /**
     * likeMeUserList and myLikeUserList both decode into LikeUserListBean, so one list handler can
     * serve either.
     */
    @POST("api/likeMeUserList")
    Observable<ApiResponse<LikeUserListBean>> likeMeUserList(@Body BaseReqEntity body);

    @POST("api/logout")
    Observable<ApiResponse<Object>> logout(@Body BaseReqEntity body);

    @POST("api/myLikeUserList")
    Observable<ApiResponse<LikeUserListBean>> myLikeUserList(@Body BaseReqEntity body);

    @POST("api/nearbyRecommend")
    Observable<ApiResponse<RecommendMaleBean>> nearbyRecommend(@Body BaseReqEntity body);

    @POST("api/nearbyShowCase")
    Observable<ApiResponse<Map<String, String>>> nearbyShowCase(@Body BaseReqEntity body);

    @POST("api/oneKeyLogin")
    Observable<ApiResponse<UserInfoBean>> oneKeyLogin(@Body BaseReqEntity body);

    @POST("api/onlineUserListInitNew")
    Observable<ApiResponse<OnLineUserListBean>> onlineUserListInitNew(@Body BaseReqEntity body);

    @POST("api/openVideoBox")
    Observable<ApiResponse<Object>> openVideoBox(@Body BaseReqEntity body);

    @POST("api/operationPoint")
    Observable<ApiResponse<Object>> operationPoint(@Body BaseReqEntity body);

    /**
     * otherUserInfoCase and queryUserInfo decode into separate classes, OtherUserInfoBean and
     * QueryUserInfoBean, and their results are not interchangeable.
     */
    @POST("api/otherUserInfoCase")
    Observable<ApiResponse<OtherUserInfoBean>> otherUserInfoCase(@Body BaseReqEntity body);

    @POST("api/potentialImgs")
    Observable<ApiResponse<Map<String, String>>> potentialImgs(@Body BaseReqEntity body);

    @POST("api/pushWomanUserNew")
    Observable<ApiResponse<PushWomanUserNewBean>> pushWomanUserNew(@Body BaseReqEntity body);

    @POST("api/queryConfigure")
    Observable<ApiResponse<ConfigureBean>> queryConfigure(@Body BaseReqEntity body);

    @POST("api/querySysConfig")
    Observable<ApiResponse<Map<String, String>>> querySysConfig(@Body BaseReqEntity body);

    @POST("api/queryUserGreet")
    Observable<ApiResponse<UserGreetBean>> queryUserGreet(@Body BaseReqEntity body);

    /**
     * queryUserInfoChat and queryWomanUserInfoChat share the ChatMsgInfoBean payload type.
     */
    @POST("api/queryUserInfoChat")
    Observable<ApiResponse<ChatMsgInfoBean>> queryUserInfoChat(@Body BaseReqEntity body);

    @POST("api/queryUserService")
    Observable<ApiResponse<CustomerServiceUserBean>> queryUserService(@Body BaseReqEntity body);

    @POST("api/queryUserTotal")
    Observable<ApiResponse<ChargeFemaleBean>> queryUserTotal(@Body BaseReqEntity body);

    /**
     * WxInfoBean is imported from the ui.home.bean package rather than common.bean; WxGiftBean for
     * getWxUnlockGift comes from the same package.
     */
    @POST("api/queryUserWx")
    Observable<ApiResponse<WxInfoBean>> queryUserWx(@Body BaseReqEntity body);

    @POST("api/queryWomanUserInfoChat")
    Observable<ApiResponse<ChatMsgInfoBean>> queryWomanUserInfoChat(@Body BaseReqEntity body);

    /**
     * RandomNicknameBean is imported from ui.login.perfectinfo, and it is the only payload class
     * taken from that package.
     */
    @POST("api/randomNickname")
    Observable<ApiResponse<RandomNicknameBean>> randomNickname(@Body BaseReqEntity body);

    @POST("api/rechargeInfo")
    Observable<ApiResponse<RechargeListBean>> rechargeInfo(@Body BaseReqEntity body);

    @POST("api/removeUserViolationChat")
    Observable<ApiResponse<Object>> removeUserViolationChat(@Body BaseReqEntity body);

    @POST("api/saveUserLocationCase")
    Observable<ApiResponse<Object>> saveUserLocationCase(@Body BaseReqEntity body);

    @POST("api/sendVerifySms")
    Observable<ApiResponse<Object>> sendVerifySms(@Body BaseReqEntity body);

    @POST("api/smsLogin")
    Observable<ApiResponse<UserInfoBean>> smsLogin(@Body BaseReqEntity body);

    @POST("api/switchVideoConfig")
    Observable<ApiResponse<Map<String, String>>> switchVideoConfig(@Body BaseReqEntity body);

    /**
     * textChargeCase and textChargeCase2 are separate paths that share the same map payload type.
     */
    @POST("api/textChargeCase")
    Observable<ApiResponse<Map<String, String>>> textChargeCase(@Body BaseReqEntity body);

    @POST("api/textChargeCase2")
    Observable<ApiResponse<Map<String, String>>> textChargeCase2(@Body BaseReqEntity body);

    @POST("api/updateUserAuthorityCase")
    Observable<ApiResponse<Object>> updateUserAuthorityCase(@Body BaseReqEntity body);

    @POST("api/updateUserHeadImg")
    Observable<ApiResponse<Object>> updateUserHeadImg(@Body BaseReqEntity body);

    @POST("api/userAccountCancel")
    Observable<ApiResponse<Object>> userAccountCancel(@Body BaseReqEntity body);

    @POST("api/userAgeItemStatus")
    Observable<ApiResponse<Map<String, String>>> userAgeItemStatus(@Body BaseReqEntity body);

    @POST("api/userAllowDialing")
    Observable<ApiResponse<FemaleCallRuleBean>> userAllowDialing(@Body BaseReqEntity body);

    @POST("api/userAnonymitySetup")
    Observable<ApiResponse<Object>> userAnonymitySetup(@Body BaseReqEntity body);

    @POST("api/userApproveListCase")
    Observable<ApiResponse<MineVerBean>> userApproveListCase(@Body BaseReqEntity body);

    @POST("api/userBlackListCase")
    Observable<ApiResponse<BlackListBean>> userBlackListCase(@Body BaseReqEntity body);

    @POST("api/userCallInfo")
    Observable<ApiResponse<UserCallInfoBean>> userCallInfo(@Body BaseReqEntity body);

    @POST("api/userCallStatusSubmit")
    Observable<ApiResponse<CallStatusBean>> userCallStatusSubmit(@Body BaseReqEntity body);

    @POST("api/userChatInfo")
    Observable<ApiResponse<UserChatInfoBean>> userChatInfo(@Body BaseReqEntity body);

    @POST("api/userComplain")
    Observable<ApiResponse<Object>> userComplain(@Body BaseReqEntity body);

    /**
     * userConnectEndV2, userConnectStartV2 and voiceToVideoConnectV2 all decode into
     * UserConnectOrder.
     */
    @POST("api/userConnectEndV2")
    Observable<ApiResponse<UserConnectOrder>> userConnectEndV2(@Body BaseReqEntity body);

    @POST("api/userConnectStartV2")
    Observable<ApiResponse<UserConnectOrder>> userConnectStartV2(@Body BaseReqEntity body);

    @POST("api/userDefaultName")
    Observable<ApiResponse<UserDefaultBean>> userDefaultName(@Body BaseReqEntity body);

    @POST("api/userDeviceUse")
    Observable<ApiResponse<Object>> userDeviceUse(@Body BaseReqEntity body);

    @POST("api/userExtraReward")
    Observable<ApiResponse<UserExtraRewardBean>> userExtraReward(@Body BaseReqEntity body);

    /**
     * userGetSign returns a String-to-String map, while userSign further down decodes into
     * SignBean.
     */
    @POST("api/userGetSign")
    Observable<ApiResponse<Map<String, String>>> userGetSign(@Body BaseReqEntity body);

    @POST("api/userGuardOrder")
    Observable<ApiResponse<Object>> userGuardOrder(@Body BaseReqEntity body);

    @POST("api/userGuardRefuse")
    Observable<ApiResponse<Object>> userGuardRefuse(@Body BaseReqEntity body);

    /**
     * The payload class for this call is UserIdCardApproveBean.
     */
    @POST("api/userHeadFaceCompare")
    Observable<ApiResponse<UserIdCardApproveBean>> userHeadFaceCompare(@Body BaseReqEntity body);

    @POST("api/userHeadImgDetect")
    Observable<ApiResponse<Object>> userHeadImgDetect(@Body BaseReqEntity body);

    @POST("api/userImgsCase")
    Observable<ApiResponse<PictureListBean>> userImgsCase(@Body BaseReqEntity body);

    @POST("api/userIncomeApplyListCase")
    Observable<ApiResponse<WithdrawListBean>> userIncomeApplyListCase(@Body BaseReqEntity body);

    @POST("api/userIntimateList")
    Observable<ApiResponse<UserIntimateLustBean>> userIntimateList(@Body BaseReqEntity body);

    @POST("api/userLuck")
    Observable<ApiResponse<UserLuckBean>> userLuck(@Body BaseReqEntity body);

    @POST("api/userPrivacyList")
    Observable<ApiResponse<UserPrivacyBean>> userPrivacyList(@Body BaseReqEntity body);

    @POST("api/userRegister")
    Observable<ApiResponse<Object>> userRegister(@Body BaseReqEntity body);

    @POST("api/userSign")
    Observable<ApiResponse<SignBean>> userSign(@Body BaseReqEntity body);

    @POST("api/userWordList")
    Observable<ApiResponse<UserWordBean>> userWordList(@Body BaseReqEntity body);

    @POST("api/videoScreenshot")
    Observable<ApiResponse<Object>> videoScreenshot(@Body BaseReqEntity body);

    @POST("api/voiceToVideoConnectV2")
    Observable<ApiResponse<UserConnectOrder>> voiceToVideoConnectV2(@Body BaseReqEntity body);

    @POST("api/voiceToVideoRequest")
    Observable<ApiResponse<Object>> voiceToVideoRequest(@Body BaseReqEntity body);

    /**
     * Both this call and womanUserFirstInfo read their payload as a String-to-String map.
     */
    @POST("api/womanFirstMessage")
    Observable<ApiResponse<Map<String, String>>> womanFirstMessage(@Body BaseReqEntity body);

    @POST("api/womanUserFirstInfo")
    Observable<ApiResponse<Map<String, String>>> womanUserFirstInfo(@Body BaseReqEntity body);

    @POST("api/yiDunOneKeyLogin")
    Observable<ApiResponse<UserInfoBean>> yiDunOneKeyLogin(@Body BaseReqEntity body);

    // the home tab, the profile page and report
    @POST("api/userDynamicListCase")
    Observable<ApiResponse<OtherDynamicListBean>> userDynamicListCase(@Body BaseReqEntity body);

    /**
     * This call decodes into QueryUserInfoBean, a different class from the OtherUserInfoBean that
     * otherUserInfoCase returns.
     */
    @POST("api/queryUserInfo")
    Observable<ApiResponse<QueryUserInfoBean>> queryUserInfo(@Body BaseReqEntity body);

    @POST("api/visitCase")
    Observable<ApiResponse<Object>> visitCase(@Body BaseReqEntity body);

    /**
     * Unlike giveGift, this call reads its payload as a String-to-String map rather than a
     * GiftBoxBean.
     */
    @POST("api/giveGiftMulti")
    Observable<ApiResponse<Map<String, String>>> giveGiftMulti(@Body BaseReqEntity body);

    /**
     * The raw HashMap type argument is why the interface suppresses rawtypes warnings; its entries
     * reach callers as unchecked Object values.
     */
    @POST("api/openWx")
    Observable<ApiResponse<HashMap>> openWx(@Body BaseReqEntity body);

    /**
     * The payload is Object, so no typed result comes back from this call.
     */
    @POST("api/inviteSettingWx")
    Observable<ApiResponse<Object>> inviteSettingWx(@Body BaseReqEntity body);

    /**
     * This call decodes into WxGiftBean from ui.home.bean, alongside queryUserWx's WxInfoBean.
     */
    @POST("api/getWxUnlockGift")
    Observable<ApiResponse<WxGiftBean>> getWxUnlockGift(@Body BaseReqEntity body);
}
