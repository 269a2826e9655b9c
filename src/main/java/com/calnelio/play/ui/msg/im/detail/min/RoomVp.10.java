package com.calnelio.play.ui.msg.im.detail.min;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.calnelio.nim.login.utils.ImageAcceptView;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.audio.AVChatSoundPlayer;
import com.calnelio.play.common.dialog.EnterCloseDialogFragment;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppConfigKits;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.ContextChecker;
import com.calnelio.play.common.utils.DensityUtil;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.utils.VibrateKits;
import com.calnelio.play.common.widget.banner.BannerView;
import com.calnelio.play.http.request.Tracker;
import com.calnelio.play.ui.msg.im.detail.ChargeContract;
import com.calnelio.play.ui.msg.im.detail.ChargePresenter;
import com.calnelio.play.ui.msg.im.detail.call.FaceTimeAdapter;
import com.calnelio.play.ui.msg.im.detail.call.PermissionPageUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Call screen view used while a voice or video call is waiting and in progress; presenter results
 * arrive through ChargeContract.View.
 */
public class RoomVp extends FrameLayout implements ChargeContract.View {

    private int state;
    private String account;

    private boolean isOneKeyVoice;

    private String price;

    private String headImg, userName;

    private AVChatData avChatData;

    private boolean destroyRTC = false;

    private ChatRoomActivity mActivity;

    private boolean mIsInComingCall = false;

    private boolean isHaveAccept;

    public long startTime = 0;

    private FaceTimeAdapter mFaceTimeAdapter;

    private AVChatCameraCapturer mVideoCapturer;

    private int age = 0;

    private String city = "";

    private CheckBox tvAudioMute;

    private TextView tvPriceNum;

    private TextView tvSwitchAudioToVideo;

    private LinearLayout llPriceCall;

    private TextView tv4;

    private ChargePresenter mPresenter;

    private long mAvChatDataChatId = 0;


    private Intent intent;

    public String isNewVersion;

    public String isMalePay;

    private volatile boolean needRelease = false;

    private boolean isStart = false;

    @BindView(R.id.surface_big_view)
    AVChatSurfaceViewRenderer bigView;

    @BindView(R.id.btn_close_popup)
    Button btnPopupClose;

    @BindView(R.id.btn_call_recharge)
    Button btnRecharge;

    @BindView(R.id.iv_answer)
    ImageAcceptView ivAnswer;

    @BindView(R.id.iv_change_user)
    ImageAcceptView ivChangeUser;

    @BindView(R.id.iv_hang_up)
    ImageView ivHangUp;

    @BindView(R.id.iv_user_icon)
    ImageView ivUserIcon;

    @BindView(R.id.iv_gift_send_auto)
    TextView iv_gift_send_auto;

    @BindView(R.id.ll_2)
    LinearLayout ll2;

    @BindView(R.id.ll_min_auto)
    LinearLayout ll_min_auto;

    @BindView(R.id.view_pager_pic)
    BannerView mBannerView;

    @BindView(R.id.view)
    View popupView;

    @BindView(R.id.recycler_message_auto)
    RecyclerView recycler_message_auto;

    @BindView(R.id.surface_small_view)
    LinearLayout smallView;

    @BindView(R.id.svg_send_gift)
    SVGAImageView svg_send_gift;

    @BindView(R.id.tv_answer)
    TextView tvAnswer;

    @BindView(R.id.tv_bubble)
    TextView tvBubble;

    @BindView(R.id.tv_call_title)
    TextView tvCallTitle;

    @BindView(R.id.tv3)
    TextView tvCallTypeTitle;

    @BindView(R.id.tv_city)
    TextView tvCity;

    @BindView(R.id.tv2)
    TextView tvPopupContent;

    @BindView(R.id.tv1)
    TextView tvPopupTitle;

