package com.calnelio.play.ui.msg.im.detail.min;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import com.calnelio.play.AppContext;
import com.calnelio.play.R;
import com.calnelio.play.common.GuardMsgEvent;
import com.calnelio.play.common.UpdateIntimateEvent2;
import com.calnelio.play.common.bean.ActivityInfoBean;
import com.calnelio.play.common.bean.ActivityListBean;
import com.calnelio.play.common.bean.ChatRoomBalanceBean;
import com.calnelio.play.common.bean.GiftBean;
import com.calnelio.play.common.bean.MineVerBean;
import com.calnelio.play.common.bean.PictureListBean;
import com.calnelio.play.common.bean.UserCallInfoBean;
import com.calnelio.play.common.bean.UserChatInfoBean;
import com.calnelio.play.common.dialog.GuardDialogFragment;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppConfigKits;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.ContextChecker;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.widget.IndexerView;
import com.calnelio.play.common.widget.svga.SVGADispatcher;
import com.calnelio.play.pop.PopWebView;
import com.calnelio.play.ui.msg.NimMsgServiceKit;
import com.calnelio.play.ui.msg.im.detail.ChargeContract;
import com.calnelio.play.ui.msg.im.detail.ChargePresenter;
import com.calnelio.play.ui.msg.im.detail.call.FaceTimeAdapter;
import com.calnelio.play.ui.msg.im.detail.gift.GiftAttachment;
import com.calnelio.play.ui.msg.im.detail.min.adpter.ActivityBannerAdapter;
import com.faceunity.FURenderer;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;

import event.AppEventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;

import app.util.ToastKit;
import callback.MessageSendCallback;

public class RoomVp extends FrameLayout implements ChargeContract.View {
    @BindView(R.id.index_dot)
    IndexerView index_dot;

    @BindView(R.id.svg_send_gift)
    SVGAImageView svg_send_gift;

    @BindView(R.id.face_time_layout)
    View faceTimeLayout;

    @BindView(R.id.wait_answer_layout)
    View waitLayout;

    @BindView(R.id.iv_send_tip)
    ImageView iv_send_tip;

    @BindView(R.id.iv_send_tip_auto)
    ImageView iv_send_tip_auto;

    @BindView(R.id.rv_banner)
    Banner rv_banner;

    private Intent intent;
    private String account;
    private String headImg;
    private String price;
    private String priceTitle;
    private ChatRoomActivity mActivity;
    private String userName;
    private int age = 0;
    private FURenderer mFURenderer;
    private int mSkippedFrames;
    private ChatRoomBalanceBean mChatRoomBalanceBean;
    private FragmentManager mFragmentManager;
    private AVChatSurfaceViewRenderer smallRender;
    private boolean isHaveSendGift = false;
    private boolean mIsInComingCall = false;
    private String city = "";
    private ChargePresenter mPresenter;
    private AVChatData avChatData;
    private String otherUserId = "";
    private AVChatCameraCapturer mVideoCapturer;
    private long mAvChatDataChatId = 0;
    private boolean isOneKeyVoice;
    private String from = "";
    private long waitTime = 0;
    private UserChatInfoBean mUserChatInfoBean;
    private String callActive;
    private int state;
    private int faceStatus;
    private FaceTimeAdapter mFaceTimeAdapter;
    private CheckBox tvAudioMute;
    private TextView tvPriceNum;
    private final ArrayList<IMMessage> mIMMessages = new ArrayList<>();
    @BindView(R.id.iv_svga)
    SVGAImageView ivSvga;

    @BindView(R.id.iv_guard)
    AppCompatImageView iv_guard;

    private boolean isIntimateNotOver100;

    public String isMalePay;
    public String isNewVersion;

