package com.calnelio.play.provider;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calnelio.arch.app.base.AppManager;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.GuardMsgEvent;
import com.calnelio.play.common.InteractEvent;
import com.calnelio.play.common.VideoBlindBoxEvent;
import com.calnelio.play.common.YidunAntiSpamEvent;
import com.calnelio.play.common.audio.AVChatSoundPlayer;
import com.calnelio.play.common.bean.AnimalMsgBean;
import com.calnelio.play.common.bean.BaseServerPushBean;
import com.calnelio.play.common.bean.CheckUserMessageEntity;
import com.calnelio.play.common.bean.DiamondBean;
import com.calnelio.play.common.bean.FriendMsgBean;
import com.calnelio.play.common.bean.FriendPostIdBean;
import com.calnelio.play.common.bean.GiftEnterMsgBean;
import com.calnelio.play.common.bean.GuardNotify;
import com.calnelio.play.common.bean.LikeChangeBean;
import com.calnelio.play.common.bean.NoBalanceMsgBean;
import com.calnelio.play.common.bean.OneKeyRemoveBean;
import com.calnelio.play.common.bean.OneKeyVoiceMsgBean;
import com.calnelio.play.common.bean.PopupGiftBean;
import com.calnelio.play.common.bean.SnapshotBean;
import com.calnelio.play.common.bean.TypeBannerRefreshMessageBean;
import com.calnelio.play.common.bean.TypeLimitMessageBean;
import com.calnelio.play.common.bean.UpdateUserInfoBean;
import com.calnelio.play.common.db.DaoProvider;
import com.calnelio.play.common.eventbus.EventMainExit;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.popup.PopVideoBoxFloating;
import com.calnelio.play.common.rx.RxBus;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.ContextChecker;
import com.calnelio.play.common.utils.DensityUtil;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.NimKits;
import com.calnelio.play.common.utils.QiYuUtils;
import com.calnelio.play.common.utils.SpanUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.utils.SwitchHelper;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.utils.VibrateKits;
import com.calnelio.play.http.request.ChatRoomRequest;
import com.calnelio.play.pop.PopNewMsg;
import com.calnelio.play.ui.home.onekey.OneKeyVoiceActivity;
import com.calnelio.play.ui.home.userinfo.UserInfoActivity;
import com.calnelio.play.ui.login.LoginTelCodeActivity;
import com.calnelio.play.ui.mine.recharge.RechargeActivity;
import com.calnelio.play.ui.mine.web.WeChatPayWebActivity;
import com.calnelio.play.ui.mine.web.WebViewActivity;
import com.calnelio.play.ui.msg.im.detail.ChatRoomActivity;
import com.calnelio.play.ui.msg.im.detail.gift.GuardAttachment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.tencent.mmkv.MMKV;

import unread.UnreadManager;
import event.AppEventBus;
import im.NimLoginManager;
import screen.ScreenUtils;
import app.util.JsonUtils;
import app.util.ToastKit;