    @BindView(R.id.tv_sex_and_age)
    TextView tvSexAndAge;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.view_pic_bg)
    View viewPicBg;

    @BindView(R.id.wait_answer_layout)
    View waitLayout;

    private long waitTime = 0;


    @BindView(R.id.rv_banner)
    Banner rv_banner;

    public interface EnterRoomCallBack {

        void enterFromMini();

        void enterFromNormal();

    }

    u7.c_2 mDisposable;

    @BindView(R.id.tv_huang_up)
    TextView tv_huang_up;

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    private final ArrayList<IMMessage> mIMMessages = new ArrayList<>();

    private String mOrderId = "";

    public void initWait() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        // Balance data is requested here only when the combination API is off.
        if (!AppConfigKits.INSTANCE.isUseCombinationApi()) {
            mPresenter.diamondAndCharge(AppContext.getInstance().getCurrentUserId());
        }
        String type = state == AVChatType.VIDEO.getValue() ? "视频邀请" : "语音邀请";
        if (mIsInComingCall) {
            Tracker.getInstance().operationPoint(avChatData.getAccount(), type, "无", "被呼");
            if (ContextChecker.check(mActivity) && AppUtils.isFemale()) {
                VibrateKits.vibrate(true);
            }
        } else {
            Tracker.getInstance().operationPoint(account, type, "无", "拨打");
        }
        llPriceCall = waitLayout.findViewById(R.id.ll1);
        // Marks when waiting began.
        waitTime = System.currentTimeMillis();
        LogKit.e("等待时间:  " + TimeUtils.milliseconds2String(waitTime));
        tvAudioMute = findViewById(R.id.check_close_mute);
        tvPriceNum = findViewById(R.id.tv_price_num);
        tvSwitchAudioToVideo = findViewById(R.id.tv_switch_audio_to_video);
        tvSwitchAudioToVideo.setOnClickListener(this::onSwitchAudioToVideoClick);
        tv4 = findViewById(R.id.tv4);
        tvAudioMute.setOnClickListener(this::onAudioMuteClick);
        if (TextUtils.isEmpty(isNewVersion)) {
            // With no isNewVersion value, an incoming call to a non-female user loads the approve
            // list instead of a price conversion.
            if (mIsInComingCall) {
                if (!AppUtils.isFemale()) {
                    mPresenter.userApproveListCase();
                } else {
                    mPresenter.diamondToCrystal(price);
                }
            } else {
                mPresenter.diamondToCrystal(price);
            }
        } else {
            // isMalePay decides which side sees the raw diamond price and which side gets a
            // converted figure from the presenter: with "1" the callee sees diamonds, otherwise
            // the caller does.
            if (TextUtils.equals(isMalePay, "1")) {
                if (mIsInComingCall) {
                    tvPriceNum.setText(price + "钻");
                } else {
                    mPresenter.diamondToCrystal(price);
                }
            } else {
                if (mIsInComingCall) {
                    mPresenter.diamondToCrystal(price);
                } else {
                    tvPriceNum.setText(price + "钻");
                }
            }
        }
        // 免费接通
        if (!TextUtils.isEmpty(price) && price.equals("0")) {
            tvPriceNum.setText("免费");
            tv4.setVisibility(View.INVISIBLE);
        }
        ll2.setVisibility(GONE);
        btnPopupClose.setOnClickListener(this::onPopupCloseClick);

        // 每秒计时一次，共5次
        t7.g_2.r(0L, 1L, TimeUnit.SECONDS).K(5L).J(l8.a_2.b()).w(s7.b_2.c())
                .H(this::onWaitTick, RoomVp::onWaitTickError, this::onWaitTickComplete);
        ivAnswer.setOnClickListener(this::onAnswerClick);

        ivHangUp.setOnClickListener(this::onHangUpClick);

        tv_huang_up.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handUpVoid();
            }
        });
        /*是打出去*/
        if (!mIsInComingCall) {
            ivAnswer.setVisibility(GONE);
            tvAnswer.setVisibility(GONE);
            /*切换视频功能*/
            if (state == AVChatType.VIDEO.getValue()) {
                if (!AppUtils.isFemale() && MMKVUtils.getBoolean("switchVideo", false)) {
                    // Only for outgoing video calls by non-female users when the switchVideo flag
                    // is on. The stored value is in seconds, e.g. 15 gives a 15000 ms delay; if it
                    // is missing the delay is 0 and the timeout runs on the next message.
                    new Handler().postDelayed(this::onSwitchVideoTimeout, MMKVUtils.getInt("switchVideoTime", 0) * 1000);
                }
                ivChangeUser.setOnClickListener(this::onChangeUserClick);
            }
        }
        AVChatManager.getInstance().enableRtc();
        AVChatManager.getInstance().setChannelProfile(0);
        GlideImageLoader.loadAdapterCircle(AppContext.getInstance(), StringUtils.getAliImageUrl(headImg, "?x-oss-process=image/resize,w_200,h_200/bright,15/format,webp"), ivUserIcon);
        tvUserName.setText(userName);

        Drawable drawable;
        if (!AppUtils.isFemale()) {
            drawable = getContext().getDrawable(R.mipmap.ic_chat_room_gender_1);
        } else {
            drawable = getContext().getDrawable(R.mipmap.ic_chat_room_gender_2);
        }
        // setCompoundDrawables draws nothing unless bounds are set, so the icon is sized to 8dp
        // square here.
        drawable.setBounds(0, 0, DensityUtil.dp2px(8), DensityUtil.dp2px(8));
        // Age 0 means unknown and hides the badge; the text and icon are still set below.
        if (age == 0) {
            tvSexAndAge.setVisibility(GONE);
        }
        tvSexAndAge.setCompoundDrawables(drawable, null, null, null);

        tvSexAndAge.setText(age + "");
        tvSexAndAge.setBackgroundResource(!AppUtils.isFemale() ? R.drawable.shape_year_old_msg_bg : R.drawable.shape_year_old_male_msg_bg);

        // The literal string "null" is treated as a missing city. A city is shown only to female
        // users.
        if (TextUtils.isEmpty(city) || "null".equals(city)) {
            tvCity.setVisibility(GONE);
        } else {
            tvCity.setVisibility(AppUtils.isFemale() ? VISIBLE : GONE);
            tvCity.setText(city);
        }
        if (state == AVChatType.VIDEO.getValue()) {
            tvCallTitle.setText(mIsInComingCall ? "邀请你进行视频通话" : "等待对方接听中...");
            /**
             * 设置分辨率
             */

            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_QUALITY, 5);
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_PREVIEW_QUALITY, 5);
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true);
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER_NEW, true);
            AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, true);


            AVChatManager.getInstance().enableVideo();
            // The capturer is created once and reused if initWait runs again, so
            // setupVideoCapturer is not repeated.
            if (mVideoCapturer == null) {
                mVideoCapturer = AVChatVideoCapturerFactory.createCamera2Capturer(true, false);
                AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);
            }
            AVChatManager.getInstance().setupLocalVideoRender(this.bigView, false, 2);
            AVChatManager.getInstance().startVideoPreview();

            if (this.smallView != null) this.smallView.setVisibility(View.INVISIBLE);

            initBeauty();

        } else {
            tvCallTitle.setText(mIsInComingCall ? "邀请你进行语音通话" : "等待对方接听中...");
            popupView.setVisibility(INVISIBLE);
            tvPopupTitle.setVisibility(INVISIBLE);
            tvPopupContent.setVisibility(INVISIBLE);
            btnPopupClose.setVisibility(INVISIBLE);

            bigView.setVisibility(GONE);
            if (smallView != null) {
                smallView.setVisibility(GONE);
            }
            tvCallTypeTitle.setText(R.string.avchat_audio_chat);


            mBannerView.setVisibility(VISIBLE);
            viewPicBg.setVisibility(VISIBLE);

            CheckBox checkBox = (CheckBox) findViewById(R.id.check_mic_close);
            checkBox.setOnCheckedChangeListener(this::onMicCloseCheckedChanged);
        }


        if (mIsInComingCall) {
            if (isOneKeyVoice) {
                showIncomingCall(avChatData);
                if (ContextChecker.check(AppContext.context())) {
                    AppUtils.umengEventObject(AppContext.context(), UmengEvent.EVEN_VIDEO_MATCH_SUCCESS);
                }
            }
        } else {
            if (!AppUtils.isFemale()) {
                mPresenter.callUserCount(account);
            }
            // Any state other than the audio value is dialled as a video call.
            outGoingCalling(price, account, state == AVChatType.AUDIO.getValue() ? AVChatType.AUDIO : AVChatType.VIDEO);
        }
        if (mIsInComingCall) {
            // The card count is stored as a string and parsed as an int; the default "0" hides the
            // bubble. The bubble is shown only on video calls.
            if (Integer.parseInt(MMKVUtils.getString("videoCardNum", "0")) > 0) {
                if (tvBubble != null) {
                    // 是否剩余视频卡数量 >0
                    if (state == AVChatType.VIDEO.getValue()) {
                        tvBubble.setVisibility(VISIBLE);
                    }
                }
            } else {
                if (tvBubble != null) {
                    tvBubble.setVisibility(GONE);
                }
            }
            // One-key voice calls play no ring or connecting tone.
            if (!isOneKeyVoice) {
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
            }
        } else {
            if (!isOneKeyVoice) {
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
            }
        }
        receiveNoBalance();
        receiveMsgShowGiftEnter();
        receiveMsgSnatshot();
        animalSvgaReceive();
        btnRecharge.setOnClickListener(this::onRechargeClick);
        svg_send_gift.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.umengEventObject(AppContext.context(), UmengEvent.EVEN_VIDEO_GIFT_HINT_CLICK);
                showGiftPop();
            }
        });
        recycler_message_auto.setLayoutManager(new LinearLayoutManager(getContext()));
        mFaceTimeAdapter = new FaceTimeAdapter(getContext(), mIMMessages);
        recycler_message_auto.setAdapter(mFaceTimeAdapter);

        iv_gift_send_auto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gift taps are ignored once the view has no activity.
                if (mActivity == null) return;
                showGiftPop();
            }
        });

        ll_min_auto.setOnClickListener(this::onMinWindowClick);
        firstReport();
    }

    // 匹配字符串是否为纯数字
    public boolean isNumeric(String str) {
        if (str == null || "".equals(str.trim())) {
            return false;
        }
        String regex = "^[0-9]*$";
        return str.matches(regex);
    }

    /**
     * The global call flag and needRelease are set before render and video teardown, and isStart
     * is cleared, all before hangUp runs.
     */
    public void manualHangUp(int requestCode) {
        isNoBanlanceReport();
        Constants.AV_CHAT_STATUS = false;
        needRelease = true;
        destroyFuRenderder();
        isStart = false;
        releaseVideo();
        hangUp(requestCode);
        AppUtils.umengEventObject(mActivity, "even_chat_video_active_stop");
    }

    public void onBackPressed() {
        if (mActivity == null) return;
        // From API 23, minimizing needs overlay permission; without it a dialog offers the
        // settings page instead of minimizing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(mActivity)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ContextChecker.check(mActivity)) {
                        EnterCloseDialogFragment fragment = mActivity.showEnterClose(getResources().getString(R.string.float_window_tip), "关闭", "去设置");
                        fragment.setClose(false);
                        fragment.setOnClickListener((view) -> {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getContext().getPackageName()));
                            if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                if (mActivity != null) {
                                    // Request code 291 must match whatever handles this activity
                                    // result.
                                    mActivity.startActivityForResult(intent, 291);
                                }
                            } else {
                                // Used when no activity can handle the overlay settings intent.
                                new PermissionPageUtils(getContext()).jumpPermissionPage();
                            }
                        });
                    }
                }
            }, 0);
        } else {
            // Only minimizes while the timer subscription is live and the call has connected
            // (startTime > 0).
            if (mDisposable != null && !mDisposable.isDisposed() && startTime > 0) {
                showMinWindow();
            }
        }
    }

    public void onHangUp(int requestCode) {
        rv_banner.destroy();
        if (mIsInComingCall) {
            VibrateKits.stop();
        }
        // Every call reaches this guard, so the banner and vibration teardown above can run more
        // than once; the RTC teardown below runs only on the first call, because destroyRTC is set
        // right after disableRtc.
        if (destroyRTC) {
            return;
        }
        AVChatSoundPlayer.instance().stop();

        AVChatManager.getInstance().disableRtc();
        destroyRTC = true;
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // startTime stays 0 until the call connects, so unconnected calls report nothing. The
        // duration is in milliseconds, e.g. start 1000000 and end 1065000 send "65000"; the chat
        // id is sent as "0" if it was never set.
        if (startTime != 0) {
            mPresenter.userConnectEnd("" + mAvChatDataChatId, new Date().getTime() - startTime + "");
        }

        // An absent EXTRA_GENDER counts as "1"; any other value, or a call that was never
        // accepted, destroys the room with no popup.
        if (MMKVUtils.getString("EXTRA_GENDER", "1").equals("1")) {
            if (isHaveAccept) {
                // The comment popup is shown here only when no floating window service is running
                // and the activity is still alive; otherwise it waits until the room is re-entered
                // from the mini window.
                if (!MinFloatServer.isServiceRunning() && mActivity != null && !mActivity.isDestroyed()) {
                    popupComment();
                } else {
                    ChatRoomManager.getInstance().enterFromMini(new EnterRoomCallBack() {
                        @Override
                        public void enterFromMini() {
                            popupComment();
                        }

                        @Override
                        public void enterFromNormal() {
                            // A normal re-entry drops this callback, so the popup never appears
                            // for that path.
                            EnterRoomCallBackUtils.removeEnterRoomCallBack(this);
                        }
                    });
                }
            } else {
                ChatRoomManager.getInstance().destroyRoom();
            }
        } else {
            ChatRoomManager.getInstance().destroyRoom();
        }
    }

    @Override
    public void orderId(String orderId) {
        mOrderId = orderId;
    }

}