    /**
     * Needs bindWithAct first: it returns early while mActivity is unset or no longer usable, and
     * it reads account and mPresenter.
     */
    public void showActivities() {
        LogKit.i("-------showActivities---------");
        if (mActivity == null) return;
        if (!ContextChecker.check(mActivity)) return;
        if (mPresenter != null)
            mPresenter.userChatInfo(account);

        // The banner is built only when an activity list is cached under "ACTIVE_PARTY_INTO". The
        // SVGA entrance and guard setup below run either way.
        if (!TextUtils.isEmpty(MMKVUtils.getString("ACTIVE_PARTY_INTO", ""))) {
            ActivityInfoBean info = new Gson().fromJson(MMKVUtils.getString("ACTIVE_PARTY_INTO", ""), ActivityInfoBean.class);
            if (info == null) return;
            List<ActivityListBean> activityList = info.activityList;
            if (activityList == null || activityList.size() == 0) return;

            List<ActivityListBean> activityInfoBeans = new ArrayList<>();
            for (ActivityListBean bean : activityList) {
                // Only activities whose callView is "1" go into the call banner.
                if (bean.callView.equals("1")) {
                    activityInfoBeans.add(bean);
                }
            }
            index_dot.setNoramlIndexLayoutId(R.layout.banner_index_normal)
                    .setCheckedIndexLayoutId(R.layout.banner_index_checked)
                    .setIndexSize(activityInfoBeans.size())
                    .build();
            // With one activity the dots are hidden, since there is nothing to page between.
            index_dot.setVisibility(activityInfoBeans.size() == 1 ? View.GONE : View.VISIBLE);

            ActivityBannerAdapter bannerAdapter = new ActivityBannerAdapter(mActivity, activityInfoBeans);
            // Auto-loop interval in milliseconds: 3000 gives one page every 3 seconds.
            rv_banner.setLoopTime(3000);
            rv_banner.setAdapter(bannerAdapter)
                    .addBannerLifecycleObserver(mActivity)
                    .isAutoLoop(true)
                    .addOnPageChangeListener(new OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            index_dot.updateIndex(position);
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {
                        }
                    })
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                        }
                    });
            bannerAdapter.setOnClickListener(new ActivityBannerAdapter.OnClickListener() {
                @Override
                public void onItemClickListener(View v, int position) {
                    ActivityListBean o = (ActivityListBean) bannerAdapter.getData(position);
                    // activityUrl is a format template that takes the activity id first and the
                    // account second.
                    String string = String.format(o.activityUrl, o.activityId, account);
                    if (mActivity != null) {
                        AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_SMASH_GOLDEN_EGGS);
                        PopWebView popWebView = new PopWebView(mActivity, string, o.activityId, account, o.screen, o.activityName);
                        popWebView.addOnSendGiftListener(gift -> {
                            GiftBean.GiftListBean bean = new GiftBean.GiftListBean();
                            bean.setName(gift.giftName);
                            bean.setId(gift.giftId);
                            bean.setSvgaUrl(gift.giftImage);
                            bean.setAnimateUrl(gift.giftAnimate);
                            bean.setImage(gift.giftImage);
                            bean.setImageIcon(gift.giftTag);
                            bean.setPrice(gift.giftPrice);
                            // intimate is turned into a string by concatenation, so a value of 10
                            // is sent as "10".
                            giveGift(bean, gift.intimate + "", bean);
                        });
                        PopWebView.showPop(mActivity, popWebView);
                    }
                }
            });
        }
        // Decoding finishes asynchronously, so the view may already be unbound when onComplete
        // runs.
        SVGAParser parser = new SVGAParser(mActivity);
        parser.decodeFromAssets("gift_entrance.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                if (svg_send_gift != null) {
                    svg_send_gift.setVideoItem(videoItem);
                    // Jumps to frame 0 and starts playing from there.
                    svg_send_gift.stepToFrame(0, true);
                }
            }

            @Override
            public void onError() {
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NotNull List<? extends File> list) {
            }
        });
        setGuardView(mUserChatInfoBean);
        // Captured locals must be effectively final, so the reference gives the click lambda a
        // holder it can fill and reuse across clicks.
        AtomicReference<GuardDialogFragment> dialogFragment = new AtomicReference<>();
        iv_guard.setOnClickListener(v -> onGuardClick(dialogFragment, v));
        if (dialogFragment.get() != null) {
            dialogFragment.get().setonOnGuardListener(ToastKit::show);
        }
        AppEventBus.observe(GuardMsgEvent.class).subscribe(mActivity, event -> onGuardMsgEvent(event));

        AppEventBus.observe(UpdateIntimateEvent2.class).subscribe(mActivity, event -> onUpdateIntimateEvent2(event));
        videoBlindBoxActivity();
    }

    public RoomVp(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public void showIncomingCall(AVChatData avChatData) {
        // If waitTime holds a start time, it becomes the elapsed wait. With a start of 1000 and a
        // current time of 4000, it becomes 3000.
        waitTime = TimeUtils.getCurTimeMills() - waitTime;
        this.avChatData = avChatData;
        this.account = avChatData.getAccount();
        mAvChatDataChatId = this.avChatData == null ? 0 : avChatData.getChatId();
        // Video calls swap the waiting layout for the face-time layout. Audio calls keep the
        // current layouts.
        if (avChatData.getChatType() == AVChatType.VIDEO) {
            waitLayout.setVisibility(View.GONE);
            faceTimeLayout.setVisibility(View.VISIBLE);
        }
        // Only the female side reports the answer count for the current user.
        if (AppUtils.isFemale()) {
            mPresenter.answerUserCount(AppContext.getInstance().getCurrentUserId());
        }
        receive(avChatData.getChatType());
    }

    @Override
    public void showMessage(String message) {
        // The presenter sends "挂断" as a signal, not as text to show. The user sees a network error
        // and the call ends with code 2 when this side received the call, 20 otherwise.
        if (TextUtils.equals("挂断", message)) {
            ToastKit.show("网络异常");
            manualHangUp(mIsInComingCall ? 2 : 20);
        } else {
            ToastKit.show(message);
        }
    }


    /**
     * 进入悬浮窗
     */
    public void showMinWindow() {
        intent = new Intent(AppContext.getInstance(), MinFloatServer.class);
        intent.putExtra("account", account);
        intent.putExtra("min_state", state);
        try {
            // From Android 8.0 a background start must go through startForegroundService, and the
            // service must then call startForeground promptly or the system stops it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //Android 8.0使用startForegroundService启动一个前台服务
                AppContext.getInstance().startForegroundService(intent);
            } else {
                AppContext.getInstance().startService(intent);
            }
            // Passing null renderers detaches local and remote video from this view. These calls
            // and the window flag run only if the service start did not throw.
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
            AVChatManager.getInstance().setupRemoteVideoRender(account, null, true, 0);
            // Marks the room as no longer shown in its normal window.
            ChatRoomManager.getInstance().setNormalWindow(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTipLayout() {
        if (isHaveSendGift) {
            iv_send_tip.setVisibility(GONE);
            iv_send_tip_auto.setVisibility(GONE);
        } else {
            // Requires avChatData to be set. Video calls show one tip image, audio calls show the
            // other.
            if (avChatData.getChatType() == AVChatType.VIDEO) {
                iv_send_tip.setVisibility(VISIBLE);
            } else {
                iv_send_tip_auto.setVisibility(VISIBLE);
            }
            starCountTime();
        }
    }

    /**
     * 切换音视频
     */
    public void switchAudioToVideo(AVSwitchListener avSwitchListener) {
        // The female side also notifies the server before the control command goes out.
        if (AppUtils.isFemale()) {
            mPresenter.voiceToVideoRequest();
        }
        // 5：请求由语音切换为视频
        AVChatManager.getInstance().sendControlCommand(mAvChatDataChatId,
                (byte) 5,
                new AVChatCallback<Void>() {
                    @Override
                    public void onSuccess(Void v) {
                        LogKit.i("requestSwitchToVideo onSuccess");
                        // The listener fires only on success. Failures and exceptions are only
                        // logged, so the UI stays in audio mode.
                        avSwitchListener.onAudioToVideo();
                    }

                    @Override
                    public void onFailed(int code) {
                        LogKit.i("requestSwitchToVideo onFailed" + code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogKit.i("requestSwitchToVideo onException" + exception);
                    }
                });
    }


    /**
     * 切换摄像头
     */
    public void switchCamera() {
        if (mVideoCapturer == null) {
            return;
        }

        // switchCamera returns the new camera id, which the beauty renderer needs for its
        // orientation.
        int id = mVideoCapturer.switchCamera();
        if (mFURenderer != null) {
            mFURenderer.onCameraChanged(id, FURenderer.getCameraOrientation(id));
            // The skip counter is set only when a beauty renderer is present.
            mSkippedFrames = 5;
        }
    }

    /**
     * 开关静音
     */
    public void toggleMute() {
        // The new state is derived from the SDK's current mute state, so no local flag can drift
        // from it.
        boolean mToggle = !AVChatManager.getInstance().isLocalAudioMuted();
        AVChatManager.getInstance().muteLocalAudio(mToggle);
    }

    public void toggleRecord(int FACE_TIME_CLOSE, String account, RecordCallback recordCallback) {
        // The flag and the callback change before the SDK call. Its result is only logged, so the
        // callback reports the requested state.
        if (isRecording) {
            isRecording = false;
            recordCallback.onRecordUpdate(isRecording);
            boolean b = AVChatManager.getInstance().stopAVRecording(AppContext.getInstance().getCurrentUserId());
            LogKit.i("accountStop" + b, "account" + AppContext.getInstance().getCurrentUserId() + "=====" + account);
        } else {
            isRecording = true;
            recordCallback.onRecordUpdate(isRecording);
            boolean b = AVChatManager.getInstance().startAVRecording(AppContext.getInstance().getCurrentUserId());
            LogKit.i("accountStart" + b, "account" + AppContext.getInstance().getCurrentUserId() + "=====" + account);
        }
    }


    /**
     * 开关扬声器播放
     */
    public void toggleSpeaker() {
        // Speakerphone follows the checkbox state, so tvAudioMute must be assigned before this is
        // called.
        boolean mToggle = tvAudioMute.isChecked();
        setSpeakerphoneOn(mToggle);
    }

    private boolean isRecording = false;

    public interface RecordCallback {
        void onRecordUpdate(boolean recordStr);
    }

    @Override
    public void uploadFilesSuccess(String url) {
        // The local snapshot and compressed-image caches are cleared only after the upload has
        // succeeded.
        AppUtils.deleteDir("/storage/emulated/0/Android/data/com.cheey.tcqy/files/snapshot/");
        AppUtils.deleteDir("/storage/emulated/0/Android/data/com.cheey.tcqy/cache/luban_disk_cache/");
        // faceStatus 1 maps to "1" and every other value to "2". The chat id is sent as "0" when
        // no call data was bound.
        mPresenter.videoScreenshot(mAvChatDataChatId + "", url, faceStatus == 1 ? "1" : "2", TimeUtils.milliseconds2String(System.currentTimeMillis()));
    }

    @Override
    public void userApproveListCase(MineVerBean bean) {
        // A null bean or any null approval falls through to the diamond price.
        if (bean != null && bean.getPhoneApprove() != null && bean.getRealApproveNew() != null && bean.getIdCardApproveNew() != null) {
            // Conversion to crystals is requested only when phone, real-name and ID card checks
            // all have status "1".
            if (TextUtils.equals(bean.getPhoneApprove().getCheckStatus(), "1") &&
                    TextUtils.equals(bean.getRealApproveNew().getCheckStatus(), "1") &&
                    TextUtils.equals(bean.getIdCardApproveNew().getCheckStatus(), "1")) {
                mPresenter.diamondToCrystal(price);
            } else {
                tvPriceNum.setText(price + "钻石");
            }
        } else {
            tvPriceNum.setText(price + "钻石");
        }
    }

    @Override
    public void userCallInfo(UserCallInfoBean bean) {
        if (bean == null) return;
        // Each call replaces the balance bean with a new one.
        mChatRoomBalanceBean = new ChatRoomBalanceBean();
        mChatRoomBalanceBean.setUserCharge(bean.userCharge);
        mChatRoomBalanceBean.setUserDiamond(bean.userDiamond);
        setUserImgsCase(bean.imgs);
    }

    @Override
    public void userChatInfo(UserChatInfoBean bean) {
        if (bean == null) return;
        mUserChatInfoBean = bean;
        setGuardView(bean);
        // Intimacy below 100 sets the flag. A value of exactly 100 clears it.
        isIntimateNotOver100 = bean.intimate < 100;
    }

    @Override
    public void userImgsCase(PictureListBean bean) {
        if (bean == null) return;
        setUserImgsCase(bean.getImgs());
    }

    /**
     * This overload leaves isMalePay, isNewVersion and smallRender untouched. Either overload
     * requires mPresenter to exist, as set by init.
     */
    public void bindWithAct(ChatRoomActivity activity, FragmentManager fragmentManager, String price, String headImg, String userName, int age, String city, String otherUserId, boolean isOneKeyVoice, String account, AVChatData avChatData, int state, boolean mIsInComingCall, String priceTitle, String from, String callActive) {
        this.mIsInComingCall = mIsInComingCall;
        this.headImg = headImg;
        this.price = price;
        this.priceTitle = priceTitle;
        this.mActivity = activity;
        this.userName = userName;
        this.age = age;
        this.city = city;
        this.otherUserId = otherUserId;
        this.isOneKeyVoice = isOneKeyVoice;
        mFragmentManager = fragmentManager;
        this.account = account;
        this.avChatData = avChatData;
        this.state = state;
        this.from = from;
        this.callActive = callActive;
        // A chat id of 0 means no call data was passed.
        mAvChatDataChatId = avChatData == null ? 0 : avChatData.getChatId();
        // The combined API returns balance and images in one request. Otherwise only the images
        // are fetched.
        if (AppConfigKits.INSTANCE.isUseCombinationApi()) {
            mPresenter.userCallInfo(account);
        } else {
            mPresenter.userImgsCase(account);
        }
    }

    private ArrayList<GiftBean.GiftListBean> mGiftListPlayer = new ArrayList<>();

    @Override
    public void giveGift(GiftBean.GiftListBean giftListBean, String intimate) {
        isHaveSendGift = true;
        // Any running animation is stopped. The view stays visible only when the gift has an
        // animation URL.
        if (TextUtils.isEmpty(giftListBean.animateUrl)) {
            ivSvga.stopAnimation(true);
            ivSvga.setVisibility(GONE);
        } else {
            ivSvga.stopAnimation(true);
            ivSvga.setVisibility(VISIBLE);
        }
        GiftAttachment giftAttachment = new GiftAttachment();
        giftAttachment.setGiftListBean(giftListBean);
        giftAttachment.setGiftImg(giftListBean.getSvgaUrl());
        giftAttachment.setGiftTitle(giftListBean.getName());
        IMMessage textMessage = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, giftAttachment);
        // The intimacy value travels in the remote extension under "intimate", alongside the gift
        // attachment.
        Map<String, Object> map = new HashMap<>();
        map.put("intimate", intimate);
        textMessage.setRemoteExtension(map);

        // The chat list, intimacy event and animation are updated only after the send succeeds.
        NimMsgServiceKit.sendMessage(textMessage, false, new MessageSendCallback() {
            @Override
            public void onSuccess() {
                sendUpdateIntimateEvent(intimate);
                mIMMessages.add(textMessage);
                notifyItemInserted(mFaceTimeAdapter, mIMMessages);
                // Only the male side triggers the reward check.
                if (!AppUtils.isFemale()) {
                    mPresenter.checkRewardMan(account);
                }
                // Each sent gift replaces the callback. Finishing drops the head of the gift queue
                // and hides the view.
                ivSvga.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        if (mGiftListPlayer.size() > 0)
                            mGiftListPlayer.remove(0);
                        if (ivSvga != null) {
                            ivSvga.stopAnimation(true);
                            ivSvga.setVisibility(GONE);
                        }
                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onRepeat() {
                    }

                    @Override
                    public void onStep(int frame, double percentage) {
                    }
                });

                mGiftListPlayer.add(giftListBean);

                // A new animation starts only when none is playing. Otherwise the gift is only
                // added to the queue.
                if (!ivSvga.isAnimating()) {
                    SVGADispatcher.getInstance().setSVGA(ivSvga, StringUtils.getAliImageUrl(giftListBean.getAnimateUrl(), ""), true);
                }
            }
        });
    }

    public void bindWithAct(ChatRoomActivity activity,
                            FragmentManager fragmentManager,
                            String price, String headImg,
                            String userName, int age,
                            String city, String otherUserId,
                            boolean isOneKeyVoice,
                            String account, AVChatData avChatData,
                            int state, boolean mIsInComingCall,
                            String priceTitle,
                            String from, String callActive,
                            String isMalePay, String isNewVersion) {
        this.mIsInComingCall = mIsInComingCall;
        this.headImg = headImg;
        this.price = price;
        this.priceTitle = priceTitle;
        this.mActivity = activity;
        this.userName = userName;
        this.age = age;
        this.city = city;
        this.otherUserId = otherUserId;
        this.isOneKeyVoice = isOneKeyVoice;
        mFragmentManager = fragmentManager;
        this.account = account;
        this.avChatData = avChatData;
        this.state = state;
        this.from = from;
        this.callActive = callActive;
        this.isMalePay = isMalePay;
        this.isNewVersion = isNewVersion;

        mAvChatDataChatId = avChatData == null ? 0 : avChatData.getChatId();
        if (AppConfigKits.INSTANCE.isUseCombinationApi()) {
            mPresenter.userCallInfo(account);
        } else {
            mPresenter.userImgsCase(account);
        }
        // The small renderer is created here, after mActivity is assigned, because it needs the
        // activity as its context.
        smallRender = new AVChatSurfaceViewRenderer(mActivity);
    }

}