import java.util.stream.Collectors;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class IMMsgDispatcher {
    private static IMMsgDispatcher instance = null;

    private IMMsgDispatcher() {
        // The observer fields are set by their initializers before this body runs, so both calls
        // pass non-null observers. Only the true call leaves them subscribed.
        registerObservers(false);//注销
        registerObservers(true);
    }

    private void handleCustomMessage(CustomNotification msg) {
        LogKit.i("handleCustomMessage CustomNotification:%s", JsonUtils.toJson(msg));
        // Gson reads into an untyped Map, so "type" must arrive as a JSON string. A numeric type
        // would come back as a Double, not a String.
        Map<String, String> data = new Gson().fromJson(msg.getContent(), Map.class);
        // An empty or unparsable body and a missing type both drop the notification silently.
        if (data == null) return;
        String type = data.get("type");
        if (type == null) return;
        switch (type) {
            case "2":
                LogKit.i("oneKeyMessage: %s" , msg.getContent());
                LogKit.i("oneKeyMessage: %s" , new Gson().toJson(msg));
                OneKeyVoiceMsgBean oneKeyVoiceMsgBean = new Gson().fromJson(msg.getContent(), OneKeyVoiceMsgBean.class);
                RxBus.getInstance().post((oneKeyVoiceMsgBean));
                AppUtils.umengEventObject(AppContext.context(), UmengEvent.EVEN_ALLOCATION_SPONSOR_ROB_SHOW);
                if (SwitchHelper.isVideoSnatchRingtone()) {
                    AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.VIDEO_SNATCH);
                }

                break;
            case "3": // 余额变动消息
                LogKit.i("-----handleCustomMessage 余额变动-----");
                DiamondBean diamondBean = new Gson().fromJson(msg.getContent(), DiamondBean.class);
                if (diamondBean != null && diamondBean.getData() != null) {
                    AppUtils.refreshBalance(diamondBean.getData().getDiamond(), "handleCustomMessage");
                    // The first-recharge flag is only ever set to true here, never cleared.
                    if (TextUtils.equals("1", diamondBean.getData().getIsFirstRecharge())){
                        MMKVUtils.saveBoolean("isFirstRecharge",true);
                    }
                    // Arriving while the recharge or pay web page is in front clears the pending
                    // balance-change flag.
                    if (AppManager.getInstance().currentActivity() instanceof RechargeActivity
                            || AppManager.getInstance().currentActivity() instanceof WeChatPayWebActivity) {
                        Constants.RECHARGE_BALANCE_CHANGE = false;
                    }
                    // Type "1" closes every WebViewActivity instance. This is skipped when no
                    // activity is current.
                    if (TextUtils.equals(diamondBean.getData().getType(),"1") && AppManager.getInstance().currentActivity() != null) {
                        AppManager.getInstance().currentActivity().runOnUiThread(() -> {
                            AppManager.getInstance().finishActivitiesOfClass(WebViewActivity.class);
                        });
                    }
                }
                break;
            case "4":  //余额不足提醒push
                NoBalanceMsgBean noBalanceMsgBean = new Gson().fromJson(msg.getContent(), NoBalanceMsgBean.class);
                RxBus.getInstance().post(noBalanceMsgBean);
                break;
            case "6":
                FriendMsgBean relieveFriendMsgBean = new Gson().fromJson(msg.getContent(), FriendMsgBean.class);
                RxBus.getInstance().post(relieveFriendMsgBean);
                break;
            case "7": // 更新用户信息
                BaseServerPushBean<UpdateUserInfoBean> userInfo = new Gson().fromJson(msg.getContent(),new TypeToken<BaseServerPushBean<UpdateUserInfoBean>>(){}.getType());
                UpdateUserInfoBean item = userInfo.getData();
                NIMClient.getService(UserService.class)
                        .updateUserInfo(new HashMap<UserInfoFieldEnum,Object> () {{
                            // The extension map is written only with a non-empty head image;
                            // userId is added only alongside it.
                            Map extendMap = new HashMap();
                            if (item.getHeadImg() != null && !item.getHeadImg().isEmpty()) {
                                extendMap.put("headImg",item.getHeadImg());
                                if (item.getUserId() != null && !item.getUserId().isEmpty()) {
                                    extendMap.put("userId",item.getUserId());
                                }
                                put(UserInfoFieldEnum.EXTEND,extendMap);
                            }
                            // 头像地址
                            if (item.getHeadImg() != null && !item.getHeadImg().isEmpty()) {
                                put(UserInfoFieldEnum.AVATAR,item.getHeadImg());
                                MMKVUtils.saveString("EXTRA_HEAD_IMG",item.getHeadImg());
                            }
                            // 昵称
                            if (item.getNickname() != null && !item.getNickname().isEmpty()){
                                put(UserInfoFieldEnum.Name,item.getNickname());
                            }
                        }})
                        .setCallback(new RequestCallback<Void>() {
                            @Override
                            public void onSuccess(Void param) {
                                LogKit.i("更新成功");
                            }

                            @Override
                            public void onFailed(int code) {
                                LogKit.i("更新失败" + code);
                            }

                            @Override
                            public void onException(Throwable exception) {
                                LogKit.i("更新失败" + exception.getMessage());
                            }
                        });
                break;
            case "10":
                MMKVUtils.saveString("EXTRA_USER_VER","1");
                ChatRoomRequest.getInstance().userRegister();
                break;
            case "13":
                ToastKit.show("当前账号被封禁");
                // Logout happens first; the login screen opens only if an activity is still
                // current.
                AppContext.getInstance().outLogin();
                if (AppManager.getInstance().currentActivity() != null) {
                    LoginTelCodeActivity.start(AppManager.getInstance().currentActivity());
                }
                break;
            case "14":
                PopupGiftBean bean = new Gson().fromJson(msg.getContent(), PopupGiftBean.class);
                // Forces the confession style for this bean before queuing it.
                bean.setConfession("1");
                showPop(bean);
                break;
            case "15": //动态互动消息通知
                Interact interact = JsonUtils.fromJson(msg.getContent(), Interact.class);
                AppEventBus.get(InteractEvent.class).post(new InteractEvent(interact));
                MMKVUtils.saveBoolean("dynamicMsgPush",true);
                break;
            case "16":
                MMKVUtils.saveBoolean("FEMALE_DIALOG_BACK", true);
                RxBus.getInstance().post("femaleDialogBack");
                break;
            case "19":
                OneKeyRemoveBean oneKeyRemoveBean = new Gson().fromJson(msg.getContent(), OneKeyRemoveBean.class);
                RxBus.getInstance().post(oneKeyRemoveBean);
                break;
            case "20":
                showPop(new Gson().fromJson(msg.getContent(), PopupGiftBean.class));
                break;
            case "21":
                OneKeyRemoveBean bean1 = new Gson().fromJson(msg.getContent(), OneKeyRemoveBean.class);
                // The raw value is stored as is, even when empty. For the check, empty counts as
                // "0", and a non-numeric value throws from parseInt.
                MMKVUtils.saveString("videoCardNum",bean1.getData().getVideoCardNum());
                String videoCardNum = TextUtils.isEmpty(bean1.getData().getVideoCardNum()) ? "0" : bean1.getData().getVideoCardNum();
                if (Integer.parseInt(videoCardNum)>0){
                    MMKVUtils.saveBoolean("BACKPACK_IS_NEW", true);
                }
                break;
            case "22":
                FriendPostIdBean likePostIdBean = new Gson().fromJson(msg.getContent(), FriendPostIdBean.class);
                // The stored entry is keyed by userFriendId. Type 22 removes it, while type 23
                // stores false under the same key.
                MMKV.defaultMMKV().remove(likePostIdBean.getData().getUserFriendId()).apply();
                MMKVUtils.saveBoolean("friendMsgPush", true);
                RxBus.getInstance().post("friendMsgPush");
                break;
            case "23":
                FriendPostIdBean failedPostIdBean = new Gson().fromJson(msg.getContent(), FriendPostIdBean.class);
                MMKVUtils.saveBoolean(failedPostIdBean.getData().getUserFriendId(),false);
                break;
            case "24":
                LikeChangeBean likeChangeBean = JsonUtils.fromJson(msg.getContent(), LikeChangeBean.class);
                // Returning here ends the whole handler, not just this case; the same holds for
                // the other early returns.
                if (likeChangeBean == null || likeChangeBean.getData() == null) return;
                LikeChangeBean.DataBean likeData = likeChangeBean.getData();
                NimKits.saveUserLikeNotify(likeData.getFromUserId(),likeData.getType(),"likesYou");
                break;
            case "26":
                ToastKit.show("因您的认证资料不符合平台要求，真人认证资料已被重置，请重新认证");
                MMKVUtils.saveString("EXTRA_USER_VER","2");
                AppContext.getInstance().outLogin();
                LoginTelCodeActivity.start(AppContext.getInstance().getActivity());
                break;
            case "28":
                NoBalanceMsgBean noBalanceMsgBean2 = new Gson().fromJson(msg.getContent(), NoBalanceMsgBean.class);
                if (noBalanceMsgBean2 == null || noBalanceMsgBean2.getData() == null) return;
                RxBus.getInstance().post(noBalanceMsgBean2);
                break;
            case "29":
                GiftEnterMsgBean enterMsgBean = new GiftEnterMsgBean();
                RxBus.getInstance().post(enterMsgBean);
                break;
            case "30": // 易盾反垃圾消息
                Antispam antispam = JsonUtils.fromJson(msg.getContent(), Antispam.class);
                AppEventBus.get(YidunAntiSpamEvent.class).post(new YidunAntiSpamEvent(antispam));
                break;
            case "31":
                SnapshotBean snapbaoBean = new SnapshotBean();
                RxBus.getInstance().post(snapbaoBean);
                break;
            case "32":
                AnimalMsgBean animalMsgBean = new Gson().fromJson(msg.getContent(), AnimalMsgBean.class);
                if (animalMsgBean == null || animalMsgBean.getData() == null || animalMsgBean.getData().getGift() == null) return;
                RxBus.getInstance().post(animalMsgBean);
                break;
            case "33":  //守护邀请统计
                Activity  mActivity = AppManager.getInstance().currentActivity();
                GuardNotify notify = JsonUtils.fromJson(msg.getContent(), GuardNotify.class);
                // Nothing is reported when the body fails to parse or the current activity fails
                // the context check.
                if (notify == null || !ContextChecker.check(mActivity)){
                    return;
                }
                // guardType 1, 2 and 3 map to success, invitation and refusal events; other values
                // are ignored.
                switch (notify.getData().guardType) {
                    case "1":
                        AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_CHAT_GUARDIAN_INVITATION_SUCCESS);
                        break;
                    case "2":
                        AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_CHAT_GUARDIAN_INVITATION);
                        break;
                    case "3":
                        AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_CHAT_GUARDIAN_INVITATION_REFUSE);
                        break;
                    default:
                        break;
                }
                break;
            case "34":  // 通话与私信能力的权限问题
                TypeLimitMessageBean mTypeLimitMessageBean = JsonUtils.fromJson(msg.getContent(), TypeLimitMessageBean.class);
                if (mTypeLimitMessageBean == null || mTypeLimitMessageBean.getData() == null) return;
                // Keys are prefixed with the user id so each account keeps its own limit. Example:
                // user "123" uses "123LIMIT_CHAT_NUMBER_TYPE".
                if (TextUtils.equals(mTypeLimitMessageBean.getData().getType(), "1")){
                    MMKVUtils.saveString(AppContext.context().getCurrentUserId() + "LIMIT_CHAT_NUMBER_TYPE", mTypeLimitMessageBean.getData().getType());
                    MMKVUtils.saveString(AppContext.context().getCurrentUserId() + "LIMIT_CHAT_NUMBER_MSG", mTypeLimitMessageBean.getData().getMsg());
                    MMKVUtils.saveLong(AppContext.context().getCurrentUserId() + "LIMIT_CHAT_NUMBER_TIME",System.currentTimeMillis());
                }else if(TextUtils.equals(mTypeLimitMessageBean.getData().getType(), "2")){
                    MMKVUtils.saveString(AppContext.context().getCurrentUserId() + "LIMIT_CHAT_NUMBER_TYPE", "");
                    MMKVUtils.saveString(AppContext.context().getCurrentUserId() + "LIMIT_CHAT_NUMBER_MSG", "");
                    MMKVUtils.saveLong(AppContext.context().getCurrentUserId() + "LIMIT_CHAT_NUMBER_TIME",0L);
                }
                break;
            case "35":
                TypeBannerRefreshMessageBean mTypeBannerRefreshMessageBean = JsonUtils.fromJson(msg.getContent(),TypeBannerRefreshMessageBean.class);
                if (mTypeBannerRefreshMessageBean == null || mTypeBannerRefreshMessageBean.getData() == null) return;
                RxBus.getInstance().post(mTypeBannerRefreshMessageBean);
                break;
            case "36":
                /**
                 * 盲盒开启中
                 */
                VideoBlindBoxOpen videoBlindBoxOpen = JsonUtils.fromJson(msg.getContent(), VideoBlindBoxOpen.class);
                // A sticky post, so a subscriber registering later still receives the latest
                // event.
                AppEventBus.getSticky(VideoBlindBoxEvent.class).post(new VideoBlindBoxEvent(videoBlindBoxOpen));
                break;
            case "37":
            /**
             * 视频盲盒弹框
             */
            VideoBlindBoxPop videoBlindBoxPop = JsonUtils.fromJson(msg.getContent(), VideoBlindBoxPop.class);
            Activity  activity = AppManager.getInstance().currentActivity();
            WeakReference<Activity> mActivityWeakReference = new WeakReference<>(activity);
            Activity mActivity1 = mActivityWeakReference.get();
            if (mActivity1 == null || !ContextChecker.check(mActivity1) || mActivity1.isFinishing()){
                return;
            }
            mActivity1.runOnUiThread(()->{
                // Checked again on the UI thread because the activity may finish between posting
                // and running.
                if (mActivity1 == null || !ContextChecker.check(mActivity1) || mActivity1.isFinishing()){
                    return;
                }
                new PopVideoBoxFloating(mActivity1, videoBlindBoxPop.getData()).setVideoBlindBox(videoBlindBoxPop.getData())
                        .doShowState(shown -> {
                                    LogKit.i("handleCustomMessage isShow:%s ", shown);
                                    return null;
                                }
                        ).show();
            });
            break;
        default:
            break;
        }
    }

    /**
     * Lazily created; the first call also subscribes the NIM observers through the constructor.
     */
    public static IMMsgDispatcher get() {
        if (instance == null) {
            instance = new IMMsgDispatcher();
        }
        return instance;
    }

    /**
     * True while a gift popup is on screen. Index 0 of the list is the bean currently shown.
     */
    private boolean isShow = false;
    private ArrayList<PopupGiftBean> mPopupGiftBeans = new ArrayList<>();

    /** Drops the queue head, which shows nothing, and goes on to the next gift bean if one waits. */
    private void showNextGiftPopup(Activity activity) {
        mPopupGiftBeans.remove(0);
        if (mPopupGiftBeans.size() > 0) {
            popupPush(activity);
        }
    }

    private void popupPush(Activity currentActivity) {
        WeakReference<Activity> mActivityWeakReference = new WeakReference<>(currentActivity);
        Activity mActivity = mActivityWeakReference.get();
        if (mActivity == null) {
            return;
        }
        if (!ContextChecker.check(mActivity)) {
            return;
        }
        if (mPopupGiftBeans.size() <= 0) {
            return;
        }
        // The head of the queue is the bean on screen; the delayed task below removes it, and an
        // early return that shows nothing drops it.
        PopupGiftBean nimMessage = mPopupGiftBeans.get(0);
        if (nimMessage == null) {
            showNextGiftPopup(mActivity);
            return;
        }
        LayoutInflater from;
        int layout = 0;
        // The confession layout comes first, as the filling below does; then showType picks it. For
        // showType 3, activityType 4 or 5 gets its own layout.
        if (TextUtils.equals(nimMessage.getConfession(), "1")) {
            layout = R.layout.popup_gift_push3;
        } else if (TextUtils.equals(nimMessage.getData().getShowType(), "3")) {
            if (TextUtils.equals(nimMessage.getData().getActivityType(), "4") || TextUtils.equals(nimMessage.getData().getActivityType(), "5")) {
                layout = R.layout.popup_gift_push4;
            } else {
                layout = R.layout.popup_gift_push;
            }
        } else if (TextUtils.equals(nimMessage.getData().getShowType(), "2")) {
            layout = R.layout.popup_gift_push1;
        } else if (TextUtils.equals(nimMessage.getData().getShowType(), "1")) {
            layout = R.layout.popup_gift_push2;
        }
        if (layout == 0) {
            showNextGiftPopup(mActivity);
            return;
        }
        from = LayoutInflater.from(mActivity);
        View appCompatImageView = from.inflate(layout, null, false);
        PopupWindow popupWindow = new PopupWindow(appCompatImageView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_form_name = popupWindow.getContentView().findViewById(R.id.tv_form_name);
        TextView tv_to_name = popupWindow.getContentView().findViewById(R.id.tv_to_name);
        if (TextUtils.equals(nimMessage.getConfession(), "1")) {  //告白礼物通知样式
            dealWithConfessionView(popupWindow, mPopupGiftBeans, mActivity, nimMessage, "1");
        }else{

            TextView tv_gift_name = popupWindow.getContentView().findViewById(R.id.tv_gift_name);
            if (tv_form_name == null || tv_to_name == null) {
                mPopupGiftBeans.remove(0);
                return;
            }
            tv_form_name.setText(mPopupGiftBeans.get(0).getData().getNickname());
            tv_to_name.setText(mPopupGiftBeans.get(0).getData().getToNickname());
            if (tv_gift_name != null) {
                SpanUtils.with(tv_gift_name)
                        .append(mPopupGiftBeans.get(0).getData().getGiftName() + " ")
                        .append("x" + mPopupGiftBeans.get(0).getData().getGiftCount())
                        .setFontSize(16, true)
                        .setBoldItalic()
                        .create();
            }

            //通知样式
            if (TextUtils.equals(nimMessage.getData().getShowType(), "1")) {
                // Name width is a quarter of the screen minus 32dp. Example: 1080px wide at
                // density 3 gives (1080 - 96) / 4 = 246px.
                int availableWidth = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(32)) / 4;
                tv_form_name.getLayoutParams().width = availableWidth;
                tv_to_name.getLayoutParams().width = availableWidth;
            } else if (TextUtils.equals(nimMessage.getData().getShowType(), "2")) {
                // Same as above divided by five. Example: (1080 - 96) / 5 = 196px.
                int availableWidth = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(32)) / 5;
                ImageView iv_from_user_icon = popupWindow.getContentView().findViewById(R.id.iv_from_user_icon);
                tv_form_name.getLayoutParams().width = availableWidth;
                tv_to_name.getLayoutParams().width = availableWidth;
                iv_from_user_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The profile opens only when the locally stored gender (default "1")
                        // differs from the tapped user's sex. Taps on same-gender users do
                        // nothing.
                        if (!TextUtils.equals(MMKVUtils.getString("EXTRA_GENDER", "1"), nimMessage.getData().getSex())){
                            toUserInfo(mActivity, nimMessage.getData().getUserId());
                        }
                    }
                });
                GlideImageLoader.loadAdapterCircle(popupWindow.getContentView().getContext(), StringUtils.getAliImageUrl(mPopupGiftBeans.get(0).getData().getHeadImg(), "?x-oss-process=image/resize,w_200,h_200/bright,15/format,webp"), iv_from_user_icon);
            } else if (TextUtils.equals(nimMessage.getData().getShowType(), "3")) {
                if (TextUtils.equals(nimMessage.getData().getActivityType(), "4")) {
                    dealWithConfessionView(popupWindow, mPopupGiftBeans, mActivity, nimMessage, "4");
                } else if (TextUtils.equals(nimMessage.getData().getActivityType(), "5")) {
                    dealWithConfessionView(popupWindow, mPopupGiftBeans, mActivity, nimMessage, "5");
                } else {
                    ImageView iv_from_user_icon = popupWindow.getContentView().findViewById(R.id.iv_from_user_icon);
                    ImageView iv_to_user_icon = popupWindow.getContentView().findViewById(R.id.iv_to_user_icon);
                    ImageView iv_gift_img = popupWindow.getContentView().findViewById(R.id.iv_gift_img);
                    GlideImageLoader.loadAdapterCircle(popupWindow.getContentView().getContext(), StringUtils.getAliImageUrl(mPopupGiftBeans.get(0).getData().getHeadImg(), "?x-oss-process=image/resize,w_200,h_200/bright,15/format,webp"), iv_from_user_icon);
                    GlideImageLoader.loadAdapterCircle(popupWindow.getContentView().getContext(), StringUtils.getAliImageUrl(mPopupGiftBeans.get(0).getData().getToHeadImg(), "?x-oss-process=image/resize,w_200,h_200/bright,15/format,webp"), iv_to_user_icon);
                    GlideImageLoader.load(popupWindow.getContentView().getContext(), StringUtils.getAliImageUrl(mPopupGiftBeans.get(0).getData().getGiftImg(), "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"), iv_gift_img);
                    iv_to_user_icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (!TextUtils.equals(MMKVUtils.getString("EXTRA_GENDER", "1"), nimMessage.getData().getToSex())){
                                toUserInfo(mActivity, nimMessage.getData().getToUserId());
                            }
                        }
                    });
                    iv_from_user_icon.setOnClickListener(view -> {
                                if (!TextUtils.equals(MMKVUtils.getString("EXTRA_GENDER", "1"), nimMessage.getData().getSex())){
                                    toUserInfo(mActivity, nimMessage.getData().getUserId());
                                }
                            }
                    );

                }
            }
        }
        tv_form_name.setOnClickListener(

                view -> {
                    if (!TextUtils.equals(MMKVUtils.getString("EXTRA_GENDER", "1"), nimMessage.getData().getSex())){
                        toUserInfo(mActivity, nimMessage.getData().getUserId());
                    }
                }
        );
        tv_to_name.setOnClickListener(
                view -> {
                    if (!TextUtils.equals(MMKVUtils.getString("EXTRA_GENDER", "1"), nimMessage.getData().getToSex())){
                        toUserInfo(mActivity, nimMessage.getData().getToUserId());
                    }
                }
        );
        //动画
        if (TextUtils.equals("3", mPopupGiftBeans.get(0).getData().getShowType())) {
            // showType 3 animates with the gift style; all others slide in with the right-side
            // style.
            popupWindow.setAnimationStyle(R.style.take_gift_anim);
        } else {
            popupWindow.setAnimationStyle(R.style.take_right_anim);
        }
        // showAtLocation can throw once the decor view has no window. isShow is set only when
        // showing succeeds, but the dismiss task below is still scheduled, so the queue advances
        // anyway.
        try {
            popupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.TOP, 0, 0);
            isShow = true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        // This second pass only shrinks widths already wider than the share computed above and
        // never widens them.
        if (TextUtils.equals(nimMessage.getData().getShowType(), "1")) {
            int availableWidth = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(32)) / 4;
            if (tv_form_name.getLayoutParams().width > availableWidth)
                tv_form_name.getLayoutParams().width = availableWidth;
            if (tv_to_name.getLayoutParams().width > availableWidth)
                tv_to_name.getLayoutParams().width = availableWidth;
        } else if (TextUtils.equals(nimMessage.getData().getShowType(), "2")) {
            int availableWidth = (ScreenUtils.getScreenWidth() - DensityUtil.dp2px(32)) / 5;
            if (tv_form_name.getLayoutParams().width > availableWidth)
                tv_form_name.getLayoutParams().width = availableWidth;
            if (tv_to_name.getLayoutParams().width > availableWidth)
                tv_to_name.getLayoutParams().width = availableWidth;
        }
        // Only one gift popup is on screen at a time because the next one starts from this task.
        new Handler(Looper.getMainLooper()).postDelayed(

                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            popupWindow.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Order matters: clear isShow, drop the finished head, then show the new
                        // head if one is waiting.
                        isShow = false;
                        if (mPopupGiftBeans.size() > 0) {
                            mPopupGiftBeans.remove(0);
                        }
                        if (mPopupGiftBeans.size() > 0) {
                            popupPush(AppManager.getInstance().currentActivity());
                        }
                    }
                }, TextUtils.equals("3", mPopupGiftBeans.get(0).getData().getShowType()) ?8000L : 5000L);


    }

    /**
     * nimMessages is the popup queue and only its head is read, which matches nimMessage when
     * called from popupPush. Type "1" fills confession text; "4" and "5" fill the gift line and
     * pick a background.
     */
    private void dealWithConfessionView(PopupWindow popupWindow, ArrayList<PopupGiftBean> nimMessages, Activity mActivity, PopupGiftBean nimMessage, final String type) {
        TextView tv_form_name = popupWindow.getContentView().findViewById(R.id.tv_form_name);
        TextView tv_to_name = popupWindow.getContentView().findViewById(R.id.tv_to_name);
        ImageView iv_from_user_icon = popupWindow.getContentView().findViewById(R.id.iv_from_user_icon);
        ImageView iv_to_user_icon = popupWindow.getContentView().findViewById(R.id.iv_to_user_icon);
        TextView tv_confession = popupWindow.getContentView().findViewById(R.id.tv_confession);
        GlideImageLoader.loadAdapterCircle(popupWindow.getContentView().getContext(), StringUtils.getAliImageUrl(nimMessages.get(0).getData().getHeadImg(), "?x-oss-process=image/resize,w_200,h_200/bright,15/format,webp"), iv_from_user_icon);
        GlideImageLoader.loadAdapterCircle(popupWindow.getContentView().getContext(), StringUtils.getAliImageUrl(nimMessages.get(0).getData().getToHeadImg(), "?x-oss-process=image/resize,w_200,h_200/bright,15/format,webp"), iv_to_user_icon);
        if (TextUtils.equals("1", type)){
            // An empty content string keeps the layout's own text.
            if (!TextUtils.isEmpty(nimMessages.get(0).getData().getContent())) {
                tv_confession.setText(nimMessages.get(0).getData().getContent());
            }
        }else{
            ImageView iv_gift_img = popupWindow.getContentView().findViewById(R.id.iv_gift_img);
            RelativeLayout rl_back = popupWindow.getContentView().findViewById(R.id.rl_back);
            GlideImageLoader.load(popupWindow.getContentView().getContext(), StringUtils.getAliImageUrl(nimMessages.get(0).getData().getGiftImg(), "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"), iv_gift_img);
            // The gift line is built only when both the start and end parts exist; the gift name
            // sits between them in #FEE834 on white text.
            if (!TextUtils.isEmpty(nimMessages.get(0).getData().getGiftNameStart()) && !TextUtils.isEmpty(nimMessages.get(0).getData().getGiftNameEnd())) {
                SpanUtils.with(tv_confession)
                        .append(nimMessages.get(0).getData().getGiftNameStart())
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .setFontSize(13, true)
                        .append(nimMessages.get(0).getData().getGiftName())
                        .setForegroundColor(Color.parseColor("#FEE834"))
                        .setFontSize(13, true)
                        .append(nimMessages.get(0).getData().getGiftNameEnd())
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .setFontSize(13, true)
                        .create();
            }
            if (TextUtils.equals(type, "4")) {
                rl_back.setBackgroundResource(R.mipmap.icon_type_four_bg);
            } else if (TextUtils.equals(type, "5")) {
                rl_back.setBackgroundResource(R.mipmap.icon_type_five_bg);
            }
        }
        tv_form_name.setText(nimMessages.get(0).getData().getNickname());
        tv_to_name.setText(nimMessages.get(0).getData().getToNickname());
        iv_from_user_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.equals(MMKVUtils.getString("EXTRA_GENDER", "1"), nimMessage.getData().getSex())){
                    toUserInfo(mActivity, nimMessage.getData().getUserId());
                }
            }
        });
        iv_to_user_icon.setOnClickListener(
                        view -> {
                            if (!TextUtils.equals(MMKVUtils.getString("EXTRA_GENDER", "1"), nimMessage.getData().getToSex())){
                                toUserInfo(mActivity, nimMessage.getData().getToUserId());
                            }
                        }
        );
        tv_form_name.setOnClickListener(

                view -> {
                    if (!TextUtils.equals(MMKVUtils.getString("EXTRA_GENDER", "1"), nimMessage.getData().getSex())){
                        toUserInfo(mActivity, nimMessage.getData().getUserId());
                    }
                }
        );
        tv_to_name.setOnClickListener(
                view -> {
                    if (!TextUtils.equals(MMKVUtils.getString("EXTRA_GENDER", "1"), nimMessage.getData().getToSex())){
                        toUserInfo(mActivity, nimMessage.getData().getToUserId());
                    }
                }
        );
    }

    private void toUserInfo(Activity activity, String userId) {
        UserInfoActivity.start(activity, userId);
    }

    /**
     * The bean is queued before the UI-thread check. With no current activity it simply waits in
     * the queue until a later showPop call.
     */
    private void showPop(PopupGiftBean nimMessage) {
        mPopupGiftBeans.add(nimMessage);
        if (AppManager.getInstance().currentActivity() != null) {
            AppManager.getInstance().currentActivity().runOnUiThread(() -> {
                        // Start a popup only when none is showing; otherwise the running dismiss
                        // task picks up the queued bean.
                        if (!isShow && mPopupGiftBeans.size() > 0) {
                            popupPush(AppManager.getInstance().currentActivity());
                        }
                    }
            );
        }
    }

    private Observer<CustomNotification> commandObserver = customNotification -> handleCustomMessage(customNotification);

    /**
     * 登录状态监测
     */
    private Observer<StatusCode> onlineState = code -> {
        // 处理状态变化
        if (code.wontAutoLogin()) {
            if (code == StatusCode.FORBIDDEN) {
                EventMainExit eventMainExit = new EventMainExit("该账号已被封!\n如有疑问请联系在线客服进行咨询\n", 3);
                EventBus.getDefault().post(eventMainExit);
            } else if (code == StatusCode.KICKOUT || code == StatusCode.KICK_BY_OTHER_CLIENT) {
                EventMainExit eventMainExit = new EventMainExit("账号已在其他设备登录", 2);
                EventBus.getDefault().post(eventMainExit);
            }
        } else if (code.shouldReLogin()) {
            try {
                String account = MMKVUtils.getUserAccount();
                String token = MMKVUtils.getUserToken();
                // Auto-login is attempted only when both the stored account and token are
                // non-empty. Any exception is swallowed so the observer keeps running.
                if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
                    NimLoginManager.getInstance().login(AppContext._context, account, token, () -> kotlin.Unit.INSTANCE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (code.getValue() != StatusCode.LOGINED.getValue()) {
            }
        }
    };

    /**
     * 注册消息监听
     */
    private void registerObservers(boolean register) {
        // All four observers share one flag, so they are always registered or unregistered
        // together.
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        service.observeReceiveMessage(incomingMessageObserver, register);
        service.observeCustomNotification(commandObserver, register);
        service.observeRevokeMessage(revokeMessageObserver, register);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineState, register);
    }


    private Observer<List<IMMessage>> incomingMessageObserver = list -> {
        int count = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        LogKit.i("incoming messageObserver getUserId:%s ", AppContext.getInstance().getCurrentUserId());
        LogKit.i("incoming messageObserver 收到消息【%s】", JsonUtils.toJson(list));
        NimKits.saveInteractive(list);
        int onlinePushTotalUnreadCount = DaoProvider.getOnlinePeopleDao().getNotReadCount(AppContext.getInstance().getCurrentUserId());
        int sysMsgUnread = MMKVUtils.getInt("EXTRA_SYS_MSG_NOT_READ", 0);
        // Only the last message of the batch is inspected. The code assumes the observer never
        // gets an empty list. Each batch whose last sender is "00000000" adds exactly one to
        // EXTRA_SYS_MSG_NOT_READ, however many messages it holds.
        if (list.get(list.size() - 1).getFromAccount().equals("00000000")) {
            sysMsgUnread ++;
            MMKVUtils.saveInt("EXTRA_SYS_MSG_NOT_READ",sysMsgUnread);
        } else if (list.get(list.size() - 1).getRemoteExtension() != null) {
            // Only image, text and audio messages carrying a remote extension reach checkMessage
            // and the banner.
            if (list.get(list.size() - 1).getMsgType() == MsgTypeEnum.image || list.get(list.size() - 1).getMsgType() == MsgTypeEnum.text || list.get(list.size() - 1).getMsgType() == MsgTypeEnum.audio) {
                checkMessage(list.get(list.size() - 1));
            }
        }
        // The stored system counter is always added, as the main screen does. Example: SDK unread
        // 5, stored counter 3, online-people unread 1 gives a badge of 9.
        int totalCount = count+sysMsgUnread+onlinePushTotalUnreadCount;
        LogKit.i(String.format("incomingMessageObserver \ntotalCount: %1s\nonlinePush: %2s\nsysMsgUnread: %3s",
                totalCount,onlinePushTotalUnreadCount,sysMsgUnread));
        UnreadManager.getInstance().setUnreadCount(totalCount);
        if (SwitchHelper.isNewMsgTipsSound()) { // 新消息提示音
            AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.MSG);
        }

        AppUtils.umengEventObject(AppContext.context(), UmengEvent.EVEN_VOICE_VIDEO_SHAKE); // 接收聊天消息
        // Female users also get a 50 ms vibration per batch.
        if (AppUtils.isFemale()) {
            VibrateKits.vibrate(50);
        }
        //判断是否是守护消息
        List<IMMessage> innerList = list;
        // Unlike the checks above, the guard filter scans every message in the batch. The sticky
        // event is posted only when at least one matches.
        List<IMMessage> guardList = innerList.stream().filter((imMessage) ->
                imMessage.getMsgType() == MsgTypeEnum.custom && imMessage.getAttachment() != null && imMessage.getAttachment() instanceof GuardAttachment).collect(Collectors.toList());
        if (guardList.size()>0){
            AppEventBus.getSticky(GuardMsgEvent.class).post(new GuardMsgEvent(guardList));
        }
    };

    Observer<RevokeMsgNotification> revokeMessageObserver = new Observer<RevokeMsgNotification>() {
        @Override
        public void onEvent(RevokeMsgNotification revokeMsgNotification) {
            IMMessage imMessage = revokeMsgNotification.getMessage();
            LogKit.i("命中反垃圾事件 imMessage: %s", JsonUtils.toJson(imMessage));
        }

    };

    /**
     * 整理消息信息并弹出新消息提示
     *
     * @param message 消息
     */
    private void checkMessage(IMMessage message) {
        final CheckUserMessageEntity userMessageEntity = new CheckUserMessageEntity();
        userMessageEntity.setId(message.getUuid());
        userMessageEntity.setSendUserId(message.getFromAccount() + "");
        userMessageEntity.setAcceptUserId(AppContext.getInstance().getCurrentUserId());
        if (message.getMsgType() == MsgTypeEnum.text) {
            // 文本消息类型,文本内容
            userMessageEntity.setContent(message.getContent());
            userMessageEntity.setMessageType("1");
        } else if (message.getMsgType() == MsgTypeEnum.image) {
            // 图片消息类型,图片地址中的（=）替换为（#）
            Gson gson = new Gson();
            userMessageEntity.setContent((gson.fromJson(message.getAttachment().toJson(false),Map.class).get("url")+"").replaceAll("=","#"));
            userMessageEntity.setMessageType("3");
        } else if (message.getMsgType() == MsgTypeEnum.audio) {
            FileAttachment attachment = (AudioAttachment) message.getAttachment();
            String audioPath = attachment.getPath();
            // A missing local path falls back to the remote URL.
            if (audioPath == null) {
                audioPath = attachment.getUrl();
            }
            // 音频消息类型,音频地址中的（=）替换为（#）
            userMessageEntity.setContent(("" + audioPath).replaceAll("=","#"));
            userMessageEntity.setMessageType("2");
        } else if (message.getMsgType() == MsgTypeEnum.appCustom || message.getMsgType() == MsgTypeEnum.custom ) {
            // 自定义消息类型,不填内容
        } else {
            userMessageEntity.setContent("未知类型");
            userMessageEntity.setMessageType("1");
        }

        userMessageEntity.setInterceptType("1");
        userMessageEntity.setVersions("" + message.getRemoteExtension().get("versionName"));
        userMessageEntity.setChannel("" + message.getRemoteExtension().get("channel"));
        userMessageEntity.setSendTime(TimeUtils.formatTime(message.getTime()));
        userMessageEntity.setClientServerType("1");
        userMessageEntity.setRetryType("1");
        showNewMsgPop(message);
    }

    private PopNewMsg mPopNewMsg;
    private boolean isShowMsg = false;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private long mShowMsgTime = 0;
    // 弹窗默认时长
    private final long defaultShowTime = MMKVUtils.getLong(Constants.NEW_MSG_BANNER_TIME, 3000);
    //弹窗间隔 10s
    private final long newsBannerInterval = MMKVUtils.getLong(Constants.NEW_MSG_BANNER_INTERVAL, 10000);

    /**
     * 显示新消息弹窗
     */
    private void showNewMsgPop(IMMessage message) {
        if (!SwitchHelper.isShowNewMsgTips())
            return;
        // 程序运行时间
        long nowTime = SystemClock.uptimeMillis();
        // Throttle on uptimeMillis. Example: a banner shown at 50,000 ms blocks every message
        // until 60,000 ms with the default 10,000 ms interval.
        if ((nowTime - mShowMsgTime) < newsBannerInterval)
            return;

        // Only one banner at a time; messages arriving while one is up are not queued.
        if (isShowMsg) return;
        WeakReference<Activity> mActivityWeakReference = new WeakReference<>(AppManager.getInstance().currentActivity());
        Activity currentActivity = mActivityWeakReference.get();
        if (currentActivity == null) {
            return;
        }
        // No banner during an active call or while one-key voice, recharge or chat room is on top.
        if (Constants.AV_CHAT_STATUS) {
            return;
        }
        if (AppManager.getInstance().currentActivity() instanceof OneKeyVoiceActivity) {
            return;
        }
        if (AppManager.getInstance().currentActivity() instanceof RechargeActivity) {
            return;
        }
        if (AppManager.getInstance().currentActivity() instanceof ChatRoomActivity) {
            return;
        }
        // The banner instance is reused until initTask clears it, so a new one is built with the
        // current message only after the previous one was dismissed.
        if (mPopNewMsg == null) {
            mPopNewMsg = new PopNewMsg(currentActivity, message);
        }
        PopNewMsg.showPop(currentActivity, mPopNewMsg);
        AppUtils.umengEventObject(currentActivity, UmengEvent.EVEN_NEW_MESSAGE_STREAMER_PROMPT);
        mShowMsgTime = nowTime;
        //  保持显示N秒
        mHandler.postDelayed(initTask, defaultShowTime);
        isShowMsg = true;
        // 弹窗点击事件
        mPopNewMsg.addOptionListener((msg) -> {
            isShowMsg = false;
            mShowMsgTime = nowTime;
            AppUtils.umengEventObject(currentActivity, UmengEvent.EVEN_NEW_MESSAGE_STREAMER_PROMPT_REPLY);
            if (!(AppManager.getInstance().currentActivity() instanceof ChatRoomActivity)) {
                // The customer-service route needs intimate "1" (default "1") and
                // isCustomerServiceSession true (default false). Any other combination opens the
                // chat room.
                String intimate = NimKits.getExtensionData(message, "intimate", "1");
                Boolean isCustomerServiceSession = NimKits.getExtensionData(message, "isCustomerServiceSession", false);
                if ("1".equals(intimate) && isCustomerServiceSession) {
                    QiYuUtils.gotoQiYuPage(currentActivity,message.getFromAccount());
                } else {
                    ChatRoomActivity.start(currentActivity, message.getFromAccount(), "");
                }
            }

        });
    }

    /**
     * 移除UI
     ***/
    private final Runnable initTask = () -> {
        if (null != mPopNewMsg) {
            mPopNewMsg.dismiss();
            // The throttle is restarted at dismissal, so the interval is counted from when the
            // banner left the screen.
            mShowMsgTime = SystemClock.uptimeMillis();
        }
        mPopNewMsg = null;
        isShowMsg = false;
    };
}
