/*
 * Hosts one NIM audio or video call in a FrameLayout, from ringing through the post-call rating,
 * and serves as the ChargeContract view that ChargePresenter calls back into. A bindWithAct
 * overload stores the peer, price, call type and AVChatData; initWait then builds the waiting
 * screen, enables RTC, and either places the call or waits for the answer button. Once
 * registerObserves(true) has run, the SDK's state, hang-up, callee-ack, control, timeout and
 * phone-call observers drive acceptance, call timers, gift animations and the voice-to-video
 * handshake. Fields such as waitTime, startTime, state, avChatData and destroyRTC carry the call's
 * progress between these callbacks and into the duration reports sent through AppUtils. Hang-up
 * paths release the beauty renderer and video, disable RTC once, and then show the rating popup or
 * destroy the room; fireToDestroy unregisters everything when the view is discarded.
 */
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
import org.jetbrains.annotations.Nullable;
import android.media.AudioManager;
import android.os.Looper;
import android.util.Pair;
import android.widget.Toast;
import com.calnelio.play.AppContext;
import com.calnelio.play.common.bean.ActivityListBean;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.utils.VibrateKits;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;
import java.util.LinkedList;
import avchat.AvChatStateListener;
import app.util.ToastKit;
import android.content.Context;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import call.ConnectMediaType;
import com.calnelio.play.R;
import com.calnelio.play.common.audio.AVChatSoundPlayer;
import com.calnelio.play.common.bean.AnimalMsgBean;
import com.calnelio.play.common.bean.EvaluateItemBean;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.widget.SavePulseTimeUtils;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.ui.mine.recharge.PayResult;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import android.widget.CompoundButton;
import android.widget.Switch;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.calnelio.play.Constants;
import com.calnelio.play.common.bean.RechargeAliReq;
import com.calnelio.play.common.dialog.EnterCloseDialogFragment;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.utils.ContextChecker;
import com.calnelio.play.common.widget.DialogUtils;
import com.calnelio.play.http.NetInfoProvider;
import com.calnelio.play.http.request.ChatRoomRequest;
import com.calnelio.play.pop.PopPay;
import com.calnelio.play.ui.mine.recharge.RechargeActivity;
import com.tencent.mmkv.MMKV;
import java.math.BigDecimal;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import com.calnelio.play.common.bean.GiftEnterMsgBean;
import com.calnelio.play.common.bean.SnapshotBean;
import com.calnelio.play.ui.home.onekey.ChangeUserActivity;
import com.calnelio.play.ui.mine.recharge.RechargeAdapter;
import com.calnelio.component.base.widget.dialog.BaseDialogFragment;
import com.calnelio.play.common.GuardMsgEvent;
import com.calnelio.play.common.VideoBlindBoxEvent;
import com.calnelio.play.common.bean.BeautifulConfigBean;
import com.calnelio.play.common.bean.UserExtraRewardBean;
import com.calnelio.play.common.dialog.BlindBoxOpeningDialog;
import com.calnelio.play.common.dialog.DialogHelper;
import com.calnelio.play.common.dialog.GuardDialogFragment;
import com.calnelio.play.common.dialog.GuardInviteDialog;
import com.calnelio.play.http.request.UserConfigRequest;
import com.calnelio.play.provider.VideoBlindBoxOpen;
import com.calnelio.play.ui.home.onekey.OneKeyVoiceActivity;
import com.calnelio.play.ui.msg.im.detail.gift.GuardAttachment;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import com.calnelio.play.common.bean.RechargeListBean;
import com.calnelio.play.common.utils.AppConfigKits;
import com.calnelio.play.http.ali_oss.UpPictureBean;
import java.io.File;
import java.io.IOException;
import android.app.Activity;
import android.view.WindowManager;
import com.alipay.sdk.app.PayTask;
import com.calnelio.play.common.bean.PictureListBean;
import com.calnelio.play.common.bean.RechargeAliBean;
import com.calnelio.play.common.bean.RechargeWxBean;
import com.calnelio.play.common.bean.VideoBoxConfig;
import com.calnelio.play.common.dialog.GiftDiamondDialog;
import com.calnelio.play.ui.mine.web.WeChatPayWebActivity;
import com.calnelio.play.ui.mine.web.WebViewActivity;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import screen.ScreenUtils;
import android.os.Bundle;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;
import butterknife.ButterKnife;
import com.calnelio.play.common.widget.indicator.page2.CirclePagerIndicator;
import com.calnelio.play.http.request.Tracker;
import com.calnelio.play.pop.PopGiftGivingTips;
import com.calnelio.play.ui.msg.NimMsgServiceKit;
import com.calnelio.play.ui.msg.im.detail.gift.GiftFragment;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import java.util.Date;
import java.util.HashMap;
import adapter.GiftPagerAdapter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import com.calnelio.play.common.utils.DensityUtil;
import com.calnelio.play.ui.msg.im.detail.call.PermissionPageUtils;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.calnelio.play.common.utils.NimKits;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import timeout.TimeoutObserverManager;
import com.calnelio.nim.login.receiver.PhoneReceiverManager;
import callback.MessageSendCallback;
import android.util.AttributeSet;
import com.calnelio.play.common.bean.ActivityInfoBean;
import com.calnelio.play.common.bean.MineVerBean;
import com.calnelio.play.common.bean.UserCallInfoBean;
import com.calnelio.play.pop.PopWebView;
import com.calnelio.play.ui.msg.im.detail.min.adpter.ActivityBannerAdapter;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import org.jetbrains.annotations.NotNull;
import com.calnelio.play.common.bean.ChatMsgInfoBean;
import com.calnelio.play.common.bean.FemaleCallRuleBean;
import com.calnelio.play.common.bean.IntimateRuleBean;
import com.calnelio.play.common.bean.UserWordBean;
import callback.SendMessageCallback;
import io.reactivex.rxjava3.functions.Function;
import top.zibin.luban.Luban;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

/**
 * Each of the three constructors calls init, which wires the presenter, inflates the call layout
 * and binds views; nothing call-related starts there. A bindWithAct overload must store the peer,
 * price, call type and AVChatData before initWait reads them, and registerObserves(true) must run
 * before any SDK event can reach the observers declared below.
 */
public class RoomVp extends FrameLayout implements ChargeContract.View, ChargePresenter.LuckyGiftView {


    private static final String TAG = "RoomVpTag";

    private final static int INTIMACY_GUARD_THRESHOLD = 100;    //亲密度门槛
    /**
     * The what value that handler matches; onNoBalanceTick builds its countdown messages with what
     * = 1, which equals this constant.
     */
    private static final int SDK_PAY_FLAG = 1;
    private static final int SKIP_FRAME_COUNT = 5;
    private String priceTitle;
    /**
     * The per-call price as a decimal string. requestAnswerPermisstion and onNoBalanceTick pass it
     * to Integer.parseInt, so it has to hold digits only, and a value of exactly "0" replaces the
     * price labels with the free label.
     */
    private String price;
    private int age = 0;
    private String city = "";
    private String headImg;
    private String userName;
    /**
     * The last intimacy value seen, kept as text. sendMessageCharge sets it, and so does a peer
     * message's remote extension, where a missing key gives the string "null".
     */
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
    /**
     * The picture-in-picture renderer that addIntoSmallSizePreviewLayout puts inside smallView.
     * Only the bindWithAct overload that takes isMalePay creates it, so it stays null after the
     * other overloads.
     */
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
    /**
     * Countdown label inside the recharge popup. popupRecharge assigns it and the popup's dismiss
     * listener sets it back to null; handler checks for null before writing to it.
     */
    private TextView tv_time_remain;
    @BindView(com.calnelio.play.R.id.iv_svga)
    SVGAImageView ivSvga;
    @BindView(com.calnelio.play.R.id.view)
    View popupView;
    /**
     * The gift popup. showGiftPop creates it before requesting the list, and giftList fills the
     * existing popup or builds one when it is still null.
     */
    PopupWindow popupWindow;
    PopupWindow popupRecharge;

    @BindView(com.calnelio.play.R.id.view_pic_bg)
    View viewPicBg;
    @BindView(com.calnelio.play.R.id.iv_send_tip)
    ImageView iv_send_tip;
    @BindView(com.calnelio.play.R.id.ll_2)
    LinearLayout ll2;
    private FaceTimeAdapter mFaceTimeAdapter;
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
     * A WeakReference does not stop the reward dialog from being collected once nothing else
     * refers to it.
     */
    WeakReference<OneClickGiftDialog> oneClickGiftDialog = null;
    private EndCommentAdapter mEndCommentAdapter;
    /**
     * Set by the lucky-gift giveGift callback. Once it is true, showTipLayout keeps both gift tips
     * hidden.
     */
    private boolean isHaveSendGift = false;
    /**
     * True once the local user has chosen to hang up. isNoBanlanceReport then skips its report, so
     * a user hang-up is not reported a second time as a balance disconnect.
     */
    private boolean isActive = false;
    private AVChatData avChatData;
    /**
     * Chat id copied from avChatData whenever that is set, and 0 while it is unknown. It is the id
     * passed to hangUp2, accept2, sendControlCommand and every report.
     */
    private long mAvChatDataChatId = 0L;
    private ChatRecharge mChatRecharge;
    private ChatRoomBalanceBean mChatRoomBalanceBean;
    private ChargeFemaleBean mChargeFemaleBean;
    private NoBalanceMsgBean mNoBalanceMsgBean;
    /**
     * Set when onNoBalanceTick hangs up at the last tick of the 60-second low-balance countdown.
     * callHangupObserver then reports with the disconnect flag, and isNoBanlanceReport reports
     * once and clears the flag.
     */
    private boolean isNoBalance = false;
    /**
     * Set right after disableRtc. closeRtc, hangUp and onHangUp return early once it is true, so
     * RTC is disabled only once for this view.
     */
    private boolean destroyRTC = false;
    /**
     * Read in onVideoFrameFilter, which the SDK calls with captured frames, and written by the
     * hang-up paths; volatile makes the write visible to that reader. Once it is true, the
     * first-frame setup of the renderer is skipped.
     */
    private volatile boolean needRelease = false;
    private boolean mIsInComingCall = false;
    private boolean mIsFirstFrame = true;
    /**
     * Rotation of the last frame given to the beauty renderer. A different frameRotation updates
     * the renderer's orientation and sets mSkippedFrames to 5.
     */
    private int mFrameRotation = 90;
    private int mSkippedFrames;
    /**
     * Input and read-back buffers of width * height * 3 / 2 bytes each. They are allocated on the
     * first filtered frame and reused for every later frame; a 640x480 frame gives 460800 bytes
     * each.
     */
    private byte[] mI420Byte;
    private byte[] mReadback;
    private FURenderer mFURenderer;
    private AVChatCameraCapturer mVideoCapturer;
    /**
     * Created on the looper of the thread that delivered the first frame, so destroyFuRenderder
     * can post the renderer's release to that same thread.
     */
    private Handler mVideoEffectHandler;
    /**
     * Face-tracking status reported by the beauty renderer. uploadFilesSuccess sends "1" when it
     * equals 1 and "2" for any other value.
     */
    private int faceStatus;
    /**
     * Becomes true the first time a beautified frame is emitted. Until then handUpVoid ignores
     * hang-up taps on a video call.
     */
    public boolean isRender = false;
    /**
     * Connection time in milliseconds, set by callAckObserver or receive. A value of 0 means the
     * call never connected, and the reports use startTime > 0 to choose their connected values.
     */
    public long startTime = 0L;
    /**
     * Starts as the moment initWait began ringing. On connection, callAckObserver or
     * showIncomingCall rewrite it to the elapsed ring time: a start of 1000000 and a connect at
     * 1004500 leave 4500. Reports read it directly when startTime > 0 and compute now minus
     * waitTime otherwise, then reset it to 0 so the call is reported only once.
     */
    private long waitTime = 0L;
    /**
     * Holds the RxBus subscriptions made by initWait; fireToDestroy clears them.
     */
    RxManage mRxManage = new RxManage();
    private ChargeModel mModel;
    private ChargePresenter mPresenter;
    private UserChatInfoBean mUserChatInfoBean;
    private Intent intent;
    private List<String> bannerUrls;
    /**
     * Set when a voice call has been allowed to become video. addIntoSmallSizePreviewLayout then
     * shows the preview even though avChatData still carries the audio type.
     */
    private boolean acceptSwitch;

    /**
     * Set by userChatInfo when the reported intimacy is below 100. onUpdateIntimateEvent reloads
     * the chat info only while it is true.
     */
    private boolean isIntimateNotOver100;

    /**
     * Queue of gift animations. Index 0 is the gift currently on ivSvga; sends and receipts append
     * to the end, and the onFinished callbacks remove the head and start the next entry.
     */
    private ArrayList<GiftBean.GiftListBean> mGiftListPlayer = new ArrayList<>();
    private TimeCallBack mCallBack;
    private ExitRoomCallBack roomCallBack;
    private ChatRoomActivity mActivity;
    public RenewVideoDialog mRenewVideoDialog;
    private String account;
    /**
     * Call type as an AVChatType value, compared with the AUDIO and VIDEO values throughout.
     * handleCallControl switches it to VIDEO when the peer agrees to a video switch.
     */
    private int state;
    private String callActive;
    private String from = "";
    /**
     * Who ended the call, as sent in the duration report. The value is "1" or "2" chosen by
     * AppUtils.isFemale(); local hang-ups and remote ones (hang-up notice, rejection) pick
     * opposite values.
     */
    public String mWhoHangUp = "";

    /**
     * The running blind-box countdown, or null. startCountdown does nothing while it is set, and
     * hangUp and onBlindBoxDialogDismissed cancel and clear it.
     */
    private Interval interval;
    /**
     * True when some denied permission will no longer show a system rationale. It is passed to the
     * permission tip dialogs.
     */
    private boolean isNoAsk;
    private FragmentManager mFragmentManager;
    /**
     * Set when either side's acceptance is seen. On hang-up, only accepted calls of users whose
     * EXTRA_GENDER is "1" get the rating popup; every other case destroys the room.
     */
    private boolean isHaveAccept;


    /**
     * When empty, initWait chooses the price label from the call direction and the user's gender.
     * Any other value makes the label follow isMalePay.
     */
    public String isNewVersion;
    private TextView tvFaceTime;
    private TextView tvPriceNum;
    private LinearLayout llPriceCall;
    private TextView tv4;
    private CheckBox tvAudioMute;
    private TextView tvSwitchAudioToVideo;
    /**
     * isSwitchVideo marks a video switch whose balance check is still pending; isReceiveSwitch
     * marks a peer request this user has agreed to. rechargeInfo reads both, sends either the
     * agree command or the request, and clears them.
     */
    private boolean isSwitchVideo = false;
    private boolean isReceiveSwitch = false;
    /**
     * One-key voice calls answer automatically, skip the ring sounds, turn the speaker on and use
     * their own report codes.
     */
    private boolean isOneKeyVoice;


    /**
     * exitRoom stores the callback and calls exitSuccess on it at once.
     */
    public interface ExitRoomCallBack {
        void exitSuccess();

        void doFront();
    }

    /**
     * Uses the looper of the thread that builds this view. It handles only SDK_PAY_FLAG messages
     * from the low-balance countdown, whose obj holds the tick as a String.
     */
    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {

        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    String time = (String) msg.obj;

                    // The last-time labels show only while the recharge offer banner
                    // cl_recharge_bg is not visible.
                    int visibility = cl_recharge_bg.getVisibility();
                    tvLastTime.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                    tvLastTimeTitle.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);

                    // Remaining seconds are 59 minus the tick, so tick 29 shows 30 and tick 58
                    // shows 1.
                    tvLastTime.setText((59 - Integer.parseInt(time)) + "");
                    // tv_time_remain exists only while the recharge popup is open; otherwise only
                    // the inline label above is updated.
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
    private final ArrayList<IMMessage> mIMMessages = new ArrayList<>();
    Disposable mDisposable;
    private Disposable mDisposableNoBalance;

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
            // Does nothing until initBeauty has built the renderer. Progress runs 0 to 100 and is
            // divided by 100 for eye, cheek and blur; red and color get twice that, so 50 on
            // sb_beauty_red gives 1.0.
            if (mFURenderer == null) return;
            switch (seekBar.getId()) {
                case R.id.sb_beauty_eye:
                    mFURenderer.onEnlargeEyeSelected(progress / 100.0F);
                    break;
                case R.id.sb_beauty_face:
                    mFURenderer.onCheekThinSelected(progress / 100.0F);
                    break;
                case R.id.sb_beauty_red:
                    mFURenderer.onRedLevelSelected(progress / 100.0F * 2.0F);
                    break;
                case R.id.sb_beauty_skin:
                    mFURenderer.onBlurLevelSelected(progress / 100.0F);
                    break;
                case R.id.sb_beauty_white:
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
            // Saving only when the finger lifts writes storage once per drag rather than on every
            // progress step.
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
            // Keeps only custom messages that carry a GiftAttachment. After the reverse, get(0) is
            // the last gift in the batch, and its intimacy is posted as UpdateIntimateEvent2.
            List<IMMessage> giftMessages = messages.stream()
                    .filter(message -> message.getMsgType() == MsgTypeEnum.custom && message.getAttachment() != null
                            && message.getAttachment() instanceof GiftAttachment)
                    .collect(Collectors.toList());
            if (giftMessages.size() > 0) {
                Collections.reverse(giftMessages);
                Map<String, Object> remoteExtension = giftMessages.get(0).getRemoteExtension();
                if (remoteExtension != null && remoteExtension.get("intimate") != null) {
                    String intimate = "" + remoteExtension.get("intimate");
                    AppEventBus.get(UpdateIntimateEvent2.class).post(new UpdateIntimateEvent2(intimate));
                }
            }
            LogKit.i("RoomVpTag newMessages : %s", JsonUtils.toJson(giftMessages));
            LogKit.i("RoomVpTag message : %s", JsonUtils.toJson(messages));
            // Only the last message of the batch drives the gift display and mIntimate, and only
            // when its sender is the current peer account.
            IMMessage lastMessage = messages.get(messages.size() - 1);
            if (!lastMessage.getFromAccount().equals(account)) return;

            if (lastMessage.getMsgType() == MsgTypeEnum.custom && lastMessage.getAttachment() instanceof GiftAttachment) {
                mIMMessages.add(lastMessage);
                notifyItemInserted(mFaceTimeAdapter, mIMMessages);
                GiftAttachment msgAttachment = (GiftAttachment) lastMessage.getAttachment();
                if (msgAttachment != null) {
                    if (msgAttachment.getGiftListBean() != null) {
                        // A gift without an animation URL hides the animation view. Otherwise the
                        // current animation is stopped and the view is shown, ready for the queue.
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
                        // Each blind-box gift gets its own full-size ChatRoomLuckyGiftLayout
                        // stacked on mFrameLayout; onDismiss clears it and removes it again.
                        ChatRoomLuckyGiftLayout giftLayout = new ChatRoomLuckyGiftLayout(mActivity);
                        mFrameLayout.addView(giftLayout, params);
                        if (!TextUtils.isEmpty(msgAttachment.getGiftListBean().getAnimateUrl())) {
                            msgAttachment.showLottieAnim = true;
                        }
                        giftLayout.setOnDismissListener(new ChatRoomLuckyGiftLayout.OnDismissListener() {
                            @Override
                            public void onDismiss(int type) {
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
                                            playNextQueuedGift();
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
                                    // only if the view is idle. Its onFinished starts the next
                                    // queued item, or hides the view when the queue is empty.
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
                        // When the loader has no local copy of the box animation, the file is
                        // downloaded first and the layout starts only in onSuccess. A download
                        // error only writes a log line.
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
                                playNextQueuedGift();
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
                        // A plain gift is appended to the queue and started only if ivSvga is
                        // idle; otherwise playNextQueuedGift reaches it in order.
                        mGiftListPlayer.add(msgAttachment.getGiftListBean());
                        if (!ivSvga.isAnimating()) {
                            SVGADispatcher.getInstance().setSVGA(ivSvga,
                                    StringUtils.getAliImageUrl(msgAttachment.getGiftListBean().getAnimateUrl(), ""), true);
                        }
                    }
                }
            }
            if (lastMessage.getRemoteExtension() != null) {
                mIntimate = "" + lastMessage.getRemoteExtension().get("intimate");
            }
        }
    };

    /**
     * Compared with "1" in initWait to choose the price label when isNewVersion is set, and sent
     * to the callee in the outgoing call's extend message.
     */
    public String isMalePay;//是否开启美颜
    /**
     * Shared parameter set. outGoingCalling and receive both turn on server audio and video
     * recording in it before applying it.
     */
    AVChatParameters avChatParameters = new AVChatParameters();

    private ActivityListBean activityEggs = null;
    private ActivityListBean activityGreets = null;
    private AudioManager audioManager = null;
    private boolean isUserFinish = false;

    /**
     * Registered through PhoneReceiverManager. Any event it receives ends the call through
     * hangUpByOther(6), which sends a code-2 hang-up and destroys the room.
     */
    Observer<Integer> autoHangUpForLocalPhoneObserver = new Observer<Integer>() {

        @Override
        public void onEvent(Integer timeout) {
            hangUpByOther(6);
        }
    };

    // 监听通话控制消息（音视频控制协议通知）
    Observer<AVChatControlEvent> callControlObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent netCallControlNotification) {
            handleCallControl(netCallControlNotification);
        }
    };

