package com.calnelio.play.ui.msg.im.detail.min;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.calnelio.component.base.time.Interval;
import com.calnelio.nim.login.utils.ImageAcceptView;
import com.calnelio.play.common.UpdateIntimateEvent2;
import com.calnelio.play.common.bean.ChargeFemaleBean;
import com.calnelio.play.common.bean.ChatRecharge;
import com.calnelio.play.common.bean.ChatRoomBalanceBean;
import com.calnelio.play.common.bean.GiftBean;
import com.calnelio.play.common.bean.NoBalanceMsgBean;
import com.calnelio.play.common.bean.UserChatInfoBean;
import com.calnelio.play.common.dialog.OneClickGiftDialog;
import com.calnelio.play.common.dialog.RenewVideoDialog;
import com.calnelio.play.common.rx.RxManage;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.SpanUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.widget.IndexerView;
import com.calnelio.play.common.widget.banner.BannerView;
import com.calnelio.play.common.widget.gift.ChatRoomLuckyGiftLayout;
import com.calnelio.play.common.widget.gift.SVGAAnimateLoader;
import com.calnelio.play.common.widget.svga.SVGADispatcher;
import com.calnelio.play.common.widget.svga.SVGAPlayerListener;
import com.calnelio.play.ui.msg.im.detail.ChargeContract;
import com.calnelio.play.ui.msg.im.detail.ChargeModel;
import com.calnelio.play.ui.msg.im.detail.ChargePresenter;
import com.calnelio.play.ui.msg.im.detail.call.EndCommentAdapter;
import com.calnelio.play.ui.msg.im.detail.call.FaceTimeAdapter;
import com.calnelio.play.ui.msg.im.detail.gift.GiftAttachment;
import com.calnelio.play.ui.msg.im.detail.min.adpter.ActivityImageAdapter;
import com.faceunity.FURenderer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

import event.AppEventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import app.util.JsonUtils;
import notification.Notifier;
import org.jetbrains.annotations.Nullable;

/**
 * The call room view. It binds the call, recharge, beauty and gift widgets and acts as the view
 * side of ChargeContract.
 */
public class RoomVp extends FrameLayout implements ChargeContract.View {


    private static final String TAG = "RoomVpTag";

    private final static int INTIMACY_GUARD_THRESHOLD = 100;    //亲密度门槛
    private static final int SDK_PAY_FLAG = 1;
    private static final int SKIP_FRAME_COUNT = 5;
    private String priceTitle;
    private String price;
    private int age = 0;
    private String city = "";
    private String headImg;
    private String userName;
    private String mIntimate = "";

    private String otherUserId = "";
    @BindView(com.calnelio.play.R.id.iv_user_icon)
    ImageView ivUserIcon;
    @BindView(com.calnelio.play.R.id.tv_user_name)
    TextView tvUserName;
    @BindView(com.calnelio.play.R.id.tv_sex_and_age)
    TextView tvSexAndAge;
    @BindView(com.calnelio.play.R.id.tv_city)
    TextView tvCity;
    @BindView(com.calnelio.play.R.id.rv_banner)
    com.youth.banner.Banner rv_banner;
    @BindView(com.calnelio.play.R.id.view_pager_pic)
    BannerView mBannerView;
    @BindView(com.calnelio.play.R.id.tv_call_time)
    TextView tvCallTime;
    @BindView(com.calnelio.play.R.id.tv_wait_hangup)
    TextView tv_wait_hangup;
    @BindView(com.calnelio.play.R.id.tv_connect_time)
    TextView tv_connect_time;
    @BindView(com.calnelio.play.R.id.surface_big_view)
    com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer bigView;
    @BindView(com.calnelio.play.R.id.surface_small_view)
    LinearLayout smallView;
    private AVChatSurfaceViewRenderer smallRender;
    @BindView(com.calnelio.play.R.id.tv_call_title)
    TextView tvCallTitle;
    @BindView(com.calnelio.play.R.id.tv_bubble)
    TextView tvBubble;
    @BindView(com.calnelio.play.R.id.tv_bubble1)
    TextView tvBubble1;
    @BindView(com.calnelio.play.R.id.iv_hang_up)
    ImageView ivHangUp;
    @BindView(com.calnelio.play.R.id.iv_answer)
    ImageAcceptView ivAnswer;
    @BindView(com.calnelio.play.R.id.iv_change_user)
    ImageAcceptView ivChangeUser;
    @BindView(com.calnelio.play.R.id.tv_answer)
    TextView tvAnswer;
    @BindView(com.calnelio.play.R.id.tv_huang_up)
    TextView tv_huang_up;
    @BindView(com.calnelio.play.R.id.tv1)
    TextView tvPopupTitle;
    @BindView(com.calnelio.play.R.id.tv2)
    TextView tvPopupContent;
    @BindView(com.calnelio.play.R.id.tv3)
    TextView tvCallTypeTitle;
    @BindView(com.calnelio.play.R.id.face_time_layout)
    View faceTimeLayout;
    @BindView(com.calnelio.play.R.id.wait_answer_layout)
    View waitLayout;