    // 结束，销毁通话
    Observer<AVChatCommonEvent> callHangupObserver = new Observer<AVChatCommonEvent>() {
        @Override
        public void onEvent(AVChatCommonEvent avChatHangUpInfo) {
            LogKit.i("------------RoomVp callHangupObserver onEvent-------- ");
            // Only incoming calls vibrate while ringing, so only they stop the vibration here.
            if (mIsInComingCall) {
                VibrateKits.stop();
            }
            mWhoHangUp = AppUtils.isFemale() ? "1" : "2";
            LogKit.i("callHangupObserver avChatHangUpInfo.getAccount：" + avChatHangUpInfo.getAccount());
            LogKit.i("callHangupObserver avChatHangUpInfo.getChatId：" + avChatHangUpInfo.getChatId());
            if (avChatData == null) {
                return;
            }
            // Notices for other chat ids are ignored; only the current call is reported and torn
            // down.
            if (avChatData.getChatId() == avChatHangUpInfo.getChatId()) {
                LogKit.i("callHangupObserver avChatData.getChatId：" + mAvChatDataChatId);
                // Three report shapes follow. Normal calls send callActive, one-key voice calls
                // send "2" in its place, and calls that ran out of balance set the disconnect flag
                // and may send 4 as the type.
                if (!isNoBalance) {
                    if (!isOneKeyVoice) {
                        if (waitTime != 0) {
                            String callDuration = (TimeUtils.getCurTimeMills() - waitTime) + "";
                            // Once connected, waitTime already holds the ring duration; otherwise
                            // the ring time is measured now.
                            String waitTimeCount = (startTime > 0) ? waitTime + "" : callDuration + "";
                            String type = (mIsInComingCall ? "3" : "2");
                            String status = "2";
                            // Status is "1" for a connected call; otherwise it is "3" for an
                            // incoming call and "2" for an outgoing one.
                            if (startTime <= 0) {
                                status = type;
                            } else {
                                status = "1";
                            }
                            String ConnectTime = "0";
                            if (startTime > 0) {
                                ConnectTime = (TimeUtils.getCurTimeMills() - startTime) + "";
                            } else {
                                ConnectTime = "0";
                            }
                            AppUtils.userConnectDuration(account, mAvChatDataChatId + "", state + "", waitTimeCount + "", status + "", ConnectTime, mWhoHangUp, from, callActive, false, mIsInComingCall);
                            // Zeroing waitTime makes the later report paths skip this call.
                            waitTime = 0;
                        }
                    } else {
                        if (waitTime != 0) {
                            String callDuration = (TimeUtils.getCurTimeMills() - waitTime) + "";
                            String waitTimeCount = (startTime > 0) ? waitTime + "" : callDuration + "";
                            String type = (mIsInComingCall ? "3" : "2");
                            String status = "2";
                            if (startTime <= 0) {
                                status = type;
                            } else {
                                status = "1";
                            }
                            String ConnectTime = "0";
                            if (startTime > 0) {
                                ConnectTime = (TimeUtils.getCurTimeMills() - startTime) + "";
                            } else {
                                ConnectTime = "0";
                            }

                            AppUtils.userConnectDuration(account, mAvChatDataChatId + "", state + "", waitTimeCount + "", status + "", ConnectTime, mWhoHangUp, from, "2", false, mIsInComingCall);
                            waitTime = 0;
                        }
                    }
                } else {
                    if (waitTime != 0) {
                        String callDuration = (TimeUtils.getCurTimeMills() - waitTime) + "";
                        String waitTimeCount = (startTime > 0) ? waitTime + "" : callDuration + "";
                        if (avChatData != null && waitTime != 0) {
                            String type = "2";
                            if (mIsInComingCall) {
                                type = "3";
                            } else {
                                type = "2";
                            }
                            String status = "2";
                            if (startTime <= 0) {
                                status = type;
                            } else {
                                status = "1";
                            }
                            String ConnectTime = "0";
                            if (startTime > 0) {
                                ConnectTime = (TimeUtils.getCurTimeMills() - startTime) + "";
                            } else {
                                ConnectTime = "0";
                            }
                            String mState;
                            // The type becomes 4 only when from is "4" and the SDK's AUDIO value
                            // is 1; in every other case the current state is sent.
                            if (!String.valueOf(4).equals(from) || AVChatType.AUDIO.getValue() != 1) {
                                mState = state + "";
                            } else {
                                mState = 4 + "";
                            }
                            AppUtils.userConnectDuration(account, mAvChatDataChatId + "", mState, waitTimeCount, status + "", ConnectTime, mWhoHangUp, from, callActive, true, mIsInComingCall);
                        }
                        waitTime = 0;
                    }
                }
                try {
                    // hangUpByOther(2) releases the renderer and video, then onHangUp ends the
                    // call locally. The analytics event that follows depends on the chat's type.
                    hangUpByOther(2);
                    ToastKit.show("\u5bf9\u65b9\u5df2\u6302\u65ad");
                    if (avChatData.getChatType() == AVChatType.VIDEO) {
                        AppUtils.umengEventObject(mActivity, "even_chat_video_passive_hang_up");
                    }
                    if (avChatData.getChatType() == AVChatType.AUDIO) {
                        AppUtils.umengEventObject(mActivity, "even_chat_voice_passive_hang_up");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private boolean isRecording = false;
    List<Pair<String, Boolean>> recordList = new LinkedList<>();


    private boolean isStart = false;
    private final AvChatStateListener avchatStateObserver = new AvChatStateListener() {
        // Counts consecutive stats reports with no audio or video packets after the peer has
        // joined. It wraps to 0 when it reaches 5, and any incoming traffic also resets it.
        private int index = 0;

        @Override
        public void onAVRecordingCompletion(String account, String filePath) {
            LogKit.i("account", "account" + filePath);
            if (account != null && filePath != null && filePath.length() > 0) {
                String toastPath = "音视频录制已结束, 账号：" + account + " 录制文件已" + "保存至：" + filePath;
                Toast.makeText(AppContext.context(), toastPath, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(AppContext.context(), "录制已结束.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onAudioRecordingCompletion(String filePath) {
            if (filePath != null && filePath.length() > 0) {
                String toastPath = "音频录制已结束, 录制文件已" + "保存至：" + filePath;
                if (AppUtils.isDebug()) {
                    Toast.makeText(mActivity, toastPath, Toast.LENGTH_SHORT).show();
                }
            } else {
                if (AppUtils.isDebug()) {
                    Toast.makeText(mActivity, "录制已结束.", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onCallEstablished() {
            LogKit.e("双方建立音视频通话--------------");
            // Observes the no-answer timeout again with register set to false, the same flag
            // registerObserves passes when unregistering.
            TimeoutObserverManager.getInstance(AppContext.context()).observe(timeoutObserver, false, mIsInComingCall);
            // userConnectStart gets a type code: 2 for voice, 3 for video, 5 or 8 for their
            // one-key forms. The last code is "1" for normal outgoing calls, "2" for outgoing
            // one-key calls, "1" for incoming one-key calls of EXTRA_GENDER "1" users, and "2" for
            // every other incoming call.
            if (state == AVChatType.AUDIO.getValue()) {
                if (mIsInComingCall) {
                    if (MMKVUtils.getString("EXTRA_GENDER", "1").equals("1")) {
                        if (isOneKeyVoice) {
                            mPresenter.userConnectStart(account, mAvChatDataChatId + "", "5", "1");
                        } else {
                            mPresenter.userConnectStart(account, mAvChatDataChatId + "", "2", "2");
                        }
                    } else {
                        mPresenter.userConnectStart(account, mAvChatDataChatId + "", "2", "2");
                    }

                } else {
                    if (isOneKeyVoice) {
                        mPresenter.userConnectStart(account, mAvChatDataChatId + "", "5", "2");
                    } else {
                        mPresenter.userConnectStart(account, mAvChatDataChatId + "", "2", "1");
                    }
                }
            } else {
                if (mIsInComingCall) {
                    if (MMKVUtils.getString("EXTRA_GENDER", "1").equals("1")) {
                        if (isOneKeyVoice) {
                            mPresenter.userConnectStart(account, mAvChatDataChatId + "", "8", "1");
                        } else {
                            mPresenter.userConnectStart(account, mAvChatDataChatId + "", "3", "2");
                        }
                    } else {
                        mPresenter.userConnectStart(account, mAvChatDataChatId + "", "3", "2");
                    }
                } else {
                    if (isOneKeyVoice) {
                        mPresenter.userConnectStart(account, mAvChatDataChatId + "", "8", "2");
                    } else {
                        mPresenter.userConnectStart(account, mAvChatDataChatId + "", "3", "1");
                    }
                }
            }
        }

        @Override
        public void onDisconnectServer(int code) {
            LogKit.i("onDisconnectServer -> " + code);
            // A lost server connection ends the call as a code-2 manual hang-up.
            manualHangUp(2);
            ToastKit.show("通话已结束");
        }

        @Override
        public void onJoinedChannel(int code, String audioFile, String videoFile, int i) {
            LogKit.i("audioFile -> " + audioFile + " videoFile -> " + videoFile);
        }

        @Override
        public void onLeaveChannel() {
            LogKit.i("onLeaveChannel");
            super.onLeaveChannel();
        }

        @Override
        public void onLowStorageSpaceWarning(long availableSize) {
            LogKit.i("aaa");
            if (state == AVChatType.VIDEO.getValue()) {

            }
        }

        @Override
        public void onNetworkQuality(String user, int quality, AVChatNetworkStats stats) {
            LogKit.i("onNetworkQuality  netLevel" + quality + " 网络状态信息 " + stats.rtt);
            super.onNetworkQuality(user, quality, stats);
        }

        @Override
        public void onRemoteUnpublishVideo(String user) {
            ToastKit.show("对方已退出");
            LogKit.i("onRemoteUnpublishVideo" + user);
            super.onRemoteUnpublishVideo(user);

        }

        @Override
        public void onSessionStats(AVChatSessionStats sessionStats) {
            LogKit.i("onSessionStats rxBytes" + sessionStats.rxBytes);
            LogKit.i("onSessionStats rxVideoPacketsPerSecond" + sessionStats.rxVideoPacketsPerSecond);
            LogKit.i("onSessionStats rxVideoPacketsPerSecond" + sessionStats.rxAudioPacketsPerSecond);
            if (sessionStats.rxVideoPacketsPerSecond == 0 && isStart && sessionStats.rxAudioPacketsPerSecond == 0) {
                ++index;
                if (index >= 5) {
                    index = 0;
                }
            } else {
                index = 0;
            }
            super.onSessionStats(sessionStats);
        }

        @Override
        public void onTakeSnapshotResult(String account, boolean success, String string) {
            // A successful snapshot is compressed and uploaded by processImage; a failed one is
            // dropped.
            if (success) {
                processImage(string);
            }
        }

        @Override
        public void onUserJoined(String account) {
            LogKit.i("TAG " + state, "onUserJoin -> " + account + AVChatType.VIDEO.getValue());
            // isStart lets onSessionStats count silent reports only after the peer has joined.
            isStart = true;
            // Renders are wired here only for video calls; a voice call that later becomes video
            // wires them through switchVideo.
            if (state == AVChatType.VIDEO.getValue()) {
                LogKit.i("TAG " + state, "onUserJoin ->" + state);
                initSurfaceView(account);
            }
        }

        @Override
        public void onUserLeave(String account, int event) {
            LogKit.i("onUserLeave -> " + account);
            manualHangUp(2);
            ToastKit.show("通话结束");

            if (mDisposable != null && !mDisposable.isDisposed()) {
                mDisposable.dispose();
                mDisposable = null;
            }
        }

        @Override
        public boolean onVideoFrameFilter(VideoFrame frame, VideoFrame[] newFrames, VideoFilterParameter parameter) {
            VideoFrame.Buffer buffer = frame.getBuffer();
            int width = buffer.getWidth();
            int height = buffer.getHeight();
            int rotation = frame.getRotation();
            int format = buffer.getFormat();
            // First-frame setup binds the effect handler to this thread, recreates the renderer's
            // surface, reapplies the saved beauty values and sizes both buffers. It is skipped
            // once a hang-up has set needRelease.
            if (mIsFirstFrame && !needRelease && mFURenderer != null) {
                mVideoEffectHandler = new Handler(Looper.myLooper());
                mFURenderer.onSurfaceCreated();
                setBeautyConfig();
                // A 1280x720 frame needs 1280 * 720 * 3 / 2 = 1382400 bytes.
                int length = width * height * 3 / 2;
                mI420Byte = new byte[length];
                mReadback = new byte[length];
                mIsFirstFrame = false;
            }
            // true once the beautified frame has been handed over
            boolean nInputFormat = false;
            if (mFURenderer != null) {
                // A new rotation updates the renderer's orientation and holds back the next 5
                // beautified frames.
                if (parameter.frameRotation != mFrameRotation) {
                    mFURenderer.onDeviceOrientationChanged(parameter.displayRotation, parameter.frameRotation);
                    mFrameRotation = parameter.frameRotation;
                    mSkippedFrames = 5;
                }
                // Frames of format 1 are beautified only while the beauty switch is on; every
                // other frame passes through unchanged.
                if (format == 1 && isOpenBeauty) {
                    buffer.toBytes(mI420Byte);
                    // The renderer reads mI420Byte and writes its output into mReadback at the
                    // same width and height.
                    mFURenderer.onDrawFrameSingleInput(mI420Byte, width, height, mReadback, width, height, 13);
                    // While mSkippedFrames is above 0, the processed output is discarded and the
                    // counter decremented, so the unprocessed frame is sent for those frames.
                    if (mSkippedFrames <= 0) {
                        try {
                            VideoFrame.Buffer buffer1 = VideoFrame.asBuffer(mReadback, format, width, height);
                            VideoFrame.Buffer rotatedBuffer = buffer1.rotate(parameter.frameRotation);
                            newFrames[0] = new VideoFrame(rotatedBuffer, rotation, frame.getTimestampMs());
                            // buffer1 only wraps mReadback. The rotated buffer is what the new
                            // frame keeps, so buffer1 can be released here.
                            buffer1.release();
                            nInputFormat = true;
                            // Setting isRender here unlocks handUpVoid for video calls.
                            isRender = true;
                        } catch (Exception e) {
                            LogKit.i("onVideoFrameFilter: ", e);
                        }
                    } else {
                        mSkippedFrames--;
                    }
                }
            }

            // Fallback for beauty off, other formats, skipped frames or a failed copy: the
            // original frame is rotated and passed on.
            if (!nInputFormat) {
                VideoFrame.Buffer rotatedBuffer = buffer.rotate(parameter.frameRotation);
                newFrames[0] = new VideoFrame(rotatedBuffer, rotation, frame.getTimestampMs());
            }
            return true;
        }

    };

    /**
     * Whether bigView currently shows the local camera; onSwapVideoClick flips it.
     */
    private boolean localIsBig = false;

    public RoomVp(Context context) {
        super(context);
        init(context);

    }

    /**
     * 对方应答观察者
     */
    Observer<AVChatCalleeAckEvent> callAckObserver = new Observer<AVChatCalleeAckEvent>() {
        @Override
        public void onEvent(AVChatCalleeAckEvent event) {
            switch (event.getEvent()) {
                case CALLEE_ACK_AGREE:
                    // This connect report runs before waitTime is rewritten, while it still holds
                    // the ring start, so its value is now minus that start.
                    if (waitTime != 0) {
                        String connectTime = TimeUtils.getCurTimeMills() - waitTime + "";
                        if (startTime > 0L) {
                            connectTime = waitTime + "";
                        }
                        if (avChatData != null) {
                            //用户连接时长
                            AppUtils.userConnectDuration(account, mAvChatDataChatId + "", state + "", connectTime, "1", "", "", from, callActive, false, mIsInComingCall);
                        }
                    }
                    isHaveAccept = true;
                    if (btnRecharge != null) {
                        btnRecharge.setVisibility(VISIBLE);
                    }
                    // startTime takes the SDK's time tag for the answer, and waitTime changes from
                    // a start stamp into the elapsed ring time.
                    startTime = event.getTimeTag();
                    account = event.getAccount();
                    waitTime = TimeUtils.getCurTimeMills() - waitTime;
                    // Loads chat info, activities, guard state and the blind box for the connected
                    // call.
                    showActivities();
                    if (llPriceCall != null) {
                        llPriceCall.setVisibility(INVISIBLE);
                    }
                    // A video answer switches to the face-time layout and may take a snapshot. A
                    // voice answer keeps the wait layout, shows the controls in ll2 and starts its
                    // own timer.
                    if (event.getChatType() == AVChatType.VIDEO) {
                        //视频接通 开启截图
                        openSnatShot();
                        waitLayout.setVisibility(GONE);
                        faceTimeLayout.setVisibility(VISIBLE);
                        // Only users whose EXTRA_GENDER is "1" send the recharge-earning report.
                        if (MMKVUtils.getString("EXTRA_GENDER", "1").equals("1")) {
                            //用户充值开启
                            AppUtils.userRechargeEarning(account, "3", price + "");
                        }
                    } else {
                        if (isOneKeyVoice) {
                            //一键语音，开启免提
                            setSpeakerphoneOn(true);
                            tvAudioMute.setChecked(true);
                        } else {
                            //普通语音，关闭免提
                            setSpeakerphoneOn(false);
                        }
                        tvCallTitle.setText("通话中");
                        tvCallTitle.setTextSize(14);
                        faceTimeLayout.setVisibility(GONE);
                        ll2.setVisibility(VISIBLE);
                        ivAnswer.setVisibility(GONE);
                        tvAnswer.setVisibility(GONE);
                        tvCallTime.setVisibility(GONE);
                        ivHangUp.setVisibility(GONE);
                        tv_wait_hangup.setVisibility(GONE);
                        //语音接通，开启计时
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                            mDisposable = null;
                        }
                        // Counts whole seconds from 0; format(75) shows "01:15".
                        mDisposable = Observable
                                .interval(0, 1, TimeUnit.SECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(num -> {
                                    String time = format(num);
                                    tvCallTitle.setText("通话中：" + " " + time);//00：00计时中
                                    if (mCallBack != null) {
                                        mCallBack.runTime(time);
                                    }
                                }, throwable -> {
                                    LogKit.i("timeError", throwable.getMessage() + "");
                                });

                        if (MMKVUtils.getString("EXTRA_GENDER", "1").equals("1")) {
                            //用户充值开启
                            AppUtils.userRechargeEarning(account, "2", price + "");
                            AppUtils.userRechargeEarning(account, "3", price + "");
                        }
                    }
                    AVChatSoundPlayer.instance().stop();
                    // Users who are not female are checked for a diamond reward, which arrives
                    // through checkRewardMan.
                    if (!AppUtils.isFemale()) {
                        mPresenter.checkRewardMan(account);
                    }
                    break;

                case CALLEE_ACK_REJECT:
                    mWhoHangUp = AppUtils.isFemale() ? "1" : "2";
                    // The toast is delayed by one second, after the hang-up below has already
                    // started.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastKit.showToast("对方拒绝接听");
                        }
                    }, 1000);
                    // hangUpByOther(5) ends the call locally. The report below marks it with
                    // status "2" and a connect time of "0".
                    hangUpByOther(5);
                    // 对方拒绝接听
                    if (waitTime != 0) {
                        //用户连接时长
                        AppUtils.userConnectDuration(account, mAvChatDataChatId + "", state + "", TimeUtils.getCurTimeMills() - waitTime + "", "2", "0", mWhoHangUp, from, callActive, false, mIsInComingCall);
                    }
                    waitTime = 0L;
                    break;

                case CALLEE_ACK_BUSY:
                    AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_BUSY);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastKit.showToast("对方离开中，稍后再试");
                        }
                    }, 1000);
                    LogKit.i("对方离开中，稍后再试");
                    // A busy callee ends the call through hangUpByOther(6), which hangs up and
                    // destroys the room; no duration report is sent.
                    hangUpByOther(6);
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * 连接超时通知观察者
     */
    Observer<Integer> timeoutObserver = new Observer<Integer>() {
        // No answer in time. The call is reported with status "4" and a connect time of "0", then
        // hung up with code 20.
        @Override
        public void onEvent(Integer integer) {
            ToastKit.showWarning("对方未接听");
            mWhoHangUp = AppUtils.isFemale() ? "2" : "1";
            // 超时未接通
            if (waitTime != 0) {
                //用户连接时长
                AppUtils.userConnectDuration(account, mAvChatDataChatId + "", state + "", TimeUtils.getCurTimeMills() - waitTime + "", "4", "0", mWhoHangUp, from, callActive, false, mIsInComingCall);
            }
            waitTime = 0L;
            manualHangUp(20);
        }
    };
    String oaid = "";
    /**
     * Counts taps on the agreement row. An even count before the tap checks the box, so the first
     * tap checks it and the second unchecks it.
     */
    private int ruleCheckBoxCountCLick = 0;
    /**
     * Order id delivered by orderId() and sent with the rating in onSubmitCommentClick.
     */
    private String mOrderId = "";
    /**
     * Rating tags shared by EndCommentAdapter, evaluateItemCase, the popup's handlers and the
     * submit handlers; each item carries its own checked flag.
     */
    private final ArrayList<EvaluateItemBean.SatisfactionEvaluateItemBean> mSatisfactionEvaluateItemBeans = new ArrayList<>();
    private final ArrayList<EvaluateItemBean.DisappointmentEvaluateItemBean> mDisappointmentEvaluateItemBeans = new ArrayList<>();

    /**
     * 支付结果回调
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                Gson gson = new Gson();
                PayResult payResult = gson.fromJson(gson.toJson(message.obj), PayResult.class);
                String result = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                LogKit.i(result);
                // 9000 表示支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // A successful payment hides the in-call recharge button.
                    btnRecharge.setVisibility(INVISIBLE);
                    ToastKit.showToastRes(R.string.pay_already);
                } else {
                    ToastKit.showToast(payResult.getMemo());
                }
            }
        }
    };

    /**
     * Moves surfaceView into smallView. The view is first removed from any old parent, since a
     * View may have only one, then added, placed above the big surface with setZOrderMediaOverlay
     * and brought to the front. A voice call without an accepted switch only hides the container.
     */
    private void addIntoSmallSizePreviewLayout(SurfaceView surfaceView) {
        if (surfaceView == null || smallView == null) {
            return;
        }
        if (avChatData.getChatType() != AVChatType.VIDEO && !acceptSwitch) {
            smallView.setVisibility(GONE);
            return;
        }
        smallView.setVisibility(GONE);
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        smallView.removeAllViews();
        smallView.addView(surfaceView);
        surfaceView.setZOrderMediaOverlay(true);
        smallView.setVisibility(VISIBLE);
        smallView.bringToFront();
    }

    /**
     * 缩放加透明度的循环呼吸动画
     */
    public static void animScaleIn(View view) {
        // Scales from 1.0 to 1.2 around the center while fading from 1.0 to 0.8, each over 100 ms,
        // reversing forever. A null view is skipped after the set is built.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(100);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.8f);
        alphaAnimation.setDuration(100);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setFillAfter(true);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        if (view != null) {
            view.startAnimation(animationSet);
        }
    }

    private void animalSvgaReceive() {
        // AnimalMsgBean events from RxBus play on the main thread; the subscription stays in
        // mRxManage until fireToDestroy clears it.
        mRxManage.add(com.calnelio.play.common.rx.RxBus.getInstance().toObservable(AnimalMsgBean.class).onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> playAnimalSvgaBean(bean), new ConsumerError() {
                    @Override
                    public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                        LogKit.i(throwable.getMessage());
                    }
                }));
    }

    private void downloadGiftFile(String url, SVGAPlayerListener listener) {
        SVGAAnimateLoader.getInstance().downloadGiftFile(url, listener);
    }

    /**
     * A failed accept releases the beauty renderer, stops the camera for a video attempt and then
     * hangs up with code 20.
     */
    private void handleAcceptFailed(ConnectMediaType mediaType) {
        needRelease = true;
        destroyFuRenderder();
        if (mediaType == ConnectMediaType.VIDEO_CONNECTING) {
            AVChatManager.getInstance().stopVideoPreview();
            LogKit.i("stopVideoPreview");
            AVChatManager.getInstance().disableVideo();
        }
        hangUp(20);
    }

    /**
     * Used when an outgoing call fails. For the video types it stops preview and video, then
     * disables RTC once, guarded by destroyRTC.
     */
    private void closeRtc(ConnectMediaType mediaType) {
        if (destroyRTC) {
            return;
        }
        if (mediaType == ConnectMediaType.OUTGOING_VIDEO_CALLING
                || mediaType == ConnectMediaType.VIDEO) {
            AVChatManager.getInstance().stopVideoPreview();
            LogKit.i("stopVideoPreview");
            AVChatManager.getInstance().disableVideo();
        }
        AVChatManager.getInstance().disableRtc();
        destroyRTC = true;
        AVChatSoundPlayer.instance().stop();
    }

    /**
     * Shows the gift entrance and its tips. The tips reappear only if they were never shown
     * (stored time 0) or were last shown at least 1800000 ms, which is 30 minutes, ago.
     */
    private void dealWithGiftLayout() {
        svg_send_gift.setVisibility(VISIBLE);
        long roomVpTime = SavePulseTimeUtils.getInstance().getRoomVp_time();
        if (roomVpTime > 0L) {
            // 超过30分钟再次显示提示
            if (System.currentTimeMillis() - roomVpTime >= 1800000L) {
                showTipLayout();
            } else {
                iv_send_tip.setVisibility(GONE);
                iv_send_tip_auto.setVisibility(GONE);
            }
        } else {
            showTipLayout();
        }
    }

    /**
     * Checks the price against the cached EXTRA_BALANCE. A shortfall opens the no-balance dialog
     * ("402" for video, "405" otherwise) and sends nothing. Lucky gifts pass this view so the
     * presenter can call back through LuckyGiftView.
     */
    private void doGiftGiving(GiftBean.GiftListBean bean) {
        if (bean.getPrice() > MMKVUtils.getInt("EXTRA_BALANCE", 0)) {
            //余额不足
            notBalanceDialog(state == AVChatType.VIDEO.getValue() ? "402" : "405");
            return;
        }
        if (TextUtils.equals("1", bean.getIsLucky())) {
            mPresenter.giveGift(account, "1", bean.getId(), bean, this);
        } else {
            mPresenter.giveGift(account, "1", bean.getId(), bean);
        }
        popupWindow.dismiss();
        // Resetting giftPosition to -1 means the next send needs a new selection.
        MMKVUtils.saveInt("giftPosition", -1);
    }


    /**
     * Formats seconds as two-digit minutes and seconds: 59 gives "00:59" and 3725 gives "62:05".
     * Minutes keep growing past 59 rather than rolling into hours.
     */
    private String format(long time) {
        DecimalFormat df = new DecimalFormat("00");
        return df.format(time / 60) + ":" + df.format(time % 60);
    }

    private void firstReport() {
        // The type sent is 4 only when from is "4" and the SDK's AUDIO value is 1; otherwise it is
        // the call's state.
        String activity = "" + (!String.valueOf(4).equals(from) || AVChatType.AUDIO.getValue() != 1
                ? state : 4);
        //首次上报用户连接时长
        AppUtils.userConnectDurationFirst(account, mAvChatDataChatId + "", activity, from, callActive);
    }

    /**
     * 挂断语音、视频，进行上报
     */
    private void handUpVoid() {
        LogKit.i("-------全局ivHangUp------");
        // On a video call, taps are ignored until a beautified frame has been rendered.
        if (!isRender && state == AVChatType.VIDEO.getValue()) {
            return;
        }
        if (state == AVChatType.VIDEO.getValue()) {
            AppUtils.umengEventObject(mActivity, "even_chat_video_active_stop");
        }
        if (state == AVChatType.AUDIO.getValue()) {
            AppUtils.umengEventObject(mActivity, "even_chat_voice_active_stop");
        }
        LogKit.i("挂断");
        mWhoHangUp = AppUtils.isFemale() ? "2" : "1";
        // A connected call asks for confirmation first, and the dialog's cancel button is the one
        // that leaves. A call that never connected, or a connected one with no activity bound,
        // reports and hangs up at once: code 2 for incoming calls, 20 for outgoing ones.
        if (startTime > 0) {
            if (mActivity != null) {
                mActivity.showEnterClose(AppUtils.isFemale() ? "他还有悄悄话跟你说，是否继续了解？" : "她还有悄悄话跟你说，是否继续了解？", "残忍离开", "留下来")
                        .setOnCancelClickListener(view -> onLeaveConfirmed(view));
            } else {
                isActive = true;
                // 通话的连接reason：主动连接 20，被动连接 2
                toReport(false);
                manualHangUp(mIsInComingCall ? 2 : 20);
            }
        } else {
            isActive = true;
            toReport(false);
            manualHangUp(mIsInComingCall ? 2 : 20);
        }
    }

    private void defaultBeauty() {
        // Default values are white 20, skin 100, face 0, red 50, eye 0. setProgress fires
        // onProgressChanged, so the renderer follows, but onStopTrackingTouch does not run, so
        // nothing is saved.
        if (sbBeautyWhite != null) {
            sbBeautyWhite.setProgress(20);
        }
        if (sbBeautySkin != null) {
            sbBeautySkin.setProgress(100);
        }
        if (sbBeautyFace != null) {
            sbBeautyFace.setProgress(0);
        }
        if (sbBeautyRed != null) {
            sbBeautyRed.setProgress(50);
        }
        if (sbBeautyEye != null) {
            sbBeautyEye.setProgress(0);
        }
    }

    private void destroyFuRenderder() {
        // Runs only after a hang-up path has set needRelease, and only once, because the renderer
        // is nulled afterwards.
        if (!needRelease || mFURenderer == null) {
            return;
        }
        // The renderer has to be released on the effect handler's thread. This thread waits on the
        // latch for at most 1000 ms. If no frame has arrived, mVideoEffectHandler is null and the
        // renderer is released on this thread instead.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        if (mVideoEffectHandler != null) {
            mVideoEffectHandler.post(new Runnable() {
                                         @Override
                                         public void run() {
                                             try {
                                                 if (mFURenderer != null) {
                                                     mFURenderer.onSurfaceDestroyed();
                                                 }
                                                 mFURenderer = null;
                                             } catch (Exception e) {
                                                 e.printStackTrace();
                                             }
                                             countDownLatch.countDown();
                                         }
                                     }
            );
        } else {
            try {
                mFURenderer.onSurfaceDestroyed();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mFURenderer = null;
            return;
        }
        try {
            // await gives up after 1000 ms even if the release has not run yet; an interrupt is
            // only logged.
            countDownLatch.await(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * A gift animation has finished: drops the head of the gift queue and plays the next one, or
     * hides the view when the queue is empty.
     */
    private void playNextQueuedGift() {
        if (mGiftListPlayer.size() > 0) {
            mGiftListPlayer.remove(0);
        }
        if (ivSvga != null) {
            ivSvga.stopAnimation(true);
            if (mGiftListPlayer.size() == 0) {
                ivSvga.setVisibility(GONE);
            } else {
                ivSvga.setVisibility(VISIBLE);
                SVGADispatcher.getInstance().setSVGA(ivSvga, StringUtils.getAliImageUrl(mGiftListPlayer.get(0).getAnimateUrl(), ""), true);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void initChatRechargeData() {
        ChatRoomRequest.getInstance().chatRecharge().subscribe(chatRecharge -> onChatRechargeLoaded(chatRecharge), new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable responseThrowable) {

            }
        });
        tv_recharge.setOnClickListener(v -> onRechargeClick(v));
    }

    /**
     * Fills the discount banner from the offer. With no offer, the banner is hidden and the
     * regular recharge list is requested; that list opens the recharge popup through
     * chatRechargeList.
     */
    private void onChatRechargeLoaded(ChatRecharge chatRecharge) throws Throwable {
        LogKit.i("充值特惠 chatRecharge>>> " + JsonUtils.toJson(chatRecharge));
        mChatRecharge = chatRecharge;
        if (chatRecharge == null) {
            return;
        }
        ChatRecharge.RechargeBean rechargeBean = chatRecharge.recharge;
        if (rechargeBean == null) {
            cl_recharge_bg.setVisibility(GONE);
            mPresenter.chatRechargeList(mAvChatDataChatId + "");
            return;
        } else {
            cl_recharge_bg.setVisibility(VISIBLE);
            // ownMoney must parse as an int; the values 60 and 190 each send their own display
            // event.
            if (Integer.parseInt(rechargeBean.ownMoney) == 60) {
                AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_VIDEO_CARD_RECHARGE_PREFERENTIAL_6_SHOW);
            } else if (Integer.parseInt(rechargeBean.ownMoney) == 190) {
                AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_VIDEO_CARD_RECHARGE_PREFERENTIAL_19_SHOW);
            }
        }

        String param1 = rechargeBean.param1;

        // param1 is split on "#". The first part goes before ownMoney; with two parts the second
        // follows it, and with three parts the second and third surround discount. For "a#b#c" the
        // text reads a, ownMoney, b, discount, c, followed by param2 on a new line.
        if (!TextUtils.isEmpty(param1) && param1.contains("#")) {
            String[] split = param1.split("#");
            SpanUtils spanUtils = SpanUtils.with(tv_recharge_content)
                    .append(split[0])
                    .setForegroundColor(Color.parseColor("#FFFFFF"))
                    .setFontSize(13, true)
                    .append(" ")
                    .append(rechargeBean.ownMoney)
                    .setForegroundColor(Color.parseColor("#F95865"))
                    .setFontSize(20, true)
                    .append(" ");
            if (split.length == 2) {
                spanUtils
                        .setForegroundColor(Color.parseColor("#F95865"))
                        .setFontSize(20, true)
                        .append(" ")
                        .append(split[1])
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .setFontSize(13, true);
            }
            if (split.length == 3) {
                spanUtils.append(split[1])
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .setFontSize(13, true)
                        .append(" ")
                        .append(rechargeBean.discount)
                        .setForegroundColor(Color.parseColor("#F95865"))
                        .setFontSize(20, true)
                        .append(" ")
                        .append(split[2])
                        .setForegroundColor(Color.parseColor("#FFFFFF"))
                        .setFontSize(13, true);
            }
            spanUtils.append("\n")
                    .append(rechargeBean.param2)
                    .setForegroundColor(Color.parseColor("#FFDA4A"))
                    .setFontSize(12, true);
            if(!TextUtils.isEmpty(rechargeBean.discount)) {
                spanUtils.setStrikethrough();
            }
            spanUtils.create();
        }
        // newRechargeMoney is divided by 100 for the button, so 1990 shows as 19.9. Dividing by
        // 100 always terminates, so BigDecimal.divide cannot throw here.
        BigDecimal bigDecimal = BigDecimal.valueOf(rechargeBean.newRechargeMoney);
        String price = bigDecimal.divide(new BigDecimal(100)).toString();
        // 充值
        SpanUtils.with(tv_recharge)
                .append("充值")
                .append(price)
                .append("元")
                .create();
    }

    private void onRechargeClick(View v) {
        // Throttled by AppUtils.isFastClick(2000L), and ignored until both the activity and the
        // offer are known.
        if (!AppUtils.isFastClick(2000L)) {
            return;
        }
        if (mActivity == null) {
            return;
        }

        if(mChatRecharge == null) {
            return;
        }

        BigDecimal bigDecimal = BigDecimal.valueOf(mChatRecharge.recharge.newRechargeMoney);
        String price = bigDecimal.divide(new BigDecimal(100)).toString();
        PopPay popPay = new PopPay(mActivity, price).addPayListener((payType, payExtra) -> onPayTypeSelected(payType, payExtra));
        PopPay.showPop(mActivity, popPay);
    }

    /**
     * Sends the offer's analytics event, builds the order with extend params "403" and a driver id
     * chosen by payType, then starts the matching payment. Any other payType sends nothing, but
     * the banner is still hidden.
     */
    private void onPayTypeSelected(String payType, String payExtra) {
        if (Integer.parseInt(mChatRecharge.recharge.ownMoney) == 60) {
            AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_VIDEO_CARD_RECHARGE_PREFERENTIAL_6_GO);
        } else if (Integer.parseInt(mChatRecharge.recharge.ownMoney) == 190) {
            AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_VIDEO_CARD_RECHARGE_PREFERENTIAL_19_GO);
        }
        String deviceId = AppUtils.getDeviceId(mActivity);
        String u = NetInfoProvider.getU();
        // An empty device id falls back to AppUtils.getUniqueDeviceId.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = AppUtils.getUniqueDeviceId(mActivity);
        }
        RechargeAliReq rechargeAliReq = new RechargeAliReq.Builder().setCurrencyType("CNY")
                .setOwnMoney(mChatRecharge.recharge.ownMoney)
                .setRechargeId(mChatRecharge.recharge.id)
                .setRechargeMoney(String.valueOf(mChatRecharge.recharge.rechargeMoney))
                .setExtendParams("403")
                .setFromUid(account)
                .setAndroidId(u)
                .setImei(deviceId)
                .setOaid(MMKVUtils.getString(Constants.LOCAL_OAID) == null ? "" : MMKVUtils.getString(Constants.LOCAL_OAID))
                .setDriverId("pay_way_to_ali".equals(payType) ? "aliDirectDiamond" : "weixinDiamond")
                .build();

        LogKit.i("充值特惠确认 rechargeAliReq " + JsonUtils.toJson(rechargeAliReq));

        switch (payType) {
            case "pay_type_to_wechat":
                // 微信支付
                mPresenter.doDiamondRechargeWx(rechargeAliReq);
                break;
            case "pay_way_to_ali":
                // 支付宝支付
                mPresenter.doDiamondRechargeAli(rechargeAliReq);
                break;
        }

        if (cl_recharge_bg != null) {
            cl_recharge_bg.setVisibility(GONE);
        }
    }

    private void hangUpByOther(int i) {
        // Clearing AV_CHAT_STATUS first keeps fireToDestroy from hanging up this call again. Code
        // 6 hangs up with code 2 and destroys the room. Every other code releases video and ends
        // the call through onHangUp, which disables RTC without sending hangUp2.
        Constants.AV_CHAT_STATUS = false;
        needRelease = true;
        destroyFuRenderder();
        if (i == 6) {
            hangUp(2);
            ChatRoomManager.getInstance().destroyRoom();
        } else {
            releaseVideo();
            onHangUp(i);
        }
    }

    /**
     * Builds the beauty renderer only when its native library is initialised and the activity
     * passes ContextChecker; setBeautyConfig then loads the saved values onto the sliders.
     */
    private void initBeauty() {
        if (FURenderer.isLibInit()) {
            if (!ContextChecker.check(mActivity)) {
                return;
            }
            mFURenderer = new FURenderer.Builder(mActivity)
                    .setInputTextureType(0)
                    .setCameraType(1)
                    .setInputImageOrientation(FURenderer.getCameraOrientation(1))
                    .setOnTrackingStatusChangedListener(status -> {
                        faceStatus = status;
                    }).build();
            mFURenderer.onSurfaceCreated();
            setBeautyConfig();
        }
    }


    @SuppressLint("CheckResult")
    private void initFaceTime() {
        mPresenter.diamondAndCharge(AppContext.getInstance().getCurrentUserId());
        mPresenter.queryUserTotal(account);
        TextView hangUp = (TextView) findViewById(R.id.iv_hang_up_face_time);
        ImageView headIco = (ImageView) findViewById(R.id.iv_user_icon_faceTime);
        TextView name = (TextView) findViewById(R.id.tv_user_name_faceTime);
        final LinearLayout beauty = (LinearLayout) findViewById(R.id.beauty_layout);
        sbBeautyWhite = (SeekBar) findViewById(R.id.sb_beauty_white);
        sbBeautySkin = (SeekBar) findViewById(R.id.sb_beauty_skin);
        sbBeautyFace = (SeekBar) findViewById(R.id.sb_beauty_face);
        sbBeautyRed = (SeekBar) findViewById(R.id.sb_beauty_red);
        sbBeautyEye = (SeekBar) findViewById(R.id.sb_beauty_eye);
        sbBeautyWhite.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        sbBeautySkin.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        sbBeautyFace.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        sbBeautyRed.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        sbBeautyEye.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
        tvFaceTime = (TextView) findViewById(R.id.tv_face_time);
        TextView tvSwitchCamera = (TextView) findViewById(R.id.tv_switch_camera);
        CheckBox micStatus = (CheckBox) findViewById(R.id.check_mic_status);
        TextView handleGift = (TextView) findViewById(R.id.tv_gift_send);
        TextView price1 = (TextView) findViewById(R.id.tv4_face_time);
        TextView tv = (TextView) findViewById(R.id.tv_key_board);
        TextView reset = (TextView) findViewById(R.id.tv_reset);
        if (reset != null) {
            reset.setOnClickListener(v -> onResetBeautyClick(v));
        }

        Switch switchBtn = (Switch) findViewById(R.id.switch_btn);
        switchBtn.setChecked(MMKVUtils.getBoolean("isOpenBeauty", true));
        // isOpenBeauty is restored from storage and defaults to on; saved slider values are
        // applied only when it is on.
        isOpenBeauty = MMKVUtils.getBoolean("isOpenBeauty", true);
        switchBtn.setOnCheckedChangeListener((buttonView, isChecked) -> onBeautySwitchChanged(buttonView, isChecked));
        if (isOpenBeauty) {
            setBeautyConfig();
        }
        tv.setOnClickListener(view -> onShowBeautyClick(switchBtn, beauty, view));
        beauty.setOnClickListener(v -> hideBeautyLayout(beauty, v));
        TextView priceNum = (TextView) findViewById(R.id.tv_price_num_face_time);
        mRecyclerMessage = (RecyclerView) findViewById(R.id.recycler_message);
        mRecyclerMessage.setLayoutManager(new LinearLayoutManager(getContext()));
        mFaceTimeAdapter = new FaceTimeAdapter(getContext(), mIMMessages);
        mRecyclerMessage.setAdapter(mFaceTimeAdapter);
        String priceTv = "";
        // Female users see priceTitle and others see price. A value of exactly "0" shows the free
        // label and hides the unit label.
        if (AppUtils.isFemale()) {
            priceTv = priceTitle;
        } else {
            priceTv = price;
        }
        if (!TextUtils.isEmpty(priceTv) && TextUtils.equals("0", priceTv)) {
            priceNum.setText("免费");
            price1.setVisibility(INVISIBLE);
        } else {
            priceNum.setText(String.format("%s钻", priceTv));
            price1.setVisibility(VISIBLE);
        }
        handleGift.setOnClickListener(this::onGiftClick);
        tvSwitchCamera.setOnClickListener(this::onSwitchCameraClick);
        micStatus.setOnCheckedChangeListener(this::onMuteChanged);
        hangUp.setOnClickListener(this::onFaceTimeHangUpClick);
        GlideImageLoader.loadAdapterCircle(AppContext.getInstance(),
                StringUtils.getAliImageUrl(headImg, "?x-oss-process=image/resize,w_200,h_200/bright,15/format,webp"),
                headIco);
        name.setText(userName);
        // Any previous timer is disposed first, so only one timer ticks after repeated joins.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // 每秒刷新一次通话计时
        mDisposable = Observable
                .interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFaceTimeTick, RoomVp::onFaceTimeError);

    }

    private void onResetBeautyClick(View view) {
        defaultBeauty();
    }

    /**
     * The switch is stored and takes effect on the next frame, because onVideoFrameFilter reads
     * isOpenBeauty for every frame.
     */
    private void onBeautySwitchChanged(CompoundButton buttonView, boolean isChecked) {
        MMKVUtils.saveBoolean("isOpenBeauty", isChecked);
        isOpenBeauty = isChecked;
    }

    private void onShowBeautyClick(Switch switchBtn, LinearLayout beauty, View view) {
        if (mActivity == null) {
            return;
        }
        // Re-reads the stored switch so the panel shows the persisted value.
        isOpenBeauty = MMKVUtils.getBoolean("isOpenBeauty", isOpenBeauty);
        switchBtn.setChecked(isOpenBeauty);
        beauty.setVisibility(VISIBLE);
    }

    private static void hideBeautyLayout(LinearLayout beauty, View view) {
        beauty.setVisibility(GONE);
    }

    /**
     * Handles switch-control commands for the current chat only. Command 5 asks this user to
     * switch; 6 and 7 answer a request this user sent.
     */
    private void handleCallControl(AVChatControlEvent netCallControlNotification) {
        // 如果不是这次的通话房间，不处理
        if (AVChatManager.getInstance().getCurrentChatId() != netCallControlNotification.getChatId()) {
            return;
        }
        // The command is a byte, so the cases compare against small int constants.
        byte controlCommand = netCallControlNotification.getControlCommand();

        switch (controlCommand) {
            case 3:
                AVChatType.VIDEO.getValue();
                break;
            case 4:
                AVChatType.VIDEO.getValue();
                break;
            case 5://对方请求切换成视频
                if (AppUtils.isFemale()) {
                    // Female users also tell the presenter about the incoming request.
                    mPresenter.voiceToVideoRequest();
                }
                if (mActivity != null) {
                    EnterCloseDialogFragment fragment = mActivity.showEnterClose("对方想通过视频了解你，是否同意切换？",
                            "拒绝", "同意");
                    // Agreeing first shows the permission explanation and then requests the
                    // permissions. Cancelling sends the reject command 7 and shows a toast once it
                    // is sent.
                    fragment.setOnClickListener(v -> DialogUtils.getInstance()
                            .permissionsPreListDialog(mActivity, false, true, true, true,
                                    new DialogUtils.CommonConfirmOnClickListener() {
                                        @Override
                                        public void onConfirmClick(View view) {
                                            requestSwithchPerMisstion();
                                        }
                                    }));
                    fragment.setOnCancelClickListener(v -> receiveAudioToVideo(new AVSwitchListener() {
                        @Override
                        public void onReceiveAudioToVideoAgree() {
                            ToastKit.show("已拒绝请求");
                        }

                        @Override
                        public void onAudioToVideo() {
                        }
                    }, true));
                }
                break;
            case 6://对方同意切视频
                LogKit.i("对方同意切成视频: AVChatControlCommand.SWITCH_AUDIO_TO_VIDEO_AGREE");
                // acceptSwitch is set before switchVideo, because addIntoSmallSizePreviewLayout
                // would otherwise hide the preview for this audio-typed chat; isFirst true also
                // reports the switch.
                state = AVChatType.VIDEO.getValue();
                acceptSwitch = true;
                switchVideo(true);
                break;
            case 7://对方不同意音频切换为视频
                ToastKit.show("对方不同意音频切换为视频！");
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void initSurfaceView(final String userId) {
        LogKit.i("surface", userId);
        if (smallView == null || bigView == null) {
            return;
        }
        // 显示界面
        if (smallView != null) {
            smallView.setVisibility(View.VISIBLE);

        }

        AVChatManager.getInstance().setupLocalVideoRender(null, false, 2);

        // 同一条通道的处理
        if (MMKV.defaultMMKV().decodeString("EXTRA_USER_ID", "").equals(userId)) {
        } else {
            try {
                AVChatManager.getInstance().setupRemoteVideoRender(userId, bigView, true, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        AVChatManager.getInstance().setupLocalVideoRender(smallRender, false, 2);

        addIntoSmallSizePreviewLayout(smallRender);
        initFaceTime();

        if (smallView != null) {
            smallView.setOnClickListener(view -> onSwapVideoClick(userId, view));
        }

    }


    private void initView() {
        cl_recharge_bg.setVisibility(GONE);
    }

    private void isNoBanlanceReport() {
        // Reports once as a balance disconnect when the countdown ended the call and the user did
        // not hang up themselves.
        if (isNoBalance && !isActive) {
            isNoBalance = false;
            mWhoHangUp = AppUtils.isFemale() ? "2" : "1";

            toReport(true);
        }
    }

    private void playAnimalSvgaBean(AnimalMsgBean animalMsgBean) throws Throwable {
        playSvga(animalMsgBean);

    }

    /**
     * Dismiss handler of the popup built by showGiftPop; it resets the saved gift selection.
     */
    private static void clearGiftCache() {
        MMKVUtils.saveInt("giftPosition", -1);
        MMKVUtils.saveString("extra_gift_bean", "");
    }

    private void openGiftRecharge(View view) {
        RechargeActivity.start(getContext(), "401", account);
    }

    private void closeGiftPopup(View view) {
        MMKVUtils.saveString("extra_gift_bean", "");
        popupWindow.dismiss();
    }

    private void onHangUpClick(View view) {
        // Hang-up from the waiting screen. The user is marked as the one leaving, the call is
        // reported, then hung up with code 2 for incoming calls and 20 for outgoing ones.
        isActive = true;
        toReport(false);
        manualHangUp(mIsInComingCall ? 2 : 20);
    }

    private void onGiftClick(View view) {
        if (mActivity == null) {
            return;
        }
        showGiftPop();
    }

    private void onSwitchCameraClick(View view) {
        switchCamera();
    }

    private void onMuteChanged(CompoundButton button, boolean checked) {
        toggleMute();
    }

    // Leaving is confirmed: hang up and report how long the call lasted
    private void onLeaveConfirmed(View view) {
        // isActive is set before manualHangUp, so its isNoBanlanceReport stays silent and the
        // report below is the only one. The type is 4 when from is "4"; the status is "1" when
        // connected and "3" otherwise.
        isActive = true;
        manualHangUp(mIsInComingCall ? 2 : 20);
        if (waitTime != 0L) {
            String elapsed = TimeUtils.getCurTimeMills() - waitTime + "";
            String waitDuration = startTime > 0 ? waitTime + "" : elapsed;
            String callType = String.valueOf(!"4".equals(from) ? state : 4);
            LogKit.i("接通页面挂断 callType >> " + state + "\nmIsInComingCall >> " + mIsInComingCall);
            AppUtils.userConnectDuration(account, mAvChatDataChatId + "", callType,
                    waitDuration, startTime > 0 ? "1" : "3", startTime > 0 ?
                            TimeUtils.getCurTimeMills() - startTime + "" : "0", mWhoHangUp, from, callActive, false, mIsInComingCall);
            waitTime = 0L;
        }
    }

    private void onFaceTimeHangUpClick(View view) {
        // Asks for confirmation whenever an activity is bound; without one it hangs up directly
        // and sends no report.
        LogKit.i("-------局部ivHangUp------");
        mWhoHangUp = AppUtils.isFemale() ? "2" : "1";
        AppUtils.umengEventObject(mActivity, "even_chat_video_active_stop");
        if(mActivity == null){
            manualHangUp(mIsInComingCall ? 2 : 20);
        }else {
            String leaveName = AppUtils.isFemale() ? "他" : "她";
            mActivity.showEnterClose(leaveName + "还有悄悄话跟你说，是否继续了解？",
                    "残忍离开", "留下来").setOnCancelClickListener(view1 -> onLeaveConfirmed(view1));
        }

    }

    private void showChangeUserButton() {
        // On an outgoing call, replaces the answer button with the change-user button after the
        // delay set in initWait.
        ivAnswer.setVisibility(INVISIBLE);
        tvAnswer.setText("换个人聊");
        tvAnswer.setVisibility(VISIBLE);
        tvBubble1.setVisibility(VISIBLE);
        ivChangeUser.setVisibility(VISIBLE);
        AppUtils.umengEventObject(mActivity, "even_chat_video_sponsor_rob_show");
    }

    private void onPopupCountdownFinished() {
        popupView.setVisibility(INVISIBLE);
        tvPopupTitle.setVisibility(INVISIBLE);
        tvPopupContent.setVisibility(INVISIBLE);
        btnPopupClose.setVisibility(INVISIBLE);
    }
    private void onDiamondBalanceLoaded(ChatRoomBalanceBean bean) throws Throwable {
        // The stored recharge_switch is the fallback, and a loaded bean decides by whether
        // rechargeSwitch is empty. Open shows the discount offer; closed requests the regular
        // recharge list.
        String s = MMKVUtils.getString("recharge_switch", Constants.SWITCH_CLOSE);
        if(bean != null){
            s = TextUtils.isEmpty(bean.rechargeSwitch) ? Constants.SWITCH_CLOSE : Constants.SWITCH_OPEN;
        }
        if(Constants.SWITCH_OPEN.equals(s)){
            initChatRechargeData();
        }else {
            cl_recharge_bg.setVisibility(GONE);
            mPresenter.chatRechargeList(mAvChatDataChatId + "");
        }
    }

    private void onNoBalanceTick(Long aLong) throws Throwable {
        // The countdown ticks from 0 to 59. At tick 30 the user is warned and the balance is
        // reloaded. From tick 29 the label shows 60 - 1 - tick seconds, so 29 shows 30 and 59
        // shows 0.
        if (aLong == 30) {
            ToastKit.show("你的钻石余额不足了，赶快去充值吧！");
            String userId = MMKVUtils.getString("EXTRA_GENDER", "1").equals("2") ?
                    AppContext.getInstance().getCurrentUserId() : account;
            ChatRoomRequest.getInstance().diamondAndCharge(userId)
                    .subscribe(RoomVp.this::onDiamondBalanceLoaded,
                            new com.calnelio.play.http.ConsumerError() {
                                @Override
                                public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                                    cl_recharge_bg.setVisibility(GONE);
                                    mPresenter.chatRechargeList(mAvChatDataChatId+"");
                                }
                            });
        }
        if (aLong >= 29) {
            SpanUtils.with(tv_connect_time)
                    .append("剩余通话\n")
                    .append(String.valueOf((60 - 1 - aLong))).setFontSize(15, true)
                    .setBold()
                    .append("秒")
                    .create();
        }
        // The cached balance is compared with the parsed price. While it stays short during the
        // last 30 ticks, a countdown message goes to handler.
        if (MMKVUtils.getInt("EXTRA_BALANCE", 0) < Integer.parseInt(price)) { // 余额不足
            if (aLong >= 29) {            // 最后30s
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = String.valueOf(aLong);
                        handler.sendMessage(msg);
                    }
                });
            } else {
                tvLastTime.setVisibility(GONE);
                tvLastTimeTitle.setVisibility(GONE);
            }
        } else {
            tvLastTime.setVisibility(GONE);
            tvLastTimeTitle.setVisibility(GONE);
        }
        // At the last tick, a balance that is still short ends the call as a balance disconnect.
        if (aLong >= 59) {
            if (MMKVUtils.getInt("EXTRA_BALANCE", 0) < Integer.parseInt(price)) {    // 余额不足
                if (state == AVChatType.VIDEO.getValue()) {
                    AppUtils.umengEventObject(mActivity, "even_chat_video_active_stop_no_balance");
                }
                if (state == AVChatType.AUDIO.getValue()) {
                    AppUtils.umengEventObject(mActivity, "even_chat_voice_active_stop_no_balance");
                }
                isNoBalance = true;
                manualHangUp(2);
                tvLastTime.setVisibility(GONE);
                tvLastTimeTitle.setVisibility(GONE);
            }
        }
    }

    private static void onNoBalanceError(Throwable e) throws Throwable {
        LogKit.i("timeError", e.getMessage() + "");
    }

    private static void onCountdownError(Throwable e) throws Throwable {
        LogKit.i("timeError", e.getMessage() + "");
    }

    private void onPopupCloseCountdown(Long aLong) throws Throwable {
        // The close button counts down 4, 3, 2, 1, 0 over ticks 0 to 4.
        btnPopupClose.setText(AppContext.getInstance().getString(com.calnelio.play.R.string.avchat_close_time, (5 - aLong - 1) + ""));
    }

    private void onSwapVideoClick(String account, View view) {
        // Detaches both renders, then gives bigView to whichever stream was small. If local was
        // big, the remote moves to bigView and the local camera to smallRender; otherwise the
        // reverse.
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 2);
        try {
            AVChatManager.getInstance().setupRemoteVideoRender(account, null, true, 2);
            AVChatManager.getInstance().setupRemoteVideoRender(account, localIsBig ? bigView : smallRender, true, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AVChatManager.getInstance().setupLocalVideoRender(localIsBig ? smallRender : bigView, false, 2);

        localIsBig = !localIsBig;
        addIntoSmallSizePreviewLayout(smallRender);
    }


    private static void onFaceTimeError(Throwable e) throws Throwable {
        LogKit.i("timeError", e.getMessage() + "");

    }

    private void onFaceTimeTick(Long aLong) throws Throwable {
        tvFaceTime.setText("正在通话 " + format(aLong));
        // Every 300 seconds the call status is submitted with the minutes elapsed, so tick 600
        // sends 10.
        if (aLong >= 300 && aLong % 300 == 0) {
            mPresenter.userCallStatusSubmit(mAvChatDataChatId + "", aLong / 300 * 5);
        }

        if (mCallBack != null) {
            mCallBack.runTime(format(aLong));
        }
    }

    private void onAnswerClick(View view) {
        if (mActivity == null) {
            return;
        }
        // Answering first shows the permission explanation; confirming it runs
        // requestAnswerPermisstion, which answers once the permissions are granted.
        DialogUtils.getInstance().permissionsPreListDialog(mActivity, false, true, true, true, new DialogUtils.CommonConfirmOnClickListener() {

            @Override
            public void onConfirmClick(View v) {
                requestAnswerPermisstion();
            }
        });
    }

    private void onHandUpClick(View view) {
        handUpVoid();
    }

    private void onChangeUserClick(View view) {
        // Hangs up first, reports status "3" with the ring and connect times, then opens
        // ChangeUserActivity.
        mWhoHangUp = AppUtils.isFemale() ? "2" : "1";
        manualHangUp(mIsInComingCall ? 2 : 20);
        if (waitTime != 0L) {
            String elapsed = TimeUtils.getCurTimeMills() - waitTime + "";
            String waitDuration = startTime > 0 ? waitTime + "" : elapsed;
            if (avChatData != null) {
                AppUtils.userConnectDuration(account, mAvChatDataChatId + "", state + "",
                        waitDuration, "3", startTime > 0 ?
                                TimeUtils.getCurTimeMills() - startTime + "" : "0", mWhoHangUp, from, callActive, false, mIsInComingCall);
            }
            waitTime = 0L;
        }
        AppUtils.umengEventObject(mActivity, "even_chat_video_sponsor_rob_click");
        ChangeUserActivity.start(mActivity);
    }

    private void onMuteChangedWait(CompoundButton compoundButton, boolean b) {
        toggleMute();
    }

    private void onRenewalClick(View view) {
        AppUtils.umengEventObject(AppContext.context(),
                UmengEvent.EVEN_CALL_RENEWAL);
        // Renewal requests the recharge list, which opens the recharge popup.
        mPresenter.chatRechargeList(mAvChatDataChatId+"");
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    private void onPermissionClick(View view) {
        if (mActivity != null) {
            DialogUtils.getInstance().permissionsPreListDialog(mActivity, false, true, true, true, new DialogUtils.CommonConfirmOnClickListener() {

                @Override
                public void onConfirmClick(View v) {
                    requestPermisstion();
                }
            });
        }
    }

    private void onSpeakerClick(View view) {
        toggleSpeaker();
    }

    private void onPopupCloseClick(View view) {
        popupView.setVisibility(INVISIBLE);
        tvPopupTitle.setVisibility(INVISIBLE);
        tvPopupContent.setVisibility(INVISIBLE);
        btnPopupClose.setVisibility(INVISIBLE);
    }

    private void clearTimeRemain() {
        tv_time_remain = null;
    }

    private void onGiftEnterMsg(GiftEnterMsgBean b) throws Throwable {
        dealWithGiftLayout();
    }
    private void onSnapshotMsg(SnapshotBean b) throws Throwable {
        openSnatShot();
    }
    private void onPopupCommentClick(View view) {
        // Marks the video card as not used before opening the rating, so popupComment goes
        // straight to the rating instead of the renew dialog.
        if (mNoBalanceMsgBean != null && mNoBalanceMsgBean.getData() != null) {
            mNoBalanceMsgBean.getData().setUseVideoCard("2");
        }
        popupComment();
    }

    private static void onBadRateClick(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4,
            CheckBox box5, TextView tv, View view) {
        // These five rating handlers check the first N boxes and set the matching label; the
        // highest checked box later decides the star level.
        box1.setChecked(true);
        box2.setChecked(false);
        box3.setChecked(false);
        box4.setChecked(false);
        box5.setChecked(false);
        tv.setText("非常差");
    }

    private static void onDissatisfiedClick(CheckBox box1, CheckBox box2, CheckBox box3,
            CheckBox box4, CheckBox box5, TextView tv, View view) {
        box1.setChecked(true);
        box2.setChecked(true);
        box3.setChecked(false);
        box4.setChecked(false);
        box5.setChecked(false);
        tv.setText("差");
    }

    private static void onNormalClick(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4,
            CheckBox box5, TextView tv, View view) {
        box1.setChecked(true);
        box2.setChecked(true);

        box3.setChecked(true);
        box4.setChecked(false);
        box5.setChecked(false);
        tv.setText("一般");
    }

    private static void onGoodClick(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4,
            CheckBox box5, TextView tv, View view) {
        box1.setChecked(true);
        box2.setChecked(true);

        box3.setChecked(true);
        box4.setChecked(true);
        box5.setChecked(false);
        tv.setText("好");
    }

    private static void onVeryGoodClick(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4,
            CheckBox box5, TextView tv, View view) {
        box1.setChecked(true);
        box2.setChecked(true);

        box3.setChecked(true);
        box4.setChecked(true);
        box5.setChecked(true);
        tv.setText("非常好");
    }

    private void onSatisfactionClearClick(CheckBox box1, CheckBox box2, View view) {
        // box1 becomes the opposite of box2, and every satisfaction tag is unchecked.
        box1.setChecked(!box2.isChecked());
        for (int i = 0; i < mSatisfactionEvaluateItemBeans.size(); i++) {
            mSatisfactionEvaluateItemBeans.get(i).setCheck(false);
            mEndCommentAdapter.notifyDataSetChanged();
        }
    }

    private void onDisappointmentClearClick(CheckBox box1, CheckBox box2, View view) {
        box1.setChecked(!box2.isChecked());
        for (int i = 0; i < mDisappointmentEvaluateItemBeans.size(); i++) {
            mDisappointmentEvaluateItemBeans.get(i).setCheck(false);
            mEndCommentAdapter.notifyDataSetChanged();
        }
    }

    private void onSubmitCommentClick(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4,
            CheckBox box5, CheckBox box6, CheckBox box7, PopupWindow popupWindow, View view) {
        // Joins the ids of checked tags from both lists with commas and no trailing comma. With
        // items 3 and 7 checked the result is "3,7"; with none checked it is empty.
        String evaluateIds = "";
        for (int i = 0; i < mSatisfactionEvaluateItemBeans.size(); i++) {
            if (evaluateIds.isEmpty()) {
                evaluateIds =
                        mSatisfactionEvaluateItemBeans.get(i).isCheck() ? mSatisfactionEvaluateItemBeans.get(i).getId() :
                                "";
            } else {
                evaluateIds +=
                        mSatisfactionEvaluateItemBeans.get(i).isCheck() ? "," + mSatisfactionEvaluateItemBeans.get(i).getId() :
                                "";
            }
        }
        for (int i = 0; i < mDisappointmentEvaluateItemBeans.size(); i++) {
            if (evaluateIds.isEmpty()) {
                evaluateIds =
                        mDisappointmentEvaluateItemBeans.get(i).isCheck() ? mDisappointmentEvaluateItemBeans.get(i).getId() :
                                "";
            } else {
                evaluateIds +=
                        mDisappointmentEvaluateItemBeans.get(i).isCheck() ? "," + mDisappointmentEvaluateItemBeans.get(i).getId() :
                                "";
            }
        }

        // The highest checked box sets the level: box5..box1 give 10, 8, 6, 4 or 2. With
        // none checked it is "0".
        String starLevel = "0";
        if (box5.isChecked()) {
            starLevel = "10";
        } else if (box4.isChecked()) {
            starLevel = "8";
        } else if (box3.isChecked()) {
            starLevel = "6";
        } else if (box2.isChecked()) {
            starLevel = "4";
        } else if (box1.isChecked()) {
            starLevel = "2";
        }

        String recommendationCard = "";
        // videoCard is "1" when box7 is checked, "2" when only box6 is, and empty when neither is.
        if (box6.isChecked() || box7.isChecked()) {
            recommendationCard = "2";
        }
        String videoCard = recommendationCard;
        if (box7.isChecked()) {
            videoCard = "1";
        }


        // The reward step runs alongside the rating submission and ends the room itself.
        userExtraReward();
        mPresenter.evaluateOrderCase(mOrderId, mAvChatDataChatId + "", evaluateIds,
                videoCard, starLevel);
        popupWindow.dismiss();
    }

    private void onSkipCommentClick(PopupWindow popupWindow, View view) {
        userExtraReward();
        popupWindow.dismiss();
    }

    private void restoreBackgroundAlpha() {
        backgroundAlpha(mActivity, 1f);
    }

    private void onRuleCheckClick(CheckBox box, View view) {
        // Uses the tap counter rather than the box's own state, so the box alternates between
        // checked and unchecked with each tap.
        box.setChecked(ruleCheckBoxCountCLick % 2 == 0);
        ruleCheckBoxCountCLick++;
    }

    private void onPayWayChanged(RadioButton aliRb, RadioButton weChatRb, RadioGroup radioGroup,
            int i) {
        // The caller passes the wechat radio button as aliRb and the Alipay button as weChatRb, so
        // the checked button is the one that receives shape_pay_way_selected.
        if (i == R.id.radio_btn_ali) {
            AppUtils.umengEventObject(mActivity, "even_alipay_payment");
            aliRb.setBackgroundResource(R.drawable.shape_pay_way_normal);
            weChatRb.setBackgroundResource(R.drawable.shape_pay_way_selected);
        } else if (i == R.id.radio_btn_wechat) {
            AppUtils.umengEventObject(mActivity, "even_wechat_payment");
            aliRb.setBackgroundResource(R.drawable.shape_pay_way_selected);
            weChatRb.setBackgroundResource(R.drawable.shape_pay_way_normal);
        }
    }

    private static void onRechargeItemClick(RechargeAdapter mRechargeAdapter, View view,
            int position) {
        mRechargeAdapter.setSelect(position);
        mRechargeAdapter.notifyDataSetChanged();
    }

    private void onRechargeCloseClick(View view) {
        popupRecharge.dismiss();
    }
    /**
     * 美颜参数 结束
     */

    private void onNoBalanceReceived(NoBalanceMsgBean noBalanceMsgBean) throws Throwable {
        // Stores the notice, caches its diamond count as EXTRA_BALANCE, and restarts the 60-second
        // low-balance countdown.
        this.mNoBalanceMsgBean = noBalanceMsgBean;
        MMKVUtils.saveInt("EXTRA_BALANCE", noBalanceMsgBean.getData().getDiamond());
        noBalance();
    }

    private void applyBeautyConfig() {
        // Saved values are keyed by the user account. An empty or unreadable entry falls back to
        // the defaults.
        String string = MMKVUtils.getString(MMKVUtils.getUserAccount() + "BEAUTIFUL_TAG"); //获取保存的美颜配置
        if (TextUtils.isEmpty(string)) {
            defaultBeauty();
            return;
        }

        BeautifulConfigBean beautifulConfigBean = JsonUtils.fromJson(string, BeautifulConfigBean.class);
        if(beautifulConfigBean==null) {
            defaultBeauty();
            return;
        }

        if (sbBeautyWhite != null) {
            sbBeautyWhite.setProgress(beautifulConfigBean.getSbBeautyWhite());
        }

        if (sbBeautySkin != null) {
            sbBeautySkin.setProgress(beautifulConfigBean.getSbBeautySkin());
        }

        if (sbBeautyFace != null) {
            sbBeautyFace.setProgress(beautifulConfigBean.getSbBeautyFace());
        }

        if (sbBeautyRed != null) {
            sbBeautyRed.setProgress(beautifulConfigBean.getSbBeautyRed());
        }

        if (sbBeautyEye != null) {
            sbBeautyEye.setProgress(beautifulConfigBean.getSbBeautyEye());
        }

    }


     private void onGuardClick(AtomicReference guardDialogFragment, View v) {
        // Throttled by isFastClick(300). A new guard dialog is created on each tap and held in the
        // reference so its listener can be set before it is shown.
        if (!AppUtils.isFastClick(300)) {
            return;
        }

        AppUtils.umengEventObject(mActivity, AppUtils.isFemale() ? UmengEvent.EVEN_CHAT_FEMALE_GUARDIAN : UmengEvent.EVEN_CHAT_MALE_GUARDIAN);

        //开通领航员
        guardDialogFragment.set(GuardDialogFragment.newInstance(GuardDialogFragment.getDialogType(), getAccount(), "3"));
        ((GuardDialogFragment) guardDialogFragment.get()).setonOnGuardListener(ToastKit::show);
        ((GuardDialogFragment) guardDialogFragment.get()).show(mActivity.getSupportFragmentManager(), "guard_dialog");
    }

     private void onGuardMsgEvent(GuardMsgEvent mGuardMsgEvent) {
        //公屏显示开通领航员系统消息
        LogKit.i("guardMsgEvent:%s", JsonUtils.toJson(mGuardMsgEvent.getData()));
        // All messages are appended, but notifyItemInserted reports only the last position.
        List<IMMessage> data = mGuardMsgEvent.getData();
        mIMMessages.addAll(data);
        notifyItemInserted(mFaceTimeAdapter, mIMMessages);

        // 查找 guardType 为 "2" 的第一条消息
        IMMessage guardMessage = null;
        boolean isFirstGuard = false;
        for (IMMessage imMessage : data) {
            // Every attachment here is cast to GuardAttachment; the first with guardType "2" is
            // the one used for the invite.
            if (!"2".equals(((GuardAttachment) imMessage.getAttachment()).getGuard().guardType)) {
                continue;
            }

            isFirstGuard = true;
            guardMessage = imMessage;
            break;
        }
        if (isFirstGuard) {
            // Only users who are not female get the invite dialog, and only while the activity is
            // valid.
            if (AppUtils.isFemale()) return;
            BaseDialogFragment guardInviteDialog = GuardInviteDialog.newInstance(account, guardMessage, "3");
            if (!ContextChecker.check(mActivity) || mActivity.getSupportFragmentManager() == null) {
                return;
            }
            guardInviteDialog.show(mActivity.getSupportFragmentManager(), "guard_invite_dialog");

        }


    }

     private void onUpdateIntimateEvent(UpdateIntimateEvent2 mUpdateIntimateEvent2) {
        LogKit.i("处理亲密度更新事件: %s", JsonUtils.toJson(mUpdateIntimateEvent2));

        if(mPresenter==null) {
            return;
        }

        if (!ContextChecker.check(mActivity)) return;

        if (TextUtils.isEmpty(account)) return;

        if (TextUtils.isEmpty(mUpdateIntimateEvent2.getIntimate())) return;

        // The intimacy is parsed as a double, so "100" and "100.0" both pass. Chat info is
        // reloaded only while intimacy was below 100, and the reload refreshes the guard view.
        if (Double.parseDouble(mUpdateIntimateEvent2.getIntimate()) >= 100) {
            //用户相关信息
            if (isIntimateNotOver100) {
                if (mPresenter != null) {
                    mPresenter.userChatInfo(account);
                }
            }
        }
    }



     private static void clearGiftSelection() {
        MMKVUtils.saveInt("giftPosition",-1);
        MMKVUtils.saveString("extra_gift_bean","");
    }



     private Unit onCountdownTick(int timeNode, Interval interval, Long aLong) {
        // When the tick equals the starting value, the empty-box image is set. Every tick shows
        // the seconds in dark red and disables the box.
        if (aLong == timeNode) {
            iv_blind_box.setImageResource(R.mipmap.ic_video_blind_box_empty_float);

        }

        //当前显示倒计时
        tv_blind_box.setVisibility(VISIBLE);
        tv_blind_box.setText(String.format("%s秒", aLong));
        tv_blind_box.setTextColor(Color.parseColor("#992312"));
        fl_blind_box.setEnabled(false);
        return null;
    }

    private Unit onCountdownFinish(Interval interval, Long aLong) {
        // At 0 the box becomes clickable and its label asks the user to open it.
        if (aLong == 0) {
            iv_blind_box.setImageResource(R.mipmap.ic_video_blind_box_empty_float);
            tv_blind_box.setVisibility(VISIBLE);
            tv_blind_box.setText("点击开启");
            tv_blind_box.setTextColor(Color.parseColor("#FFFFFF"));
            fl_blind_box.setEnabled(true);
        }
        return null;
    }

     private void onUserExtraReward(UserExtraRewardBean mUserExtraRewardBean) throws Throwable {
        // No reward, or zero cards, ends the room right away.
        if(mUserExtraRewardBean==null||mUserExtraRewardBean.videoCardNum==0) {
            rv_banner.destroy();
            ChatRoomManager.getInstance().destroyRoom();
            return;
        }
        String videoCardNum = MMKVUtils.getString("videoCardNum");
        // Adds the reward to the stored card count: a stored "2" plus 1 saves "3", and an empty
        // value counts as 0.
        int currentCardNum = Integer.parseInt(TextUtils.isEmpty(videoCardNum) ? "0" : videoCardNum);
        currentCardNum += mUserExtraRewardBean.videoCardNum;
        MMKVUtils.saveString("videoCardNum", currentCardNum + "");
        // The dialog receives the count as just saved.
        OneClickGiftDialog giftDialog = OneClickGiftDialog.newInstance("2",MMKVUtils.getString("videoCardNum",""),true);
        oneClickGiftDialog = new WeakReference<>(giftDialog);
        giftDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_REWARDS_VIDEO_CARD_AGAIN_RECEIVE);
                // Receiving again starts a match request. A result opens OneKeyVoiceActivity, and
                // in either case the room is destroyed.
                UserConfigRequest.getInstance().heartbeatMatch("2")
                        .subscribe(bean -> {
                            if(bean!=null) {
                                OneKeyVoiceActivity.start(getContext(), bean,"2");
                            }
                            rv_banner.destroy();
                            ChatRoomManager.getInstance().destroyRoom();
                        }, new ConsumerError() {
                            @Override
                            public void onError(HttpExceptionHandle.ResponseThrowable e) {

                            }
                        });
            }
        });
        giftDialog.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rv_banner.destroy();
                ChatRoomManager.getInstance().destroyRoom();
            }
        });
        // mActivity is bound here, because userExtraReward returns before requesting the reward
        // when it is null.
        giftDialog.show(mActivity.getSupportFragmentManager(),"oneClickGiftDialog");
        AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_REWARDS_VIDEO_CARD_AGAIN_SHOW);
    }

       private void onBlindBoxClick(View v) {
        if (mPresenter != null) {
            mPresenter.openVideoBox(account, String.valueOf(mAvChatDataChatId));
        }
    }

    /**
     * When the opening dialog closes, a new countdown of timeNode seconds starts for the next box.
     * The old one is cancelled and cleared first, because startCountdown refuses to start while
     * interval is set.
     */
    private Unit onBlindBoxDialogDismissed(VideoBlindBoxOpen.VideoBlindBoxData videoBox) {

        // 先取消旧的倒计时，再重新开始
        if (interval != null) {
            interval.cancel();
        }
        interval = null;
        int timeNode = videoBox.getTimeNode();
        startCountdown(false, timeNode, videoBox);
        return null;
    }

        private void onVideoBlindBoxEvent(VideoBlindBoxEvent videoBlindBoxEvent) {
        // Events without data are ignored. Otherwise the opening dialog is built and shown while
        // the activity is valid.
        VideoBlindBoxOpen videoBlindBoxOpen = videoBlindBoxEvent.getData();
        if (videoBlindBoxOpen == null) return;
        VideoBlindBoxOpen.VideoBlindBoxData videoBox = videoBlindBoxOpen.getData();
        if (videoBox == null) return;

        LogKit.i("VideoBlindBoxOpen:%s ", JsonUtils.toJson(videoBlindBoxOpen));

        BaseDialogFragment fragment = BlindBoxOpeningDialog.newInstance()
                .setBlindBoxData(videoBox)
                .setOnDismissListener(() -> onBlindBoxDialogDismissed(videoBox));

        if (!ContextChecker.check(mActivity)) return;

        fragment.show(mActivity.getSupportFragmentManager(), "BlindBoxOpeningDialog");
    }


    private void noBalance() {
        // Disposes any running countdown and starts a fresh one of 60 ticks, so a repeated
        // low-balance notice restarts from tick 0.
        if (mDisposableNoBalance != null && !mDisposableNoBalance.isDisposed()) {
            mDisposableNoBalance.dispose();
        }
        //一分钟结束计算
        mDisposableNoBalance = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(60L)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> onNoBalanceTick(aLong), t -> onNoBalanceError(t), () -> noBalanceAction());

    }

    /**
     * Does nothing before an activity is bound; the content code is passed through unchanged.
     */
    private void notBalanceDialog(String content) {
        if (mActivity == null) return;
        DialogHelper.showNoBalanceDialog(mActivity, account, content);
    }

    private void notifyItemInserted(FaceTimeAdapter adapter, ArrayList<IMMessage> dataset) {
        // Notifies only the last position, which suits single appends; null inputs and an empty
        // list are ignored.
        if (adapter == null||dataset==null) return;
        int realPosition = dataset.size() - 1;
        if (realPosition < 0) return;
        adapter.notifyItemInserted(realPosition);
    }

    private void playSvga(AnimalMsgBean data) {
        // The callback is replaced even while another animation is playing, but in that case the
        // new animation is not started.
        ivSvga.setVisibility(View.VISIBLE);//显示动画视图

        // 播放完成后隐藏视图并清除资源
        ivSvga.setCallback(new SVGACallback() {

            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                if (ivSvga != null) {
                    ivSvga.stopAnimation(true);//清除当前动画资源
                    ivSvga.setVisibility(View.GONE);//播放完动画隐藏
                }
            }

            @Override
            public void onRepeat() {
            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });

        if (ivSvga.isAnimating()) {
            return;
        }

        String svgaUrl = StringUtils.getAliImageUrl(data.getData().getGift().getAnimateUrl(), "");
        SVGADispatcher.getInstance().setSVGA(ivSvga, svgaUrl, true);
    }

    private void openSnatShot() {
        // A snapshot is taken only when the stored flag is 1; the default is 2.
        int openSnapShot  = MMKVUtils.getInt("extra_open_snapshot",2);
        if (openSnapShot==1) {
            AVChatManager.getInstance().takeSnapshot(AppContext.getInstance().getCurrentUserId());
        }
    }


    private void popupRecharge(RechargeListBean mRechargeListBean) {
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }
        // Builds and shows the recharge popup. It holds the balance, the agreement link, the pay
        // methods, a three-column grid of offers with the first one selected, and a recharge
        // button that starts the chosen payment.
        MMKVUtils.saveString("oneClickGift", "2");
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.popup_call_recharge, null);
        popupRecharge = new PopupWindow(inflate);
        popupRecharge.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupRecharge.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerViewCoupon = popupRecharge.getContentView().findViewById(R.id.recycler_recharge);

        CheckBox cb_recharge_rule = popupRecharge.getContentView().findViewById(R.id.cb_recharge_rule);
        LinearLayout ll_agreement = popupRecharge.getContentView().findViewById(R.id.ll_agreement);
        TextView tv_agreement = popupRecharge.getContentView().findViewById(R.id.tv_agreement);
        Button btn_recharge = popupRecharge.getContentView().findViewById(R.id.btn_recharge);
        RadioButton radio_btn_wechat = popupRecharge.getContentView().findViewById(R.id.radio_btn_wechat);
        RadioButton radio_btn_ali = popupRecharge.getContentView().findViewById(R.id.radio_btn_ali);
        RadioGroup mRadioGroup = popupRecharge.getContentView().findViewById(R.id.radio_group_pay);
        tv_time_remain = popupRecharge.getContentView().findViewById(R.id.tv_time_remain);

        TextView tv_balance = popupRecharge.getContentView().findViewById(R.id.tv_balance);
        tv_balance.setText(mRechargeListBean.getDiamond() + "");


        List<RechargeListBean.RechargeListDTO> list = new ArrayList<>();
        list.clear();
        // The offers are copied into a local list shared by the adapter and the button handler.
        list.addAll(mRechargeListBean.getRechargeList());

        SpanUtils.with(tv_agreement)
                .append("已阅读并同意")
                .setForegroundColor(Color.parseColor("#B5B1B0"))
                .setFontSize(13, true)
                .append("《用户充值协议》")
                .setForegroundColor(Color.parseColor("#F95865"))
                .setFontSize(13, true)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (ContextChecker.check(mActivity)) {
                            WebViewActivity.start(
                                    mActivity, Constants.H5Url.Recharge.url(),
                                    "用户充值协议");
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setColor(Color.parseColor("#F95865"));
                    }
                })
                .create();

        ll_agreement.setOnClickListener(v -> onRuleCheckClick(cb_recharge_rule, v));

        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onPayWayChanged(radio_btn_wechat, radio_btn_ali, group, checkedId));
        if (list.size() > 0) {
            // The first offer's recharge money decides which display event is sent: 19 or anything
            // else.
            int ownMoney = list.get(0).getRechargeMoney();
            AppUtils.umengEventObject(mActivity, ownMoney == 19 ? UmengEvent.EVEN_CALL_RENEWAL_YES_19 : UmengEvent.EVEN_CALL_RENEWAL_NO_19);
        }

        RechargeAdapter mRechargeAdapter = new RechargeAdapter(mActivity, list);
        mRechargeAdapter.setSelect(0);
        mRechargeAdapter.setOnItemClickListener((view, position) -> onRechargeItemClick(mRechargeAdapter, view, position));
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(mActivity, 3);
        recyclerViewCoupon.setLayoutManager(mGridLayoutManager);
        recyclerViewCoupon.setNestedScrollingEnabled(false);
        recyclerViewCoupon.setAdapter(mRechargeAdapter);

        btn_recharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Paying requires the agreement box to be checked and an offer to be selected.
                if (!cb_recharge_rule.isChecked()) {
                    ToastKit.showToastRes(R.string.recharge_rule_msg);
                    return;
                }

                if (mRechargeAdapter.getSelect() == null) {
                    return;
                }
                if (list.size() == 0) {
                    return;
                }


                String deviceId = AppUtils.getDeviceId(mActivity);
                String androidId = NetInfoProvider.getU();

                if (TextUtils.isEmpty(deviceId)) {
                    deviceId = AppUtils.getUniqueDeviceId(mActivity);
                }

                RechargeListBean.RechargeListDTO rechargeListDTO = list.get(mRechargeAdapter.getSelect());

                AppUtils.umengEventObject(mActivity, rechargeListDTO.getRechargeMoney() == 19 ? UmengEvent.EVEN_CALL_RENEWAL_YES_19_CONFIRM : UmengEvent.EVEN_CALL_RENEWAL_NO_19_CONFIRM);
                AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_CALL_RENEWAL_CONFIRM);

                // Extend params are "401" for video and "404" otherwise. The Alipay button's state
                // decides both the driver id and which recharge call runs.
                RechargeAliReq rechargeAliReq = new RechargeAliReq.Builder()
                        .setCurrencyType("CNY")
                        .setOwnMoney(rechargeListDTO.getOwnMoney() + "")
                        .setRechargeId(rechargeListDTO.getId())
                        .setRechargeMoney(rechargeListDTO.getRechargeMoney() + "")
                        .setExtendParams(state == AVChatType.VIDEO.getValue() ? "401" : "404")
                        .setFromUid(account)
                        .setAndroidId(androidId)
                        .setImei(deviceId)
                        .setOaid(!TextUtils.isEmpty(MMKVUtils.getString(Constants.LOCAL_OAID)) ? MMKVUtils.getString(Constants.LOCAL_OAID) : "")
                        .setDriverId(radio_btn_ali.isChecked() ? "aliDirectDiamond" : "weixinDiamond")
                        .build();

                if (radio_btn_ali.isChecked()) {
                    mPresenter.doDiamondRechargeAli(rechargeAliReq);
                } else {
                    mPresenter.doDiamondRechargeWx(rechargeAliReq);
                }

            }
        });

        popupRecharge.setFocusable(true); // 设置PopupWindow可获得焦点
        popupRecharge.setOutsideTouchable(true);
        popupRecharge.setAnimationStyle(R.style.take_photo_anim);

        try {
            // Shown at the bottom of the window, anchored on bigView; a failure to show is only
            // logged.
            popupRecharge.showAtLocation(bigView, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Pay-method visibility is set after showing, from the stored server flags.
        setViewByServer(radio_btn_wechat, radio_btn_ali);

        popupRecharge.getContentView().findViewById(R.id.back).setOnClickListener(v -> onRechargeCloseClick(v));

        popupRecharge.setOnDismissListener(() -> clearTimeRemain());
    }


    private void processImage(String filePath) {
        //异步操作
        Observable
                .just(filePath)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) throws IOException {
                        // Compresses the snapshot on an io thread. ignoreBy(50) sets Luban's size
                        // threshold and GIF paths are filtered out; the first resulting path is
                        // uploaded on the main thread.
                        List<File> fileList = Luban.with(mActivity)
                                .ignoreBy(50)
                                .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase()
                                        .endsWith(".gif"))
                                .setFocusAlpha(true)
                                .load(s)
                                .get();
                        return fileList.get(0).getAbsolutePath();
                    }
                })
                .subscribeOn(Schedulers.io())
                //回调主线
                .observeOn(AndroidSchedulers.mainThread())
                //观察者
                .subscribe(path -> {
                    List<UpPictureBean<Integer>> upPictureBean = new ArrayList<>();
                    upPictureBean.add(new UpPictureBean<>(path, "image"));
                    // The presenter uploads the file and calls uploadFilesSuccess with its URL.
                    mPresenter.uploadFiles(upPictureBean);
                }, Throwable::printStackTrace);
    }


    private void receiveMsgShowGiftEnter() {
        // Gift-entrance events re-run dealWithGiftLayout on the main thread.
        mRxManage.add(com.calnelio.play.common.rx.RxBus.getInstance().toObservable(GiftEnterMsgBean.class)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mGiftEnterMsgBean -> onGiftEnterMsg(mGiftEnterMsgBean), new ConsumerError() {
                    @Override
                    public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                        LogKit.i(throwable.getMessage());
                    }
                }));
    }

    private void receiveNoBalance() {
        // Balance notices from RxBus start the low-balance countdown through onNoBalanceReceived.
        mRxManage.add(com.calnelio.play.common.rx.RxBus.getInstance().toObservable(NoBalanceMsgBean.class)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mNoBalanceMsgBean -> onNoBalanceReceived(mNoBalanceMsgBean), new ConsumerError() {
                    @Override
                    public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                        LogKit.i(throwable.getMessage());
                    }
                }));
    }

    private void receiveMsgSnatshot() {
        mRxManage.add(com.calnelio.play.common.rx.RxBus.getInstance().toObservable(SnapshotBean.class)
                .onBackpressureBuffer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mSnapshotBean -> onSnapshotMsg(mSnapshotBean), new ConsumerError() {
                    @Override
                    public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                        LogKit.i(throwable.getMessage());
                    }
                }));
    }


    // 视频通话请求
    private void requestAnswerPermisstion() {
        // Video calls need camera and audio permissions; voice calls need audio only.
        String ps[] = state == AVChatType.VIDEO.getValue() ? Constants.CAMERA_AUDIO_PERMISSIONS
                : Constants.AUDIO_PERMISSIONS;
        PermissionX.init(mActivity).permissions(ps).request(new RequestCallback() {
            @Override
            public void onResult(boolean granted, @NonNull List<String> grantedPermission, @NonNull List<String> deniedPermission) {
                if (granted) {
                    // Female users answer without a balance check.
                    if (!AppContext.getInstance().isFemale()) {
                        if (state == AVChatType.VIDEO.getValue()) {
                            AppUtils.umengEventObject(mActivity, "even_chat_video_answer");
                            tvBubble.setVisibility(GONE);
                            // A video call is blocked only when the price exceeds the cached
                            // balance and no video cards remain; a voice call is blocked on
                            // balance alone. In approval mode a toast replaces the dialog.
                            // Otherwise both branches open the dialog with "406" for video or
                            // "407" for voice.
                            if (Integer.parseInt(price) > MMKVUtils.getInt("EXTRA_BALANCE", 0) &&
                                    Integer.parseInt(MMKVUtils.getString("videoCardNum", "0")) <= 0) {
                                if (AppConfigKits.INSTANCE.isApprovalStatus()) {
                                    ToastKit.show("余额不足无法接通");
                                    return;
                                }
                                if (mActivity != null) {
                                    if (Constants.AV_CHAT_FROM_USER_INO) {
                                        DialogHelper.showNoBalanceDialog(mActivity, account, state == AVChatType.VIDEO.getValue() ? "406" : "407");
                                    } else {
                                        DialogHelper.showNoBalanceDialog(mActivity, account, state == AVChatType.VIDEO.getValue() ? "406" : "407");
                                    }

                                }
                                return;
                            }
                        } else {
                            AppUtils.umengEventObject(mActivity, "even_chat_voice_answer");
                            tvBubble.setVisibility(GONE);
                            if (Integer.parseInt(price) > MMKVUtils.getInt("EXTRA_BALANCE", 0)) {
                                if (AppConfigKits.INSTANCE.isApprovalStatus()) {
                                    ToastKit.show("余额不足无法接通");
                                    return;
                                }
                                if (mActivity != null) {
                                    if (Constants.AV_CHAT_FROM_USER_INO) {
                                        DialogHelper.showNoBalanceDialog(mActivity, account, state == AVChatType.VIDEO.getValue() ? "406" : "407");
                                    } else {
                                        DialogHelper.showNoBalanceDialog(mActivity, account, state == AVChatType.VIDEO.getValue() ? "406" : "407");
                                    }

                                }
                                return;
                            }

                        }
                    }
                    // With permissions granted and no balance block, the call is answered.
                    showIncomingCall(avChatData);
                } else {
                    // Any denied permission for which the system will no longer show a rationale
                    // sets isNoAsk.
                    if (state == AVChatType.VIDEO.getValue()) {
                        for (String permission : deniedPermission) {
                            boolean dorp = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
                            if (!dorp) {
                                isNoAsk = true;
                                break;
                            } else {
                                isNoAsk = false;
                            }
                        }
                    } else {
                        for (String permission : deniedPermission) {
                            boolean dorp = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
                            if (!dorp) {
                                isNoAsk = true;
                                break;
                            } else {
                                isNoAsk = false;
                            }
                        }
                    }
                    // The tip dialog's confirm button requests the permissions again.
                    showPerDialog2();
                }
            }
        });
    }

    private void requestSwithchPerMisstion() {
        // Grant path for a peer's switch request: both switch flags are set and the peer's prices
        // are queried. queryUserTotal then requests recharge info, and rechargeInfo checks the
        // balance, sends the agree command 6 and switches to video.
        PermissionX.init(mActivity).permissions(Constants.CAMERA_AUDIO_PERMISSIONS).request(new RequestCallback() {
            @Override
            public void onResult(boolean granted, @NonNull List<String> grantedPermission, @NonNull List<String> deniedPermission) {
                if (granted) {
                    isSwitchVideo = true;
                    isReceiveSwitch = true;
                    acceptSwitch = true;
                    mPresenter.queryUserTotal(account);

                } else {
                    for (String permission : deniedPermission) {
                        boolean dorp = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
                        if (!dorp) {
                            isNoAsk = true;
                            break;
                        } else {
                            isNoAsk = false;
                        }
                    }
                    showPerDialog3();
                }
            }
        });
    }

    private void requestPermisstion() {
        // Grant path for the local switch button. Only isSwitchVideo is set, so rechargeInfo sends
        // the switch request 5 instead of an agreement.
        PermissionX.init(mActivity).permissions(Constants.CAMERA_AUDIO_PERMISSIONS).request(new RequestCallback() {
            @Override
            public void onResult(boolean granted, @NonNull List<String> grantedPermission,
                                 @NonNull List<String> deniedPermission) {
                if (granted) {
                    isSwitchVideo = true;
                    mPresenter.queryUserTotal(account);
                } else {
                    if (mActivity == null) {
                        return;
                    }
                    for (String permission : deniedPermission) {
                        boolean dorp = ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
                        if (!dorp) {
                            isNoAsk = true;
                            break;
                        } else {
                            isNoAsk = false;
                        }
                    }
                    showPerDialog();
                }
            }
        });
    }


    /**
     * 美颜视频设置并显示
     */
    private void setBeautyConfig() {
        if (mFURenderer == null)
            return;
        // Sliders are views and must be touched on the main thread, while onVideoFrameFilter also
        // calls this method, so the work is posted to the main looper. Without a renderer it does
        // nothing.
        new Handler(Looper.getMainLooper()).post(() -> applyBeautyConfig());
    }


    private void releaseVideo() {
        // Only video calls stop the preview and disable video; a voice call has nothing to release
        // here.
        if (state == AVChatType.VIDEO.getValue()) {
            AVChatManager.getInstance().stopVideoPreview();
            LogKit.i("stopVideoPreview");
            AVChatManager.getInstance().disableVideo();
        }
    }

    /**
     * 保存美颜配置
     */
    private void saveBeautyConfig() {
        // Sliders that do not exist yet leave the bean's defaults. The JSON is stored under the
        // same per-account key that applyBeautyConfig reads.
        BeautifulConfigBean bean = new BeautifulConfigBean();
        if (sbBeautyWhite != null) {
            bean.setSbBeautyWhite(sbBeautyWhite.getProgress());
        }
        if (sbBeautySkin != null) {
            bean.setSbBeautySkin(sbBeautySkin.getProgress());
        }
        if (sbBeautyFace != null) {
            bean.setSbBeautyFace(sbBeautyFace.getProgress());
        }
        if (sbBeautyRed != null) {
            bean.setSbBeautyRed(sbBeautyRed.getProgress());
        }
        if (sbBeautyEye != null) {
            bean.setSbBeautyEye(sbBeautyEye.getProgress());
        }
        String json = JsonUtils.toJson(bean);
        MMKVUtils.saveString(MMKVUtils.getUserAccount() + "BEAUTIFUL_TAG", json);
    }


    /**
     * 通知外层人员资料是否更新
     **/
    private void sendUpdateIntimateEvent(String completed) {
        AppEventBus.get(UpdateIntimateEvent2.class).post(new UpdateIntimateEvent2(completed));
    }

    private void setGuardView(UserChatInfoBean avChatData) {
        // The guard icon shows only when userGuardSwitch is "1"; its image depends on the user's
        // gender.
        if (avChatData == null) {
            return;
        }
        String switch_status = avChatData.userGuardSwitch;
        if (TextUtils.equals("1", switch_status)) {
            iv_guard.setVisibility(VISIBLE);
        } else {
            iv_guard.setVisibility(GONE);
        }
        boolean isFemale = AppUtils.isFemale();
        if (isFemale) {
            iv_guard.setImageResource(R.mipmap.icon_avchat_invite_guard);
        } else {
            iv_guard.setImageResource(R.mipmap.icon_avchat_guard_her);
        }
    }


    private void setUserImgsCase(List<PictureListBean.ImgsBean> imgs) {
        // bannerUrls is replaced even when no images come back. The banner is updated only for a
        // non-empty list, and bindWithAct reloads the images while the list is empty.
        bannerUrls = new ArrayList<>();
        if (imgs != null && imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                String imges = StringUtils.getAliImageUrl(imgs.get(i).getImgUrl(), "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp");
                bannerUrls.add(imges);
            }
            mBannerView.setData(bannerUrls, 0);
        }
    }

    private void setViewByServer(RadioButton cbWx, RadioButton cbAli) {
        // Each method shows when its stored flag is "1". When only one shows, that button is
        // widened to half the screen minus 23 dp; on a 1080 px screen where 23 dp is 69 px that
        // gives 471 px. An Alipay-only layout also checks Alipay.
        if (MMKVUtils.getString("EXTRA_SHOW_WX_PAY", "1").equals("1")) {
            cbWx.setVisibility(VISIBLE);
            if (!MMKVUtils.getString("EXTRA_SHOW_ALI_PAY", "1").equals("1")) {
                int screenWidth = ScreenUtils.getScreenWidth(mActivity);
                int width = screenWidth / 2 - ScreenUtils.dp2px(23.0F);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                cbWx.setLayoutParams(layoutParams);
            }
        } else {
            cbWx.setVisibility(GONE);
        }
        if (MMKVUtils.getString("EXTRA_SHOW_ALI_PAY", "1").equals("1")) {
            cbAli.setVisibility(VISIBLE);
            if (!MMKVUtils.getString("EXTRA_SHOW_WX_PAY", "1").equals("1")) {
                int width = ScreenUtils.getScreenWidth(mActivity) / 2 - ScreenUtils.dp2px(23.0F);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
                cbAli.setLayoutParams(layoutParams);
                cbAli.setChecked(true);
            }
        } else {
            cbAli.setVisibility(GONE);
        }
    }

    private void showGiftPop() {
        // Creates a fresh gift popup on each tap and requests the list; giftList fills this popup
        // because popupWindow is no longer null.
        if (mActivity == null || !ContextChecker.check(mActivity)) {
            return;
        }
        View inflate = LayoutInflater.from(mActivity).inflate(R.layout.item_gift_popup, null);
        popupWindow = new PopupWindow(inflate);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        inflate.findViewById(R.id.tv_title1).setVisibility(GONE);
        inflate.findViewById(R.id.tv_title2).setVisibility(GONE);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        try {
            popupWindow.showAtLocation(tvUserName, Gravity.BOTTOM, 0, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        popupWindow.setOnDismissListener(() -> clearGiftCache());
        mPresenter.giftList("1");
    }

    /**
     * Each of the three tip dialogs re-runs its own permission request when confirmed.
     */
    private void showPerDialog() {
        DialogUtils.getInstance().permissionsTipDialog(mActivity, isNoAsk, new DialogUtils.CommonConfirmOnClickListener() {
            @Override
            public void onConfirmClick(View clickView) {
                requestPermisstion();
            }
        });
    }

    private void showPerDialog2() {
        DialogUtils.getInstance().permissionsTipDialog(mActivity, isNoAsk, new DialogUtils.CommonConfirmOnClickListener() {
            @Override
            public void onConfirmClick(View clickView) {
                requestAnswerPermisstion();
            }
        });
    }

    private void showPerDialog3() {
        DialogUtils.getInstance().permissionsTipDialog(mActivity, isNoAsk, new DialogUtils.CommonConfirmOnClickListener() {
            @Override
            public void onConfirmClick(View clickView) {
                requestSwithchPerMisstion();
            }
        });
    }

    public void backgroundAlpha(Activity mActivity, float bgAlpha) {
        // Dims the whole activity window through its alpha: 0.5 while the rating popup is open, 1
        // after it closes.
        if (!ContextChecker.check(mActivity)) return;
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    // hides the gift tips 20 seconds after they are shown
    private void starCountTime() {
        AppUtils.umengEventObject(AppContext.context(), UmengEvent.EVEN_VIDEO_GIFT_HINT_SHOW);
        // Stores when the tips were shown; dealWithGiftLayout compares that time against 30
        // minutes.
        SavePulseTimeUtils.getInstance().setRoomVp_time(System.currentTimeMillis());
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                iv_send_tip.setVisibility(GONE);
                iv_send_tip_auto.setVisibility(GONE);
            }
        }, 20000);
    }

    private void videoBlindBoxActivity() {

        VideoBoxConfig videoBoxConfig = BlindBoxOpeningDialog.getVideoBoxConfig();
        // The blind box shows only when a stored config exists and its openStatus is "1".
        if (videoBoxConfig == null || !"1".equals(videoBoxConfig.getOpenStatus())) {
            fl_blind_box.setVisibility(INVISIBLE);
            return;
        }
        fl_blind_box.setVisibility(VISIBLE);
        if (!ContextChecker.check(mActivity)) {
            return;
        }
        // Views are looked up again in case binding left them null.
        if(iv_blind_box == null) {
            iv_blind_box = findViewById(R.id.iv_blind_box);
        }
        if(tv_blind_box == null) {
            tv_blind_box = findViewById(R.id.tv_blind_box);
        }
        if(fl_blind_box == null) {
            fl_blind_box = findViewById(R.id.fl_blind_box);
        }
        int first = videoBoxConfig.getFirst();
        // The first countdown uses the config's first value and no box data.
        startCountdown(true, first, null);
        fl_blind_box.setOnClickListener(v -> onBlindBoxClick(v));

        // Box results are observed for the activity's lifecycle. showActivities calls this method
        // on every connect, adding one observer each time.
        AppEventBus.get(VideoBlindBoxEvent.class).observe(mActivity, event -> onVideoBlindBoxEvent(event));
    }

    private void startCountdown(boolean fristOpen, int second, VideoBlindBoxOpen.VideoBlindBoxData data) {
        // Does nothing while a countdown exists or while the room is not in its normal window, as
        // after showMinWindow.
        if(interval != null || !ChatRoomManager.getInstance().isNormalWindow()) {
            return;
        }
        // Both callbacks return null as Kotlin Unit; the tick callback receives second as the
        // starting value.
        interval = new Interval(0, 1, TimeUnit.SECONDS, second, 0)
                .start()
                .subscribe((interval, aLong) -> onCountdownTick(second, interval, aLong))
                .finish((interval, aLong) -> onCountdownFinish(interval, aLong));
    }

    public void bindWithAct(ChatRoomActivity activity, FragmentManager fmf) {
        // Rebinds the activity. Banner images are reused when already loaded and fetched
        // otherwise, through userCallInfo or userImgsCase depending on the API switch.
        this.mActivity = activity;
        this.mFragmentManager = fmf;
        if (bannerUrls == null || bannerUrls.size() == 0) {
            if (AppConfigKits.INSTANCE.isUseCombinationApi()) {
                mPresenter.userCallInfo(account);
            } else {
                mPresenter.userImgsCase(account);
            }

        } else {
            mBannerView.setData(bannerUrls, 0);
        }
    }

    @Override
    public void callStatusException() {
        // A presenter-reported status error destroys the room.
        if (ChatRoomManager.getInstance() != null) {
            ChatRoomManager.getInstance().destroyRoom();
        }
    }

    @Override
    public void chatRechargeList(RechargeListBean rechargeListBean) {
        popupRecharge(rechargeListBean);
    }

    @Override
    public void checkRewardMan(String diamond) {
        if (mActivity == null) {
            return;
        }
        // Shows the diamond reward dialog when an activity is bound.
        GiftDiamondDialog.newInstance(diamond).show(mActivity.getSupportFragmentManager(), "GiftDiamondDialog");
    }

    public void dealView() {
        // Fallback handlers that only destroy the room; initWait installs its own handlers on the
        // same two buttons.
        ivHangUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChatRoomManager.getInstance() != null) {
                    ChatRoomManager.getInstance().destroyRoom();
                }
            }
        });
        ivAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastKit.show("请开通相应权限");
                if (ChatRoomManager.getInstance() != null) {
                    ChatRoomManager.getInstance().destroyRoom();
                }
            }
        });
    }

    @Override
    public void diamondAndCharge(ChatRoomBalanceBean chatRoomBalanceBean) {
        // Kept for queryUserTotal, which opens the no-balance dialog while this is still null.
        this.mChatRoomBalanceBean = chatRoomBalanceBean;
    }

    @Override
    public void diamondToCrystal(String crystal) {
        // A crystal value of "0" shows the free label.
        if (crystal.equals("0")) {
            tvPriceNum.setText("免费");
        } else {
            tvPriceNum.setText(crystal + "水晶");
        }
    }

    @Override
    public void doDiamondRechargeAli(RechargeAliBean rechargeAliBean) {
        // The recharge is reported with the same type codes userConnectStart uses: 8 or 3 for
        // video, 5 or 2 for voice, the one-key code first. callSeconds is whole seconds since
        // startTime.
        String rechargeType = state == AVChatType.VIDEO.getValue() ? (isOneKeyVoice ? "8" : "3") : (isOneKeyVoice ? "5" : "2");
        int callSeconds = (int) ((TimeUtils.getCurTimeMills() - startTime) / 1000);
        AppUtils.userConnectRecharge(account, mAvChatDataChatId + "", rechargeAliBean.getOrderId(), rechargeType,
                rechargeAliBean.getRechargeMoney() + "", callSeconds);
        final String orderInfo = rechargeAliBean.getData().getPayStr();
        // The pay call runs on its own thread, and its result map reaches mHandler with what set
        // to 1.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mActivity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void doDiamondRechargeWx(RechargeWxBean rechargeWxBean) {
        String rechargeType = state == AVChatType.VIDEO.getValue() ? (isOneKeyVoice ? "8" : "3") : (isOneKeyVoice ? "5" : "2");
        int callSeconds = (int) ((TimeUtils.getCurTimeMills() - startTime) / 1000);
        AppUtils.userConnectRecharge(account, mAvChatDataChatId + "", rechargeWxBean.getOrderId(), rechargeType,
                rechargeWxBean.getRechargeMoney(), callSeconds);
        // WeChat payment opens a web page with the order id, the debug flag and a fixed type.
        WeChatPayWebActivity.start(mActivity, Constants.WEB_URL + "st/exampleapp/wxRecharge.html?orderId="
                + rechargeWxBean.getOrderId() + "&evType=" + AppUtils.isDebug() + "&type=exampleapp", "test", rechargeWxBean);
    }

    @Override
    public void evaluateItemCase(EvaluateItemBean evaluateItemBean) {
        // Replaces both tag lists. popupComment builds mEndCommentAdapter before requesting the
        // items, so the adapter exists when this arrives.
        mSatisfactionEvaluateItemBeans.clear();
        mDisappointmentEvaluateItemBeans.clear();
        mSatisfactionEvaluateItemBeans.addAll(evaluateItemBean.getSatisfactionEvaluateItem());
        mDisappointmentEvaluateItemBeans.addAll(evaluateItemBean.getDisappointmentEvaluateItem());
        mEndCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void evaluateOrderCase() {
        ToastKit.show("提交成功");
    }

    public void exitRoom(ExitRoomCallBack callBack) {
        // Stores the callback and reports success at once.
        this.roomCallBack = callBack;
        callBack.exitSuccess();
    }

    private void switchVideo(boolean isFirst) {
        // Uses the same video settings as initWait, creates the camera capturer only once and
        // previews locally on bigView, then replaces the waiting screen with face-time and wires
        // the renders.
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_QUALITY, 5);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_PREVIEW_QUALITY, 5);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER_NEW, true);

        AVChatManager.getInstance().enableVideo();
        if (mVideoCapturer == null) {
            mVideoCapturer = AVChatVideoCapturerFactory.createCamera2Capturer(true, false);
            AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);
        }
        AVChatManager.getInstance().setupLocalVideoRender(bigView, false, 2);
        AVChatManager.getInstance().startVideoPreview();
        if (smallView != null) {
            smallView.setVisibility(INVISIBLE);
        }
        initBeauty();
        waitLayout.setVisibility(GONE);
        mBannerView.setVisibility(GONE);
        mBannerView.destory();
        mBannerView.removeAllViews();
        viewPicBg.setVisibility(GONE);
        faceTimeLayout.setVisibility(VISIBLE);
        bigView.setVisibility(VISIBLE);
        initSurfaceView(account);
        // Only the side whose request was agreed passes isFirst true and reports the switch; the
        // side that agreed calls switchVideo(false).
        if (isFirst) {
            mPresenter.voiceToVideoConnect(account, "3", "" + mAvChatDataChatId, "" + mAvChatDataChatId);
        }
    }

    private void toReport(boolean isDisconnect) {
        // Local hang-up report. The type is 4 when from is "4" and AUDIO's value is 1. The status
        // is "1" when connected, otherwise "3" or "2" by direction. The connect time is now minus
        // startTime, or "0".
        if (AppUtils.isFemale()) {
            mWhoHangUp = "2";
        } else {
            mWhoHangUp = "1";
        }
        if (waitTime != 0) {
            String waitTimeStr = (TimeUtils.getCurTimeMills() - waitTime) + "";
            if (startTime > 0) {
                waitTimeStr = waitTime + "";
            }
            if (avChatData != null && waitTime != 0) {
                String callTypeStr = "2";
                if (mIsInComingCall) {
                    callTypeStr = "3";
                }
                String btnState = 4 + "";
                if (!(4 + "").equals(from) || AVChatType.AUDIO.getValue() != 1) {
                    btnState = state + "";
                }
                AppUtils.userConnectDuration(account, mAvChatDataChatId + "",
                        btnState
                        , waitTimeStr
                        , startTime > 0 ? "1" : callTypeStr
                        , (startTime > 0 ? ((TimeUtils.getCurTimeMills() - startTime) + "") : "0")
                        , mWhoHangUp, from, callActive, isDisconnect, mIsInComingCall);
            }
            // Zeroing waitTime keeps later paths from reporting again.
            waitTime = 0;
        }
    }

    private void userExtraReward() {
        // Female users and views with no activity end the room at once. Others first request the
        // call's extra reward, and a failed request also ends the room.
        if (AppUtils.isFemale() || mActivity == null) {
            rv_banner.destroy();
            ChatRoomManager.getInstance().destroyRoom();
            return;
        }
        UserConfigRequest.getInstance()
                .userExtraReward(mAvChatDataChatId + "")
                .subscribe(rewardBean -> onUserExtraReward(rewardBean), new ConsumerError() {
                    @Override
                    public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                        ChatRoomManager.getInstance().destroyRoom();
                    }
                });
    }

    protected void fireToDestroy() {
        // Teardown order: the time callback is cleared and needRelease set first, then renderers
        // are released, message observing stops, and the call is hung up if still marked active,
        // before timers and observers are released.
        mCallBack = null;
        needRelease = true;
        isUserFinish = true;
        mPresenter.onDestroy();
        // The float window service is stopped only when showMinWindow created the intent.
        if (MinFloatServer.isServiceRunning() && intent != null) {
            AppContext.getInstance().stopService(intent);
        }
        if (bigView != null) {
            bigView.release();
        }
        bigView = null;
        if (smallRender != null) {
            smallRender.release();
        }
        smallRender = null;

       NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);

        try {
            // Exceptions from the hang-up are swallowed so the rest of the teardown still runs.
            if(Constants.AV_CHAT_STATUS)
                manualHangUp(2);
        }catch (Exception e){
            
        }
        mVideoCapturer = null;

        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        if (mDisposableNoBalance != null && !mDisposableNoBalance.isDisposed()) {
            mDisposableNoBalance.dispose();
            mDisposableNoBalance = null;
        }


        registerObserves(false);
        mRxManage.clear();

    }

    protected void fireToFinish() {
        // Finishes the bound activity once and drops the reference.
        if (mActivity != null) {
            mActivity.finish();
            mActivity = null;
        }
    }


    public String getAccount() {
        return account;
    }

    public TimeCallBack getTimeCallBack() {
        return mCallBack;
    }

    @Override
    public void giftList(GiftBean giftBean, String from) {
        if(mActivity == null){
            return;
        }
        // Normally showGiftPop has already created the popup; otherwise one is built and shown
        // here.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(LayoutInflater.from(mActivity).inflate(R.layout.item_gift_popup, null));
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.take_photo_anim);
            try{
                popupWindow.showAtLocation(tvUserName,
                        Gravity.BOTTOM, 0, 0);
            }catch (Throwable e){
                e.printStackTrace();
            }

            popupWindow.setOnDismissListener(() -> clearGiftSelection());
        }
        if (from.equals("1")) {
            popupWindow.getContentView().findViewById(R.id.tv_title1).setVisibility(View.GONE);
            popupWindow.getContentView().findViewById(R.id.tv_title2).setVisibility(View.GONE);
        }
        CirclePagerIndicator indicator = popupWindow.getContentView().findViewById(R.id.banner_view_indicator);


        ViewPager2 viewPager = popupWindow.getContentView().findViewById(R.id.view_pager_gift_new);
        TextView textView = popupWindow.getContentView().findViewById(R.id.tv_balance);
        popupWindow.getContentView().findViewById(R.id.btn_recharge).setOnClickListener((v) -> openGiftRecharge(v));
        textView.setText(giftBean.getDiamond());
        // The cached balance is refreshed from the list; getDiamond must parse as an int.
        MMKVUtils.saveInt("EXTRA_BALANCE", Integer.parseInt(giftBean.getDiamond()));
        GiftPagerAdapter mGiftPagerAdapter = new GiftPagerAdapter(mActivity.getSupportFragmentManager(), viewPager, mActivity);
        // Gifts are paged 8 at a time. 19 gifts give 2 full pages and a remainder of 3, so 3 pages
        // hold items 0 to 8, 8 to 16 and 16 to 19.
        int lastPageNumber = giftBean.getGiftList().size() % 8;
        int pageNumber = giftBean.getGiftList().size() / 8;
        if (lastPageNumber > 0) {
            pageNumber++;
        }
        for (int i = 0; i < pageNumber; i++) {
            int start = i * 8;
            int end = Math.min(giftBean.getGiftList().size(), (i + 1) * 8);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("gift", new ArrayList<>(giftBean.getGiftList().subList(start, end)));
            mGiftPagerAdapter.addTab("礼物", i + "", GiftFragment.class, bundle);
        }
        // Selection resets to the first gift of the first page.
        MMKVUtils.saveInt("giftPosition", 0);
        MMKVUtils.saveInt("giftPositionVp", 0);
        viewPager.setAdapter(mGiftPagerAdapter);
        indicator.bindViewPager(viewPager);
        popupWindow.getContentView().findViewById(R.id.btn_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = "";
                if(avChatData != null){
                    AVChatType avChatType = avChatData.getChatType();
                    if (avChatType != null) {
                        if (avChatType == AVChatType.AUDIO) {
                            type = "语音通话";
                        } else if (avChatType == AVChatType.VIDEO) {
                            type = "视频通话";
                        }
                    }
                    Tracker.getInstance().operationPoint(account, "礼物栏",type, "发送礼物");
                }
                // giftPosition is the index on the current page, so index 1 on page 2 maps to 2 *
                // 8 + 1 = 17. A bean stored by GiftBean.getGiftListBean() takes priority over the
                // list entry.
                int position = MMKVUtils.getInt("giftPosition", -1);
                if (position == -1) {
                    ToastKit.show("请选择一个礼物～");
                    return;
                }
                if (viewPager.getCurrentItem() != 0) {
                    position = viewPager.getCurrentItem() * 8 + position;
                }
                GiftBean.GiftListBean bean = giftBean.getGiftList().get(position);

                final GiftBean.GiftListBean bean1 = GiftBean.getGiftListBean();

                if (bean1 != null) {
                    bean = bean1;
                }

                LogKit.i("送出的礼物:%s", JsonUtils.toJson(bean));
                PopGiftGivingTips tips = PopGiftGivingTips.newInstance();
                // Gifts above the tips threshold ask for confirmation first; the chosen bean is
                // captured for that callback.
                boolean enableTips = PopGiftGivingTips.enableTips(bean.price);
                if (enableTips) {
                    tips.show(mFragmentManager, "PopGiftGivingTips");
                    final GiftBean.GiftListBean chosenBean = bean;
                    tips.setDoKeepGiving(() -> {
                        doGiftGiving(chosenBean);

                        return null;
                    });
                } else {
                    doGiftGiving(bean);
                }
            }
        });
        popupWindow.getContentView().findViewById(R.id.popup_bg).setOnClickListener((v) -> closeGiftPopup(v));
    }

    //发送礼物方法
    public void giveGift(final GiftBean.GiftListBean bean, final String intimate, GiftBean.GiftListBean mBoxGiftBean) {
        // Sends a gift chosen in an activity web page. The message carries the intimacy in its
        // remote extension. On success the intimacy is posted, the message listed, and the
        // lucky-gift layout started with mBoxGiftBean's animation.
        if(TextUtils.isEmpty(bean.animateUrl) ){
            ivSvga.stopAnimation(true);
            ivSvga.setVisibility(View.GONE);
        } else {
            ivSvga.stopAnimation(true);
            ivSvga.setVisibility(View.VISIBLE);
        }
        final GiftAttachment msgAttachment = new GiftAttachment();
        msgAttachment.mBoxGiftBean = mBoxGiftBean;
        bean.setBoxGiftBean(mBoxGiftBean);
        msgAttachment.setGiftListBean(bean);
        msgAttachment.setGiftImg(bean.getSvgaUrl());
        bean.setName(bean.getName());
        msgAttachment.setGiftTitle(bean.getName());
        final IMMessage message = MessageBuilder.createCustomMessage(account, SessionTypeEnum.P2P, msgAttachment);
        Map<String, Object> map = new HashMap<>();
        map.put("intimate", intimate);
        LogKit.i("giveGift>> " + new Gson().toJson(msgAttachment));
        message.setRemoteExtension(map);
        NimMsgServiceKit.sendMessage(message, false, new SendMessageCallback() {
            @Override
            public void onException(Throwable exception) {

            }


            @Override
            public void onFailed(int code) {
                // Code 408 gets its own timeout toast; other codes are shown inside the failure
                // message.
                if (code == 408) {
                    ToastKit.show("请求超时");
                } else {
                    ToastKit.show(String.format("消息发送失败:[%d]", code));
                }
            }

            @Override
            public void onSuccess() {
                sendUpdateIntimateEvent(intimate);//更新亲密度
                mIMMessages.add(message);
                notifyItemInserted(mFaceTimeAdapter, mIMMessages);
                if(!AppUtils.isFemale()){
                    mPresenter.checkRewardMan(account);
                }

                FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                ChatRoomLuckyGiftLayout giftLayout = new ChatRoomLuckyGiftLayout(mActivity);
                mFrameLayout.addView(giftLayout, layoutParams);

                //设置礼物判断属性
                if(!TextUtils.isEmpty(msgAttachment.getGiftListBean().getAnimateUrl())) {
                    msgAttachment.showLottieAnim = true;
                }

                //完成回调
                giftLayout.setOnDismissListener(new ChatRoomLuckyGiftLayout.OnDismissListener() {
                    @Override
                    public void onDismiss(int number) {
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
                        if(giftListBean != null) {
                            if(!TextUtils.isEmpty(giftListBean.getAnimateUrl())){
                                // This onFinished hides the view before advancing the queue, then
                                // shows it again if gifts remain.
                                ivSvga.setCallback(new SVGACallback() {
                                    @Override
                                    public void onFinished() {

                                        if (ivSvga != null) {
                                            ivSvga.stopAnimation(true);
                                            ivSvga.setVisibility(GONE);
                                        }
                                        if(mGiftListPlayer.size() > 0){
                                            mGiftListPlayer.remove(0);
                                        }
                                        if (ivSvga != null) {
                                            if (mGiftListPlayer.size() == 0) {
                                                ivSvga.setVisibility(GONE);
                                            } else {
                                                ivSvga.setVisibility(VISIBLE);
                                                SVGADispatcher.getInstance()
                                                        .setSVGA(ivSvga, StringUtils.getAliImageUrl(mGiftListPlayer.get(0).getAnimateUrl(), ""), true);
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
                                    public void onStep(int i, double v) {

                                    }
                                });

                                mGiftListPlayer.add(giftListBean);
                                if (!ivSvga.isAnimating()) {
                                    SVGADispatcher.getInstance()
                                            .setSVGA(ivSvga, StringUtils.getAliImageUrl(giftListBean.getAnimateUrl(), ""), true);
                                }
                            }
                        }
                        if (giftLayout != null) {
                            giftLayout.clear();
                        }
                    }
                });
                // mBoxGiftBean's animation is downloaded first when missing, and the layout starts
                // only after the download succeeds.
                if (SVGAAnimateLoader.getInstance().checkGiftAnimFile(msgAttachment.mBoxGiftBean.getAnimationName()) == null) {
                    downloadGiftFile(msgAttachment.mBoxGiftBean.getAnimationName(), new SVGAPlayerListener() {
                        @Override
                        public void onError(int number) {
                            LogKit.e("download:onError");
                        }

                        @Override
                        public void onSuccess(@Nullable SVGAImageView ivGiftSvga) {
                            LogKit.i("download:onSuccess");
                            giftLayout.start(msgAttachment);
                        }
                    });
                } else {
                    giftLayout.start(msgAttachment);
                }
            }
        });
    }

    /**
     * 挂断
     */

    public void hangUp(int code) {
        // While the activity is still valid, the blind-box countdown is cancelled and cleared.
        // Vibration, the banner and the global call status are then reset, even if RTC is already
        // gone.
        if (interval != null && ContextChecker.check(mActivity))
        {
            interval.bindLifecycle(mActivity, Lifecycle.Event.ON_DESTROY).cancel();
            interval = null;
        }
        if (mIsInComingCall)
        {
            VibrateKits.stop();
        }

        rv_banner.destroy();

        // Clearing AV_CHAT_STATUS keeps fireToDestroy from hanging up again.
        Constants.AV_CHAT_STATUS = false;

        if (destroyRTC)
            return;

        LogKit.i("HangUp " + code);
        AppUtils.umengEventObject(mActivity, "even_chat_video_active_stop");

        // Only codes 2, 19, 20 and 5 send hangUp2, and only when avChatData exists; any other code
        // only disables RTC.
        if (code == 2 || code == 19 || code == 20 || code == 5) {
            if(avChatData != null){
                AVChatManager.getInstance().hangUp2(mAvChatDataChatId, new AVChatCallback<Void>() {

                    @Override
                    public void onSuccess(Void v) {
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                            mDisposable = null;
                        }
                        // A connected call reports its length in milliseconds since startTime.
                        if (startTime != 0)
                        {
                            LogKit.e("视频上报时间："+ (new Date().getTime() - startTime) );
                            mPresenter.userConnectEnd(mAvChatDataChatId+"", (new Date().getTime() - startTime)+"");
                        }

                        // Accepted calls of EXTRA_GENDER "1" users get the rating. When the float
                        // window service is running or the activity is gone, the rating waits for
                        // ChatRoomManager's enterFromMini callback. Every other outcome destroys
                        // the room.
                        if(MMKVUtils.getString("EXTRA_GENDER","1").equals("1")){
                            if (isHaveAccept) {
                                if (MinFloatServer.isServiceRunning() || mActivity == null || mActivity.isDestroyed()) {
                                    ChatRoomManager.getInstance().enterFromMini(new EnterRoomCallBack() {
                                        @Override
                                        public void enterFromMini() {
                                            popupComment();
                                        }

                                        @Override
                                        public void enterFromNormal() {
                                            EnterRoomCallBackUtils.removeEnterRoomCallBack(this);
                                        }
                                    });
                                } else {
                                    popupComment();
                                }
                            }else {
                                rv_banner.destroy();
                                ChatRoomManager.getInstance().destroyRoom();
                            }
                        } else {
                            rv_banner.destroy();
                            ChatRoomManager.getInstance().destroyRoom();
                        }
                        LogKit.i("挂断成功");
                    }

                    @Override
                    public void onFailed(int code) {
                        LogKit.i("TAG", "hangup onFailed->" + code);
                        // Failure and exception dispose the timer and destroy the room without
                        // showing the rating.
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                            mDisposable = null;
                        }
                        rv_banner.destroy();
                        ChatRoomManager.getInstance().destroyRoom();
                    }

                    @Override
                    public void onException(Throwable exception) {
                        LogKit.i("TAG", "hangup onException->" + exception);
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                            mDisposable = null;
                        }
                        rv_banner.destroy();
                        ChatRoomManager.getInstance().destroyRoom();
                    }
                });
            }
        }

        // RTC is disabled right after the request is sent, not inside its callback.
        AVChatManager.getInstance().disableRtc();
        destroyRTC = true;
        AVChatSoundPlayer.instance().stop();
    }

    public void init(Context context) {
        // Wires the presenter and model to this view, inflates the call layout into this
        // FrameLayout and binds the annotated views; initView then hides the recharge banner.
        mPresenter = new ChargePresenter();
        mModel = new ChargeModel();
        mPresenter.setVM(this, mModel);
        FrameLayout.inflate(context, R.layout.activity_nim_call, this);
        ButterKnife.bind(this);
        initView();
    }


    public interface EnterRoomCallBack {
        void enterFromMini();

        void enterFromNormal();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    public void initWait() {
        // Starts observing incoming messages, loads the balance unless the combined API supplies
        // it, logs the invite, and records the ring start in waitTime.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, true);
        if (!AppConfigKits.INSTANCE.isUseCombinationApi()) {
            mPresenter.diamondAndCharge(AppContext.getInstance().getCurrentUserId());
        }
        String type = state == AVChatType.VIDEO.getValue() ? "视频邀请" : "语音邀请";
        if (mIsInComingCall) {
            Tracker.getInstance().operationPoint(avChatData.getAccount(), type, "无", "被呼");
            if (ContextChecker.check(mActivity) && AppUtils.isFemale()) {
                // Only female users vibrate on an incoming call.
                VibrateKits.vibrate(true);
            }
        } else {
            Tracker.getInstance().operationPoint(account, type, "无", "拨打");
        }
        llPriceCall = waitLayout.findViewById(R.id.ll1);
        waitTime = System.currentTimeMillis();
        LogKit.e("等待时间:  " + TimeUtils.milliseconds2String(waitTime));
        tvAudioMute = findViewById(R.id.check_close_mute);
        tvPriceNum = findViewById(R.id.tv_price_num);
        tvSwitchAudioToVideo = findViewById(R.id.tv_switch_audio_to_video);
        tvSwitchAudioToVideo.setOnClickListener(this::onPermissionClick);
        tv4 = findViewById(R.id.tv4);
        tvAudioMute.setOnClickListener(this::onSpeakerClick);
        // Price label: with no isNewVersion, an incoming call shows crystals for female users and
        // checks verification for others, and an outgoing call shows crystals. With isNewVersion
        // set, isMalePay "1" shows diamonds for incoming and crystals for outgoing calls, and
        // other values do the reverse.
        if (TextUtils.isEmpty(isNewVersion)) {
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
        Observable.interval(0L, 1L, TimeUnit.SECONDS).take(5L).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPopupCloseCountdown, RoomVp::onCountdownError, this::onPopupCountdownFinished);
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
                // On an outgoing video call, users who are not female see the change-user button
                // after switchVideoTime seconds when the switchVideo flag is on.
                if (!AppUtils.isFemale() && MMKVUtils.getBoolean("switchVideo", false)) {
                    new Handler().postDelayed(this::showChangeUserButton, MMKVUtils.getInt("switchVideoTime", 0) * 1000);
                }
                ivChangeUser.setOnClickListener(this::onChangeUserClick);
            }
        }
        // RTC is enabled before any video parameter is set or the call is placed.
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
        drawable.setBounds(0, 0, DensityUtil.dp2px(8), DensityUtil.dp2px(8));
        // Age 0 hides the label, though its text is still set.
        if (age == 0) {
            tvSexAndAge.setVisibility(GONE);
        }
        tvSexAndAge.setCompoundDrawables(drawable, null, null, null);

        tvSexAndAge.setText(age + "");
        tvSexAndAge.setBackgroundResource(!AppUtils.isFemale() ? R.drawable.shape_year_old_msg_bg : R.drawable.shape_year_old_male_msg_bg);

        // An empty city or the text "null" hides the city; otherwise it shows for female users
        // only.
        if (TextUtils.isEmpty(city) || "null".equals(city)) {
            tvCity.setVisibility(GONE);
        } else {
            tvCity.setVisibility(AppUtils.isFemale() ? VISIBLE : GONE);
            tvCity.setText(city);
        }
        // Video: sets quality and frame filtering, enables video, creates the capturer once,
        // previews locally on bigView with the small view hidden until the peer joins, then builds
        // the beauty renderer. Voice: hides both video views and the intro popup and shows the
        // peer's photos.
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
            checkBox.setOnCheckedChangeListener(this::onMuteChangedWait);
        }


        // Incoming one-key calls are answered at once; other incoming calls wait for the answer
        // button, and outgoing calls are placed here.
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
            outGoingCalling(price, account, state == AVChatType.AUDIO.getValue() ? AVChatType.AUDIO : AVChatType.VIDEO);
        }
        if (mIsInComingCall) {
            // The video-card bubble shows on incoming video calls while cards remain.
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
            // One-key calls play no ring or connecting sound.
            if (!isOneKeyVoice) {
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.RING);
            }
        } else {
            if (!isOneKeyVoice) {
                AVChatSoundPlayer.instance().play(AVChatSoundPlayer.RingerTypeEnum.CONNECTING);
            }
        }
        // These RxBus subscriptions are added to mRxManage each time initWait runs.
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
        // initFaceTime later assigns a second adapter over the same mIMMessages list; after that,
        // inserts are notified on the second adapter.
        mFaceTimeAdapter = new FaceTimeAdapter(getContext(), mIMMessages);
        recycler_message_auto.setAdapter(mFaceTimeAdapter);

        iv_gift_send_auto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mActivity == null) return;
                showGiftPop();
            }
        });

        ll_min_auto.setOnClickListener(this::onBackClick);
        // The first duration report goes out as soon as the waiting screen is set up.
        firstReport();
    }

    // 匹配字符串是否为纯数字
    public boolean isNumeric(String str) {
        // True only for one or more digits: "007" passes, while null, blank, "12a" and "-1" fail.
        if (str == null || "".equals(str.trim())) {
            return false;
        }
        String regex = "^[0-9]*$";
        return str.matches(regex);
    }

    public void manualHangUp(int requestCode) {
        // Order matters: the balance report runs first, then the status and renderer are reset,
        // video is released, and hangUp sends the hang-up.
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
        // On Android 6.0 and later without overlay permission, a dialog offers the overlay
        // settings with request code 291, or a permission page when no activity resolves that
        // intent. Otherwise the call minimises only while a timer is running and the call has
        // connected.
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
                                    mActivity.startActivityForResult(intent, 291);
                                }
                            } else {
                                new PermissionPageUtils(getContext()).jumpPermissionPage();
                            }
                        });
                    }
                }
            }, 0);
        } else {
            if (mDisposable != null && !mDisposable.isDisposed() && startTime > 0) {
                showMinWindow();
            }
        }
    }

    public void onHangUp(int requestCode) {
        // Ends the call locally without a hang-up request. It stops vibration and sound, disables
        // RTC once, disposes the timer and reports the length if connected, then shows the rating
        // or destroys the room by the same rule as hangUp.
        rv_banner.destroy();
        if (mIsInComingCall) {
            VibrateKits.stop();
        }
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
        if (startTime != 0) {
            mPresenter.userConnectEnd("" + mAvChatDataChatId, new Date().getTime() - startTime + "");
        }

        if (MMKVUtils.getString("EXTRA_GENDER", "1").equals("1")) {
            if (isHaveAccept) {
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


    /**
     * 呼叫
     *
     * @param amount
     * @param account
     * @param callTypeEnum
     */
    public void outGoingCalling(String amount, final String account, final AVChatType callTypeEnum) {
        // The extend message sent with the call carries the stored user name, age and head image,
        // the city field, the price, the one-key flag, from, isMalePay, isNewVersion "1", and a
        // role of "1" for female users and "2" otherwise; forceKeepCalling is set.
        AVChatNotifyOption notifyOption = new AVChatNotifyOption();
        Map<String, String> map = new HashMap<>();
        map.put("userName", MMKVUtils.getString("EXTRA_USER_NAME"));
        map.put("age", MMKVUtils.getInt("EXTRA_USER_AGE", 0) + "");
        map.put("city", city);
        map.put("headImg", MMKVUtils.getString("EXTRA_HEAD_IMG"));
        map.put("price", amount);
        map.put("priceTitle", amount);
        map.put("isOneKeyVoice", isOneKeyVoice ? "1" : "0");
        map.put("from", from);
        map.put("isMalePay", isMalePay);
        map.put("isNewVersion", "1");
        map.put("extra_call_active", AppUtils.isFemale() ? "1" : "2");
        LogKit.i("outGoingCalling extendMessage: " + map.toString());
        notifyOption.extendMessage = new Gson().toJson(map);
        notifyOption.forceKeepCalling = true;
        avChatParameters.setBoolean(AVChatParameters.KEY_SERVER_AUDIO_RECORD, true);
        avChatParameters.setBoolean(AVChatParameters.KEY_SERVER_VIDEO_RECORD, true);
        AVChatManager.getInstance().setParameters(avChatParameters);
        AVChatManager.getInstance().call2(account, callTypeEnum, notifyOption, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                // The call's data arrives only here, so avChatData and the chat id stay null and 0
                // while the call is being placed.
                avChatData = data;
                mAvChatDataChatId = avChatData != null ? avChatData.getChatId() : 0;
                LogKit.i(new Gson().toJson(data));
            }

            @Override
            public void onFailed(int code) {
                closeRtc(callTypeEnum == AVChatType.VIDEO ? ConnectMediaType.VIDEO : ConnectMediaType.AUDIO);
                LogKit.i(" call failed", "" + code);
                // Code 11001 shows its own toast. Every failure disables RTC, destroys the room
                // and clears AV_CHAT_FROM_USER_INO.
                if (code == 11001) {
                    ToastKit.show("对方不在线");
                } else {
                    ToastKit.show("呼叫失败");
                }
                ChatRoomManager.getInstance().destroyRoom();
                Constants.AV_CHAT_FROM_USER_INO = false;
            }

            @Override
            public void onException(Throwable exception) {
                LogKit.i(" onException", exception.getMessage());
                closeRtc(callTypeEnum == AVChatType.VIDEO ? ConnectMediaType.VIDEO : ConnectMediaType.AUDIO);
                ToastKit.show("呼叫失败");
                ChatRoomManager.getInstance().destroyRoom();
                Constants.AV_CHAT_FROM_USER_INO = false;
            }
        });
    }

    public void popupComment() {
        if (mActivity == null || mActivity.isDestroyed()) {
            return;
        }
        // The renew dialog replaces the rating once, when the video card was used, no dialog
        // exists yet, fateConfig is on, and 55 to 65 seconds have passed since startTime (for
        // example 60000 ms). Its cancel calls popupComment while mRenewVideoDialog is still set,
        // so that call shows the rating.
        if (mNoBalanceMsgBean != null && TextUtils.equals(mNoBalanceMsgBean.getData().getUseVideoCard(), "1") && mRenewVideoDialog == null) {
            if (new Date().getTime() - startTime > 55000 && new Date().getTime() - startTime < 65000) {
                if (MMKVUtils.getBoolean("fateConfig", false)) {
                    mRenewVideoDialog = RenewVideoDialog.newInstance();
                    mRenewVideoDialog.setOnCancelClickListener(v -> {
                        //弹出打分页面
                        popupComment();
                        if (mRenewVideoDialog != null) {
                            mRenewVideoDialog.dismiss();
                            mRenewVideoDialog = null;
                        }
                    });
                    mRenewVideoDialog.show(mActivity.getSupportFragmentManager(), "RenewVideoDialog");
                    return;
                }
            }
        }
        MMKVUtils.saveString("oneClickGift", "2");
        View view = LayoutInflater.from(mActivity).inflate(R.layout.popup_end_call_comment, null);
        PopupWindow popupWindow = new PopupWindow(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView recyclerView = popupWindow.getContentView().findViewById(R.id.recycler_tag);

        ImageView userIcon = popupWindow.getContentView().findViewById(R.id.iv_user_icon);
        TextView userName = popupWindow.getContentView().findViewById(R.id.tv_user_name);
        TextView callTime = popupWindow.getContentView().findViewById(R.id.tv_call_time);
        mEndCommentAdapter = new EndCommentAdapter(mActivity, mSatisfactionEvaluateItemBeans, mDisappointmentEvaluateItemBeans);
        //满意 不满意 的点击
        CheckBox check_satisfaction = view.findViewById(R.id.check_satisfied);
        CheckBox check_disappointment = view.findViewById(R.id.check_disappointment);
        //星星
        CheckBox checkbox_star1 = view.findViewById(R.id.checkbox_star1);
        CheckBox checkbox_star2 = view.findViewById(R.id.checkbox_star2);
        CheckBox checkbox_star3 = view.findViewById(R.id.checkbox_star3);
        CheckBox checkbox_star4 = view.findViewById(R.id.checkbox_star4);
        CheckBox checkbox_star5 = view.findViewById(R.id.checkbox_star5);
        TextView tv_comment_status = view.findViewById(R.id.tv_comment_status);

        // The popup opens at five stars with neither satisfied nor dissatisfied chosen.
        checkbox_star1.setChecked(true);
        checkbox_star2.setChecked(true);
        checkbox_star3.setChecked(true);
        checkbox_star4.setChecked(true);
        checkbox_star5.setChecked(true);
        tv_comment_status.setText("非常好");
        //默认五星，满意和不满意都不选中
        check_disappointment.setChecked(false);
        check_satisfaction.setChecked(false);
        //星星选择
        checkbox_star1.setOnClickListener(v -> {
            checkbox_star1.setChecked(true);
            checkbox_star2.setChecked(false);
            checkbox_star3.setChecked(false);
            checkbox_star4.setChecked(false);
            checkbox_star5.setChecked(false);
            tv_comment_status.setText("非常糟糕");
        });
        checkbox_star2.setOnClickListener(v -> {
            checkbox_star1.setChecked(true);
            checkbox_star2.setChecked(true);
            checkbox_star3.setChecked(false);
            checkbox_star4.setChecked(false);
            checkbox_star5.setChecked(false);
            tv_comment_status.setText("比较糟糕");
        });
        checkbox_star3.setOnClickListener(v -> {
            checkbox_star1.setChecked(true);
            checkbox_star2.setChecked(true);
            checkbox_star3.setChecked(true);
            checkbox_star4.setChecked(false);
            checkbox_star5.setChecked(false);
            tv_comment_status.setText("一般");
        });
        checkbox_star4.setOnClickListener(v -> {
            checkbox_star1.setChecked(true);
            checkbox_star2.setChecked(true);
            checkbox_star3.setChecked(true);
            checkbox_star4.setChecked(true);
            checkbox_star5.setChecked(false);
            tv_comment_status.setText("比较好");
        });
        checkbox_star5.setOnClickListener(v -> {
            checkbox_star1.setChecked(true);
            checkbox_star2.setChecked(true);
            checkbox_star3.setChecked(true);
            checkbox_star4.setChecked(true);
            checkbox_star5.setChecked(true);
            tv_comment_status.setText("非常好");
        });

        GlideImageLoader.loadAdapterCircle(AppContext.getInstance(),
                StringUtils.getAliImageUrl(headImg, "?x-oss-process=image/resize,w_200,h_200/bright,15/format,webp"), userIcon);
        userName.setText(this.userName);
        // The duration shown is copied from the visible timer text of the voice or video screen.
        if (state == AVChatType.AUDIO.getValue()) {
            callTime.setText("通话时长" + (tvCallTime.getText().toString()));
        } else {
            if (tvFaceTime == null) {
                tvFaceTime = findViewById(R.id.tv_face_time);
            }
            callTime.setText("通话时长" + (tvFaceTime.getText().toString()));
        }
        //点击满意时取消不满意及其选项
        check_satisfaction.setOnClickListener(v -> {
            check_disappointment.setChecked(false);
            for (int i = 0; i < mDisappointmentEvaluateItemBeans.size(); i++) {
                mDisappointmentEvaluateItemBeans.get(i).setCheck(false);
                mEndCommentAdapter.notifyDataSetChanged();
            }
        });
        //点击不满意时取消满意及其选项
        check_disappointment.setOnClickListener(v -> {
            check_satisfaction.setChecked(false);
            for (int i = 0; i < mSatisfactionEvaluateItemBeans.size(); i++) {
                mSatisfactionEvaluateItemBeans.get(i).setCheck(false);
                mEndCommentAdapter.notifyDataSetChanged();
            }
        });


        popupWindow.getContentView().findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both builders start with the checked star numbers; the chosen side adds its
                // tags' codes, and the trailing comma is cut. Three stars and code A give
                // "1,2,3,A". Nothing is sent unless satisfied or dissatisfied is checked.
                StringBuilder satisfactionStringBuilder = new StringBuilder();
                StringBuilder disappointmentStringBuilder = new StringBuilder();
                if (checkbox_star1.isChecked()) {
                    satisfactionStringBuilder.append("1").append(",");
                    disappointmentStringBuilder.append("1").append(",");
                }
                if (checkbox_star2.isChecked()) {
                    satisfactionStringBuilder.append("2").append(",");
                    disappointmentStringBuilder.append("2").append(",");
                }
                if (checkbox_star3.isChecked()) {
                    satisfactionStringBuilder.append("3").append(",");
                    disappointmentStringBuilder.append("3").append(",");
                }
                if (checkbox_star4.isChecked()) {
                    satisfactionStringBuilder.append("4").append(",");
                    disappointmentStringBuilder.append("4").append(",");
                }
                if (checkbox_star5.isChecked()) {
                    satisfactionStringBuilder.append("5").append(",");
                    disappointmentStringBuilder.append("5").append(",");
                }
                if (check_satisfaction.isChecked()) {
                    for (int i = 0; i < mSatisfactionEvaluateItemBeans.size(); i++) {
                        if (mSatisfactionEvaluateItemBeans.get(i).isCheck()) {
                            satisfactionStringBuilder.append(mSatisfactionEvaluateItemBeans.get(i).getCode()).append(",");
                        }
                    }
                    String satisfactionString = satisfactionStringBuilder.toString().trim();
                    mPresenter.userComment(satisfactionString.substring(0, satisfactionString.length() - 1));
                }
                if (check_disappointment.isChecked()) {
                    for (int i = 0; i < mDisappointmentEvaluateItemBeans.size(); i++) {
                        if (mDisappointmentEvaluateItemBeans.get(i).isCheck()) {
                            disappointmentStringBuilder.append(mDisappointmentEvaluateItemBeans.get(i).getCode()).append(",");
                        }
                    }
                    String disappointmentString = disappointmentStringBuilder.toString().trim();
                    mPresenter.userComment(disappointmentString.substring(0, disappointmentString.length() - 1));
                }

                mEndCommentAdapter.clear();
                popupWindow.dismiss();

            }
        });
        mEndCommentAdapter.setOnItemClickListener(new EndCommentAdapter.OnItemClickListener() {
            @Override
            public void onSatisfactionClick(View view, int position) {
                check_disappointment.setChecked(false);
                for (int i = 0; i < mDisappointmentEvaluateItemBeans.size(); i++) {
                    mDisappointmentEvaluateItemBeans.get(i).setCheck(false);
                    mEndCommentAdapter.notifyDataSetChanged();
                }
                // Tapping a tag clears the other side, toggles the tag, and checks its side's box
                // when any of that side's tags is checked.
                mSatisfactionEvaluateItemBeans.get(position).setCheck(!mSatisfactionEvaluateItemBeans.get(position).isCheck());
                for (int i = 0; i < mSatisfactionEvaluateItemBeans.size(); i++) {
                    if (mSatisfactionEvaluateItemBeans.get(i).isCheck()) {
                        check_satisfaction.setChecked(true);
                    }
                }
                mEndCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onDisappointment(View view, int position) {
                check_satisfaction.setChecked(false);
                for (int i = 0; i < mSatisfactionEvaluateItemBeans.size(); i++) {
                    mSatisfactionEvaluateItemBeans.get(i).setCheck(false);
                    mEndCommentAdapter.notifyDataSetChanged();
                }

                mDisappointmentEvaluateItemBeans.get(position).setCheck(!mDisappointmentEvaluateItemBeans.get(position).isCheck());
                for (int i = 0; i < mDisappointmentEvaluateItemBeans.size(); i++) {
                    if (mDisappointmentEvaluateItemBeans.get(i).isCheck()) {
                        check_disappointment.setChecked(true);
                    }
                }
                mEndCommentAdapter.notifyDataSetChanged();
            }
        });
        popupWindow.getContentView().findViewById(R.id.iv_close_comment).setOnClickListener(v -> {
            mEndCommentAdapter.clear();
            popupWindow.dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(mEndCommentAdapter);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.take_photo_anim);
        // The popup is shown 500 ms later on the main looper, while the window is dimmed at once;
        // a failure to show is only logged.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    popupWindow.showAtLocation(bigView, Gravity.BOTTOM, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 500);

        backgroundAlpha(mActivity, 0.5f);
        // Rated or closed, the call room then ends through the video-card reward step.
        popupWindow.setOnDismissListener(() -> {
            backgroundAlpha(mActivity, 1f);
            userExtraReward();
        });
        // The tag lists arrive later through evaluateItemCase.
        mPresenter.evaluateItemCase();
    }

    @Override
    public void queryUserTotal(ChargeFemaleBean data) {
        // Only a pending local switch continues: recharge info is requested, and a missing balance
        // bean also opens the no-balance dialog.
        mChargeFemaleBean = data;
        if (isSwitchVideo) {
            mPresenter.rechargeInfo();
            if (mChatRoomBalanceBean == null) {
                notBalanceDialog("403");
            }
        }
    }

    public void receive(final AVChatType chatType) {
        // Server recording is turned on before accepting. A failure to apply it destroys the room,
        // but the accept below is still attempted.
        try {
            avChatParameters.setBoolean(AVChatParameters.KEY_SERVER_AUDIO_RECORD, true);
            avChatParameters.setBoolean(AVChatParameters.KEY_SERVER_VIDEO_RECORD, true);
            AVChatManager.getInstance().setParameters(avChatParameters);
        } catch (Exception e) {
            ChatRoomManager.getInstance().destroyRoom();
        }
        AVChatManager.getInstance().accept2(mAvChatDataChatId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                isHaveAccept = true;
                // Tracks the answer, marks the recent contact as interactive, and loads
                // activities.
                String isVideo = state == AVChatType.VIDEO.getValue() ? "视频通话" : "语音通话";
                if (mIsInComingCall) {
                    Tracker.getInstance()
                            .operationPoint(avChatData.getAccount(), isVideo, "无", "被呼接通");
                } else {
                    Tracker.getInstance().operationPoint(account, isVideo, "无", "拨打接通");
                }
                // avChatData's account is used when present, and account otherwise.
                RecentContact recentContact = NimKits.getRecentContact(avChatData != null ? avChatData.getAccount() : account);
                HashMap<String, Object> map = new HashMap<>();
                map.put("messageIn", "In");
                map.put("messageOut", "Out");
                map.put("isInteractive", true);
                NimKits.updateRecentContactExtension(recentContact, map);
                showActivities();
                LogKit.i("accept success");
                if (llPriceCall != null) {
                    llPriceCall.setVisibility(INVISIBLE);
                }
                if (btnRecharge != null) {
                    btnRecharge.setVisibility(VISIBLE);
                }
                // One-key voice calls use the speaker. Both voice and video take startTime from
                // the local clock here, unlike callAckObserver, which uses the SDK's time tag.
                if (chatType == AVChatType.AUDIO) {
                    if (isOneKeyVoice) {
                        setSpeakerphoneOn(true);
                        tvAudioMute.setChecked(true);
                    } else {
                        setSpeakerphoneOn(false);
                    }
                    tvCallTitle.setText("通话中");
                    tvCallTitle.setTextSize(14);
                    ll2.setVisibility(View.VISIBLE);
                    ivAnswer.setVisibility(View.GONE);
                    tvAnswer.setVisibility(View.GONE);
                    ivHangUp.setVisibility(View.GONE);
                    tv_wait_hangup.setVisibility(View.GONE);
                    startTime = TimeUtils.getCurTimeMills();
                    LogKit.e("音频通话开始时间:  " + TimeUtils.milliseconds2String(startTime));
                    if (MMKVUtils.getString("EXTRA_GENDER", "1").equals("1")) {
                        AppUtils.userRechargeEarning(account, "2", "" + price);
                    }
                    if (MMKVUtils.getString("EXTRA_GENDER", "1").equals("1")) {
                        AppUtils.userRechargeEarning(account, "3", "" + price);
                    }
                    tvCallTime.setVisibility(GONE);
                    if (mDisposable != null && !mDisposable.isDisposed()) {
                        mDisposable.dispose();
                        mDisposable = null;
                    }
                    // Ticks once per second to show the call duration
                    mDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(aLong -> {
                                tvCallTitle.setText("通话中: " + format(aLong));
                                if (mCallBack != null) {
                                    mCallBack.runTime(format(aLong));
                                }
                            }, throwable -> LogKit.i("timeError", "" + throwable.getMessage()));
                } else {
                    startTime = TimeUtils.getCurTimeMills();
                    LogKit.e("视频通话开始时间:  " + TimeUtils.milliseconds2String(startTime));
                    if (MMKVUtils.getString("EXTRA_GENDER", "1").equals("1")) {
                        AppUtils.userRechargeEarning(account, "3", "" + price);
                    }
                }
                // By now waitTime is already the ring duration, because showIncomingCall rewrote
                // it before accepting.
                if (waitTime != 0) {
                    String allTime = "" + (TimeUtils.getCurTimeMills() - waitTime);
                    String connectTime;
                    if (startTime > 0) {
                        connectTime = "" + waitTime;
                    } else {
                        connectTime = allTime;
                    }
                    if (avChatData != null) {
                        AppUtils.userConnectDuration(account, "" + mAvChatDataChatId, "" + state, connectTime, "1", "", "",
                                from, callActive, false, mIsInComingCall);
                    }
                }

                if (!AppUtils.isFemale()) {
                    mPresenter.checkRewardMan(account);
                }
                openSnatShot();
            }

            @Override
            public void onFailed(int code) {
                // Code -1 fails without a toast; every failure goes through handleAcceptFailed.
                if (code != -1) {
                    Toast.makeText(getContext(), "建立连接失败", Toast.LENGTH_SHORT).show();
                }
                LogKit.i("TAG", "accept onFailed->" + code);
                handleAcceptFailed(chatType == AVChatType.VIDEO ? ConnectMediaType.VIDEO_CONNECTING : ConnectMediaType.AUDIO);
            }

            @Override
            public void onException(Throwable exception) {
                LogKit.i("TAG", "accept exception->" + exception);
                handleAcceptFailed(chatType == AVChatType.VIDEO ? ConnectMediaType.VIDEO_CONNECTING : ConnectMediaType.AUDIO);
            }
        });

        // Vibration and sound stop as soon as the accept is sent, before its result arrives.
        if (mIsInComingCall) {
            VibrateKits.stop();
        }
        AVChatSoundPlayer.instance().stop();
    }


    public void receiveAudioToVideo(AVSwitchListener avSwitchListener, boolean isReject) {
        // Sends 7 to reject or 6 to agree to the peer's switch; only success calls the listener.
        AVChatManager.getInstance().sendControlCommand(mAvChatDataChatId, isReject ? (byte) 7 : (byte) 6,
                new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    LogKit.i("receiveAudioToVideo onSuccess");
                    avSwitchListener.onReceiveAudioToVideoAgree();
                }

                @Override
                public void onFailed(int code) {
                    LogKit.i("receiveAudioToVideo onFailed");
                }

                @Override
                public void onException(Throwable exception) {
                    LogKit.i("receiveAudioToVideo onException");
                }
            });
    }

    @Override
    public void rechargeInfo(RechargeListBean bizData) {
        // The fresh balance is cached first. A pending local switch is checked against the peer's
        // video price; missing data or a short balance opens the no-balance dialog and stops.
        AppUtils.refreshBalance(bizData.getDiamond(),"ChargePresenter#diamondAndCharge");
        if (isSwitchVideo) {
            isSwitchVideo = false;
            if (mChargeFemaleBean == null) {
                notBalanceDialog(state != AVChatType.VIDEO.getValue() ? "404" : "401");
                return;
            }
            if (mChargeFemaleBean.getToUserCharge() != null) {
                if (mChargeFemaleBean.getToUserCharge().getPriceVideoDiamond() > MMKVUtils.getInt("EXTRA_BALANCE", 0)) {
                    notBalanceDialog("401");
                    return;
                }
            }
        }
        // A peer request is answered with agreement and switches to video once sent; otherwise the
        // local request is sent.
        if (isReceiveSwitch) {
            isReceiveSwitch = false;
            receiveAudioToVideo(new AVSwitchListener() {
                @Override
                public void onAudioToVideo() {

                }

                @Override
                public void onReceiveAudioToVideoAgree() {
                    switchVideo(false);
                }
            },false);
        }else {
            switchAudioToVideo(new AVSwitchListener() {
                @Override
                public void onAudioToVideo() {
                    ToastKit.show("请求发送成功");
                }

                @Override
                public void onReceiveAudioToVideoAgree() {

                }
            });
        }
    }

    public void recover() {
        // Detaches both renders, shows smallView for a video chat, then binds the local camera to
        // smallRender and the remote user to bigView again.
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        try {
            AVChatManager.getInstance().setupRemoteVideoRender(account, null, true, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (avChatData != null && avChatData.getChatType() == AVChatType.VIDEO) {
            if (smallView != null) {
                smallView.setVisibility(VISIBLE);
            }
        }
        AVChatManager.getInstance().setupLocalVideoRender(smallRender, false, 2);
        addIntoSmallSizePreviewLayout(smallRender);
        try {
            AVChatManager.getInstance().setupRemoteVideoRender(account, bigView, true, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void registerObserves(boolean register) {
        // One flag registers or unregisters every SDK observer, the timeout observer and the
        // phone-call observer together.
        AVChatManager.getInstance().observeAVChatState(avchatStateObserver, register);
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, register);
        AVChatManager.getInstance().observeCalleeAckNotification(callAckObserver, register);
        AVChatManager.getInstance().observeControlNotification(callControlObserver, register); // 监听通话控制（音视频模式切换请求及回复）
        TimeoutObserverManager.getInstance(AppContext.context()).observe(timeoutObserver, register, mIsInComingCall);
        PhoneReceiverManager.getInstance().observe(autoHangUpForLocalPhoneObserver, register);
    }


    @Override
    public void sendMessageCharge(IMMessage message, String intimate) {
        // Sends the message with the intimacy in its remote extension. On success it posts the
        // intimacy, lists the message, and checks the reward for users who are not female.
        Map<String, Object> map = new HashMap<>();
        map.put("intimate", intimate);
        message.setRemoteExtension(map);
        mIntimate = intimate;
        NimMsgServiceKit.sendMessage(message, false, new MessageSendCallback() {
            @Override
            public void onSuccess() {
                sendUpdateIntimateEvent(intimate);
                mIMMessages.add(message);
                notifyItemInserted(mFaceTimeAdapter, mIMMessages);
                if (!AppUtils.isFemale()) {
                    mPresenter.checkRewardMan(account);
                }
            }
        });
    }

    public void setOnTimeCallBack(TimeCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }

    public void setSpeakerphoneOn(boolean isSpeaker) {
        // Needs a bound activity to get AudioManager. Turning the speaker off also resets the
        // audio mode and the SDK's speaker; turning it on only changes AudioManager.
        if (mActivity == null) {
            return;
        }
        if (audioManager == null) {
            audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        }
        audioManager.setSpeakerphoneOn(isSpeaker);
        if (!isSpeaker) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            AVChatManager.getInstance().setSpeaker(false);
        }
    }

    public void showActivities() {
        LogKit.i("-------showActivities---------");
        if (mActivity == null) return;
        if (!ContextChecker.check(mActivity)) return;
        // Reloads chat info, builds the activity banner from stored entries, loads the gift
        // entrance animation, wires the guard and intimacy observers, and starts the blind box.
        if (mPresenter != null)
            mPresenter.userChatInfo(account);

        if (!TextUtils.isEmpty(MMKVUtils.getString("ACTIVE_PARTY_INTO", ""))) {
            ActivityInfoBean info = null;
            try {
                // Malformed stored JSON is logged and treated as having no activities.
                info = new Gson().fromJson(MMKVUtils.getString("ACTIVE_PARTY_INTO", ""), ActivityInfoBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            List<ActivityListBean> activityList = info == null ? null : info.activityList;
            if (activityList != null && activityList.size() > 0) {

            List<ActivityListBean> activityInfoBeans = new ArrayList<>();
            for (ActivityListBean bean : activityList) {
                // callView must be non-null here; only entries whose callView is "1" are kept.
                if (bean.callView.equals("1")) {
                    activityInfoBeans.add(bean);
                }
            }
            index_dot.setNoramlIndexLayoutId(R.layout.banner_index_normal)
                    .setCheckedIndexLayoutId(R.layout.banner_index_checked)
                    .setIndexSize(activityInfoBeans.size())
                    .build();
            // The index dots are hidden when exactly one activity shows.
            index_dot.setVisibility(activityInfoBeans.size() == 1 ? View.GONE : View.VISIBLE);

            ActivityBannerAdapter bannerAdapter = new ActivityBannerAdapter(mActivity, activityInfoBeans);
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
                    // activityUrl is a format string filled with the activity id and the peer
                    // account.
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
                            // Gifts from the page are sent with the same bean as the box gift.
                            giveGift(bean, gift.intimate + "", bean);
                        });
                        PopWebView.showPop(mActivity, popWebView);
                    }
                }
            });
            }
        }
        SVGAParser parser = new SVGAParser(mActivity);
        // Shows frame 0 of the gift entrance animation from assets without playing it.
        parser.decodeFromAssets("gift_entrance.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                if (svg_send_gift != null) {
                    svg_send_gift.setVideoItem(videoItem);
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
        AtomicReference<GuardDialogFragment> dialogFragment = new AtomicReference<>();
        iv_guard.setOnClickListener(v -> onGuardClick(dialogFragment, v));
        // Both observers are tied to the activity's lifecycle; each showActivities call subscribes
        // again.
        AppEventBus.observe(GuardMsgEvent.class).subscribe(mActivity, event -> onGuardMsgEvent(event));

        AppEventBus.observe(UpdateIntimateEvent2.class).subscribe(mActivity, event -> onUpdateIntimateEvent(event));
        videoBlindBoxActivity();
    }

    public RoomVp(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }


    public void showIncomingCall(AVChatData avChatData) {
        // Needs the ring start set by initWait: waitTime becomes the elapsed ring time before the
        // data is stored and the call is accepted.
        waitTime = TimeUtils.getCurTimeMills() - waitTime;
        this.avChatData = avChatData;
        this.account = avChatData.getAccount();
        mAvChatDataChatId = this.avChatData == null ? 0 : avChatData.getChatId();
        if (avChatData.getChatType() == AVChatType.VIDEO) {
            waitLayout.setVisibility(View.GONE);
            faceTimeLayout.setVisibility(View.VISIBLE);
        }
        if (AppUtils.isFemale()) {
            // Female users have the answer counted before accepting.
            mPresenter.answerUserCount(AppContext.getInstance().getCurrentUserId());
        }
        receive(avChatData.getChatType());
    }

    @Override
    public void showMessage(String message) {
        // The presenter's "挂断" message triggers a network-error hang-up; any other message is
        // shown as it is.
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
        // Starts the float window service, in the foreground on Android 8.0 and later, detaches
        // both renders, and marks the room as not in its normal window; failures are only logged.
        intent = new Intent(AppContext.getInstance(), MinFloatServer.class);
        intent.putExtra("account", account);
        intent.putExtra("min_state", state);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //Android 8.0使用startForegroundService启动一个前台服务
                AppContext.getInstance().startForegroundService(intent);
            } else {
                AppContext.getInstance().startService(intent);
            }
            AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
            AVChatManager.getInstance().setupRemoteVideoRender(account, null, true, 0);
            ChatRoomManager.getInstance().setNormalWindow(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTipLayout() {
        // Tips stay hidden after a gift was sent. Otherwise the video or voice tip shows for 20
        // seconds and the time is stored.
        if (isHaveSendGift) {
            iv_send_tip.setVisibility(GONE);
            iv_send_tip_auto.setVisibility(GONE);
        } else {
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
        // Female users notify the presenter. Command 5 is sent to the peer, and only success calls
        // the listener.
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

        // The renderer is given the new camera id and orientation, and the next 5 beautified
        // frames are not emitted.
        int id = mVideoCapturer.switchCamera();
        if (mFURenderer != null) {
            mFURenderer.onCameraChanged(id, FURenderer.getCameraOrientation(id));
            mSkippedFrames = 5;
        }
    }

    /**
     * 开关静音
     */
    public void toggleMute() {
        // Flips the SDK's local mute state.
        boolean mToggle = !AVChatManager.getInstance().isLocalAudioMuted();
        AVChatManager.getInstance().muteLocalAudio(mToggle);
    }

    public void toggleRecord(int FACE_TIME_CLOSE, String account, RecordCallback recordCallback) {
        // The callback learns the new state before the SDK call, whose boolean result is only
        // logged.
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
        // Follows tvAudioMute's checked state: checked turns the speaker on.
        boolean mToggle = tvAudioMute.isChecked();
        setSpeakerphoneOn(mToggle);
    }

    public interface RecordCallback {
        void onRecordUpdate(boolean recordStr);
    }

    @Override
    public void uploadFilesSuccess(String url) {
        // Once the upload succeeds, the local snapshot and compression caches are deleted, then
        // the screenshot is reported with the face status and the current time.
        AppUtils.deleteDir("/storage/emulated/0/Android/data/com.cheey.tcqy/files/snapshot/");
        AppUtils.deleteDir("/storage/emulated/0/Android/data/com.cheey.tcqy/cache/luban_disk_cache/");
        mPresenter.videoScreenshot(mAvChatDataChatId + "", url, faceStatus == 1 ? "1" : "2", TimeUtils.milliseconds2String(System.currentTimeMillis()));
    }

    @Override
    public void userApproveListCase(MineVerBean bean) {
        // Crystal pricing applies only when the phone, real-name and ID card checks all have
        // status "1"; any missing part shows the price in diamonds.
        if (bean != null && bean.getPhoneApprove() != null && bean.getRealApproveNew() != null && bean.getIdCardApproveNew() != null) {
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
        // Builds the balance bean from the combined call info and fills the photo banner.
        if (bean == null) return;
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
        // An intimacy below 100 lets onUpdateIntimateEvent reload chat info once an update reaches
        // 100.
        isIntimateNotOver100 = bean.intimate < 100;
    }

    @Override
    public void userImgsCase(PictureListBean bean) {
        if (bean == null) return;
        setUserImgsCase(bean.getImgs());
    }

    public void bindWithAct(ChatRoomActivity activity, FragmentManager fragmentManager, String price, String headImg, String userName, int age, String city, String otherUserId, boolean isOneKeyVoice, String account, AVChatData avChatData, int state, boolean mIsInComingCall, String priceTitle, String from, String callActive) {
        // Stores call state without isMalePay or isNewVersion and creates no smallRender, then
        // loads the peer's photos.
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
        mAvChatDataChatId = avChatData == null ? 0 : avChatData.getChatId();
        if (AppConfigKits.INSTANCE.isUseCombinationApi()) {
            mPresenter.userCallInfo(account);
        } else {
            mPresenter.userImgsCase(account);
        }
    }

    @Override
    public void giveGift(GiftBean.GiftListBean giftListBean, String intimate) {
        // Lucky-gift callback: marks a gift as sent and sends the gift message; once it is sent,
        // the gift is listed and queued for animation.
        isHaveSendGift = true;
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
        Map<String, Object> map = new HashMap<>();
        map.put("intimate", intimate);
        textMessage.setRemoteExtension(map);

        NimMsgServiceKit.sendMessage(textMessage, false, new MessageSendCallback() {
            @Override
            public void onSuccess() {
                sendUpdateIntimateEvent(intimate);
                mIMMessages.add(textMessage);
                notifyItemInserted(mFaceTimeAdapter, mIMMessages);
                if (!AppUtils.isFemale()) {
                    mPresenter.checkRewardMan(account);
                }
                // Each sent gift replaces the callback. Finishing drops the head of the gift queue
                // and starts the next one, or hides the view when the queue is empty.
                ivSvga.setCallback(new SVGACallback() {
                    @Override
                    public void onFinished() {
                        playNextQueuedGift();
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
        // Full binding: stores call and display state, including isMalePay and isNewVersion, loads
        // the peer's photos, and creates smallRender for the video preview.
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
        smallRender = new AVChatSurfaceViewRenderer(mActivity);
    }

    public RoomVp(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void activeCallingNotifier() {

    }

    private void activeMissCallNotifier() {

    }

    private void cancelCallingNotifier() {

    }

    // Static bridge that forwards to the comment popup's click handler
    public static void invokePopupCommentClick(RoomVp roomVp, CheckBox directTalk, CheckBox call, CheckBox backwardCall,
            CheckBox text, CheckBox gift, CheckBox cancelSale, CheckBox release, PopupWindow popupWindow, View v) {
        roomVp.onSubmitCommentClick(directTalk, call, backwardCall, text, gift, cancelSale, release, popupWindow, v);
    }

    /**
     * Completion handler of the low-balance countdown. Its body is empty; the hang-up happens at
     * tick 59 instead.
     */
    private static void noBalanceAction() throws Throwable {

    }

    /**
     * The remaining view callbacks have empty bodies, so presenter calls to them have no effect
     * here.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void iceReport() {

    }

    @Override
    public void sendMessageCharge2(IMMessage msg, String txt) {

    }

    @Override
    public void guardState(String data, int num, IMMessage msg, int in) {

    }
    @Override
    public void queryUserInfoChat(ChatMsgInfoBean chatMsgInfoBean) {

    }
    @Override
    public void textChargeCase() {

    }

    @Override
    public void womanFirstMessage(boolean isFirstMessage) {

    }

    @Override
    public void removeUserViolationChat() {

    }

    @Override
    public void userWordList(UserWordBean data) {

    }

    @Override
    public void videoScreenshotSuccess() {

    }

    @Override
    public void addUserBlackListCase() {

    }

    @Override
    public void delUserBlackListCase() {

    }

    @Override
    public void addFriendCase() {

    }

    @Override
    public void astrictSysConfigCase(IntimateRuleBean data) {

    }

    @Override
    public void userAllowDialing(FemaleCallRuleBean data) {

    }
}