    @BindView(com.calnelio.play.R.id.btn_call_recharge)
    Button btnRecharge;
    @BindView(com.calnelio.play.R.id.btn_close_popup)
    Button btnPopupClose;
    @BindView(com.calnelio.play.R.id.cl_recharge_bg)
    ConstraintLayout cl_recharge_bg;
    @BindView(com.calnelio.play.R.id.iv_guard)
    AppCompatImageView iv_guard;
    @BindView(com.calnelio.play.R.id.tv_last_time_title)
    TextView tvLastTimeTitle;
    @BindView(com.calnelio.play.R.id.tv_recharge_content)
    TextView tv_recharge_content;
    @BindView(com.calnelio.play.R.id.tv_recharge)
    TextView tv_recharge;
    @BindView(com.calnelio.play.R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(com.calnelio.play.R.id.ll_activity)
    LinearLayout ll_activity;
    @BindView(com.calnelio.play.R.id.index_dot)
    IndexerView index_dot;
    private TextView tv_time_remain;
    @BindView(com.calnelio.play.R.id.iv_svga)
    SVGAImageView ivSvga;
    @BindView(com.calnelio.play.R.id.view)
    View popupView;
    PopupWindow popupWindow;
    PopupWindow popupRecharge;

    @BindView(com.calnelio.play.R.id.view_pic_bg)
    View viewPicBg;
    @BindView(com.calnelio.play.R.id.iv_send_tip)
    ImageView iv_send_tip;
    @BindView(com.calnelio.play.R.id.ll_2)
    LinearLayout ll2;
    private FaceTimeAdapter mFaceTimeAdapter;
    private ActivityImageAdapter activityImageAdapter;
    private RecyclerView mRecyclerMessage;
    @BindView(com.calnelio.play.R.id.svg_send_gift)
    SVGAImageView svg_send_gift;
    @BindView(com.calnelio.play.R.id.iv_blind_box)
    AppCompatImageView iv_blind_box;
    @BindView(com.calnelio.play.R.id.tv_blind_box)
    AppCompatTextView tv_blind_box;
    @BindView(com.calnelio.play.R.id.fl_blind_box)
    FrameLayout fl_blind_box;
    @BindView(com.calnelio.play.R.id.frame_layout)
    FrameLayout mFrameLayout;
    @BindView(com.calnelio.play.R.id.recycler_message_auto)
    RecyclerView recycler_message_auto;
    @BindView(com.calnelio.play.R.id.iv_send_tip_auto)
    ImageView iv_send_tip_auto;
    @BindView(com.calnelio.play.R.id.ll_min_auto)
    LinearLayout ll_min_auto;
    @BindView(com.calnelio.play.R.id.iv_gift_send_auto)
    TextView iv_gift_send_auto;
    /**
     * The dialog is held weakly, so get() can return null once it has been collected.
     */
    WeakReference<OneClickGiftDialog> oneClickGiftDialog = null;
    private EndCommentAdapter mEndCommentAdapter;
    private boolean isHaveSendGift = false;
    private boolean isActive = false;
    private AVChatData avChatData;
    private long mAvChatDataChatId = 0L;
    private ChatRecharge mChatRecharge;
    private ChatRoomBalanceBean mChatRoomBalanceBean;
    private ChargeFemaleBean mChargeFemaleBean;
    private NoBalanceMsgBean mNoBalanceMsgBean;
    private boolean isNoBalance = false;
    private boolean destroyRTC = false;
    /**
     * volatile so that a write on one thread is seen by reads on other threads without extra
     * locking.
     */
    private volatile boolean needRelease = false;
    private boolean mIsInComingCall = false;
    private boolean mIsFirstFrame = true;
    private int mFrameRotation = 90;
    private int mSkippedFrames;
    private byte[] mI420Byte;
    private byte[] mReadback;
    private FURenderer mFURenderer;
    private AVChatCameraCapturer mVideoCapturer;
    private Handler mVideoEffectHandler;
    private int faceStatus;
    public boolean isRender = false;
    public long startTime = 0L;
    private long waitTime = 0L;
    RxManage mRxManage = new RxManage();
    private ChargeModel mModel;
    private ChargePresenter mPresenter;
    private UserChatInfoBean mUserChatInfoBean;
    private Intent intent;
    private List<String> bannerUrls;
    private boolean acceptSwitch;

    private boolean isIntimateNotOver100;

    /**
     * Play queue for gift animations. Index 0 is the gift currently playing or about to play.
     */
    private ArrayList<GiftBean.GiftListBean> mGiftListPlayer = new ArrayList<>();
    private TimeCallBack mCallBack;
    private ExitRoomCallBack roomCallBack;
    private ChatRoomActivity mActivity;
    public RenewVideoDialog mRenewVideoDialog;
    private String account;
    private int state;
    private String callActive;
    private String from = "";
    public String mWhoHangUp = "";

    private Interval interval;
    private boolean isNoAsk;
    private FragmentManager mFragmentManager;
    private boolean isHaveAccept;

    private Notifier notifier;

    public String isNewVersion;
    private TextView tvFaceTime;
    private TextView tvPriceNum;
    private LinearLayout llPriceCall;
    private TextView tv4;
    private CheckBox tvAudioMute;
    private TextView tvSwitchAudioToVideo;
    private boolean isSwitchVideo = false;
    private boolean isReceiveSwitch = false;
    private boolean isOneKeyVoice;


    public interface ExitRoomCallBack {
        void exitSuccess();

        void doFront();
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                // Expects msg.obj to be the elapsed-seconds value as a String; other message codes
                // are ignored.
                case SDK_PAY_FLAG: {
                    String time = (String) msg.obj;

                    // The last-time labels are shown only while the recharge panel is not visible,
                    // so the two never overlap.
                    int visibility = cl_recharge_bg.getVisibility();
                    tvLastTime.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                    tvLastTimeTitle.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);

                    // Counts down from 59, so a message carrying "10" shows 49. msg.obj must be a
                    // String holding a plain integer, or parseInt throws NumberFormatException.
                    tvLastTime.setText((59 - Integer.parseInt(time)) + "");
                    // tvLastTime is already updated before this return, so a missing
                    // tv_time_remain only skips the styled "remaining seconds" text.
                    if (tv_time_remain == null) return;
                    SpanUtils.with(tv_time_remain)
                            .append("剩余")
                            .append((59 - Integer.parseInt(time)) + "").setForegroundColor(Color.parseColor("#F3435F"))
                            .append("秒")
                            .create();
                }
                break;
            }
        }

    };
    /**
     * The backing list for mFaceTimeAdapter. Items are only appended here and the adapter is
     * notified of each insert.
     */
    private final ArrayList<IMMessage> mIMMessages = new ArrayList<>();
    u7.c_2 mDisposable;
    private u7.c_2 mDisposableNoBalance;

    private SeekBar sbBeautyWhite = null;
    private SeekBar sbBeautySkin = null;
    private SeekBar sbBeautyFace = null;
    private SeekBar sbBeautyRed = null;
    private SeekBar sbBeautyEye = null;

    /**
     * 美颜参数调节，松手后保存配置
     */
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Changes made before the renderer exists are not applied. They are still saved when
            // the touch ends.
            if (mFURenderer == null) return;
            switch (seekBar.getId()) {
                case com.cheey.tcqy.R.id.sb_beauty_eye:
                    // Progress is divided by 100, so progress 50 sets the eye level to 0.5.
                    mFURenderer.onEnlargeEyeSelected(progress / 100.0F);
                    break;
                case com.cheey.tcqy.R.id.sb_beauty_face:
                    mFURenderer.onCheekThinSelected(progress / 100.0F);
                    break;
                case com.cheey.tcqy.R.id.sb_beauty_red:
                    // Red and white are scaled by 2 as well, so progress 50 gives 1.0 and progress
                    // 100 gives 2.0.
                    mFURenderer.onRedLevelSelected(progress / 100.0F * 2.0F);
                    break;
                case com.cheey.tcqy.R.id.sb_beauty_skin:
                    mFURenderer.onBlurLevelSelected(progress / 100.0F);
                    break;
                case com.cheey.tcqy.R.id.sb_beauty_white:
                    mFURenderer.onColorLevelSelected(progress / 100.0F * 2.0F);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The configuration is saved once, when the finger is released, not on every progress
            // step.
            saveBeautyConfig();
        }
    };
    private boolean isOpenBeauty = true;

    /**
     * 收到对方消息：同步亲密度，并播放礼物动画
     */
    Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // The instanceof test already fails for a null attachment, so only non-null
            // GiftAttachment messages pass.
            List<IMMessage> giftMessages = messages.stream()
                    .filter(message -> message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null
                            && message.getAttachment() instanceof GiftAttachment)
                    .collect(Collectors.toList());
            if (giftMessages.size() > 0) {
                // The filtered list is reversed so that get(0) is the newest gift in the batch.
                // Only the filtered copy is reversed; the incoming list keeps its order.
                Collections.reverse(giftMessages);
                Map<String, Object> remoteExtension = giftMessages.get(0).getRemoteExtension();
                if (remoteExtension != null && remoteExtension.get("intimate") != null) {
                    // Concatenating with "" turns any stored value into its string form. For
                    // example, the number 120 becomes "120".
                    String intimate = "" + remoteExtension.get("intimate");
                    AppEventBus.get(UpdateIntimateEvent2.class).post(new UpdateIntimateEvent2(intimate));
                }
            }
            LogKit.i("RoomVpTag newMessages : %s", JsonUtils.toJson(giftMessages));
            LogKit.i("RoomVpTag message : %s", JsonUtils.toJson(messages));
            // Only the last message of the batch is shown and animated. Earlier messages in the
            // same batch never reach mIMMessages or the gift queue.
            IMMessage lastMessage = messages.get(messages.size() - 1);
            // Messages whose sender differs from account stop here. For them, mIntimate below is
            // not updated either; only the RxBus post above has run.
            if (!lastMessage.getFromAccount().equals(account)) return;

            if (lastMessage.getMsgType() == MsgTypeEnum.custom && lastMessage.getAttachment() instanceof GiftAttachment) {
                mIMMessages.add(lastMessage);
                // The message is appended before the adapter is notified, so the inserted position
                // refers to an item that already exists.
                notifyItemInserted(mFaceTimeAdapter, mIMMessages);
                GiftAttachment msgAttachment = (GiftAttachment) lastMessage.getAttachment();
                if (msgAttachment != null) {
                    if (msgAttachment.getGiftListBean() != null) {
                        // Any running animation is stopped before a new gift is handled. The view
                        // stays visible only when the new gift has an animation URL.
                        if (TextUtils.isEmpty(msgAttachment.getGiftListBean().getAnimateUrl())) {
                            ivSvga.stopAnimation(true);
                            ivSvga.setVisibility(View.GONE);
                        } else {
                            ivSvga.stopAnimation(true);
                            ivSvga.setVisibility(View.VISIBLE);
                        }
                    }
                    if (msgAttachment.getGiftListBean().getBoxGiftBean() != null) {
                        // 盲盒礼物：先播开盒动画，再播礼物动画
                        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -1);
                        ChatRoomLuckyGiftLayout giftLayout = new ChatRoomLuckyGiftLayout(mActivity);
                        mFrameLayout.addView(giftLayout, params);
                        if (!TextUtils.isEmpty(msgAttachment.getGiftListBean().getAnimateUrl())) {
                            // The lottie flag is set only when the gift also carries its own
                            // animation URL.
                            msgAttachment.showLottieAnim = true;
                        }
                        giftLayout.setOnDismissListener(new ChatRoomLuckyGiftLayout.OnDismissListener() {
                            @Override
                            public void onDismiss(int type) {
                                // On dismiss the layout is cleared and detached, so each blind-box
                                // gift adds a new layout and removes it again.
                                if (giftLayout != null) {
                                    giftLayout.clear();
                                    if (mFrameLayout != null) {
                                        mFrameLayout.removeView(giftLayout);
                                    }
                                }
                            }

                            @Override
                            public void playLottieGiftAnim() {
                                GiftBean.GiftListBean giftListBean = msgAttachment.getGiftListBean();
                                if (giftListBean != null && !TextUtils.isEmpty(giftListBean.getAnimateUrl())) {
                                    ivSvga.setCallback(new SVGACallback() {
                                        @Override
                                        public void onFinished() {
                                            if (mGiftListPlayer.size() > 0) {
                                                mGiftListPlayer.remove(0);
                                            }
                                            if (ivSvga != null) {
                                                ivSvga.stopAnimation(true);
                                                ivSvga.setVisibility(View.GONE);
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
                                    // In the blind-box path the gift is queued, but it is started
                                    // only if the view is idle. Its onFinished hides the view
                                    // without starting any queued item.
                                    mGiftListPlayer.add(giftListBean);
                                    if (!ivSvga.isAnimating()) {
                                        SVGADispatcher.getInstance().setSVGA(ivSvga,
                                                StringUtils.getAliImageUrl(giftListBean.getAnimateUrl(), ""), true);
                                    }
                                }
                                if (giftLayout != null) {
                                    giftLayout.clear();
                                }
                            }
                        });
                        // A null result means the box animation file is not available locally. The
                        // layout starts only after the download succeeds; on error it stays added
                        // to mFrameLayout without being started.
                        if (SVGAAnimateLoader.getInstance().checkGiftAnimFile(msgAttachment.mBoxGiftBean.getAnimationName()) == null) {
                            downloadGiftFile(msgAttachment.mBoxGiftBean.getAnimationName(), new SVGAPlayerListener() {
                                @Override
                                public void onError(int code) {
                                    LogKit.i("TAG", "download:onError");
                                }

                                @Override
                                public void onSuccess(@Nullable SVGAImageView view) {
                                    LogKit.i("TAG", "download:onSuccess");
                                    giftLayout.start(msgAttachment);
                                }
                            });
                        } else {
                            giftLayout.start(msgAttachment);
                        }
                    } else {
                        // 普通礼物：排队依次播放
                        ivSvga.setCallback(new SVGACallback() {
                            @Override
                            public void onFinished() {
                                if (mGiftListPlayer.size() > 0) {
                                    mGiftListPlayer.remove(0);
                                }
                                if (ivSvga != null) {
                                    ivSvga.stopAnimation(true);
                                    if (mGiftListPlayer.size() == 0) {
                                        ivSvga.setVisibility(View.GONE);
                                    } else {
                                        ivSvga.setVisibility(View.VISIBLE);
                                        SVGADispatcher.getInstance().setSVGA(ivSvga,
                                                StringUtils.getAliImageUrl(mGiftListPlayer.get(0).getAnimateUrl(), ""), true);
                                    }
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
                        // The gift joins the queue. If nothing is playing, this gift is the one
                        // started, and it is now the head. Otherwise it waits for onFinished to
                        // reach it.
                        mGiftListPlayer.add(msgAttachment.getGiftListBean());
                        if (!ivSvga.isAnimating()) {
                            SVGADispatcher.getInstance().setSVGA(ivSvga,
                                    StringUtils.getAliImageUrl(msgAttachment.getGiftListBean().getAnimateUrl(), ""), true);
                        }
                    }
                }
            }
            // If the extension has no "intimate" key, "" + null stores the text "null" in
            // mIntimate rather than leaving it empty.
            if (lastMessage.getRemoteExtension() != null) {
                mIntimate = "" + lastMessage.getRemoteExtension().get("intimate");
            }
        }
    };

    public String isMalePay;
}
