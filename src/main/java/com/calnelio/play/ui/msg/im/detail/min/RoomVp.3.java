package com.calnelio.play.ui.msg.im.detail.min;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import call.ConnectMediaType;
import com.calnelio.nim.login.utils.ImageAcceptView;
import com.calnelio.play.R;
import com.calnelio.play.common.audio.AVChatSoundPlayer;
import com.calnelio.play.common.bean.AnimalMsgBean;
import com.calnelio.play.common.bean.EvaluateItemBean;
import com.calnelio.play.common.bean.GiftBean;
import com.calnelio.play.common.rx.RxBus;
import com.calnelio.play.common.rx.RxManage;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.widget.SavePulseTimeUtils;
import com.calnelio.play.common.widget.gift.SVGAAnimateLoader;
import com.calnelio.play.common.widget.svga.SVGAPlayerListener;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.ui.mine.recharge.PayResult;
import com.calnelio.play.ui.msg.im.detail.ChargeContract;
import com.calnelio.play.ui.msg.im.detail.ChargePresenter;
import com.faceunity.FURenderer;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.opensource.svgaplayer.SVGAImageView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.util.ToastKit;

public class RoomVp extends FrameLayout implements ChargeContract.View {

    @BindView(R.id.btn_call_recharge)
    Button btnRecharge;
    @BindView(R.id.iv_hang_up)
    ImageView ivHangUp;
    @BindView(R.id.iv_answer)
    ImageAcceptView ivAnswer;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    @BindView(R.id.tv_wait_hangup)
    TextView tv_wait_hangup;
    @BindView(R.id.surface_small_view)
    LinearLayout smallView;
    private LinearLayout llPriceCall;
    private CheckBox tvAudioMute;
    @BindView(R.id.svg_send_gift)
    SVGAImageView svg_send_gift;
    PopupWindow popupWindow;
    @BindView(R.id.iv_send_tip)
    ImageView iv_send_tip;
    @BindView(R.id.iv_send_tip_auto)
    ImageView iv_send_tip_auto;//提示送礼物动画
    @BindView(R.id.tv_call_title)
    TextView tvCallTitle;
    @BindView(R.id.tv_call_time)
    TextView tvCallTime;
    @BindView(R.id.wait_answer_layout)
    View waitLayout;
    @BindView(R.id.face_time_layout)
    View faceTimeLayout;
    @BindView(R.id.ll_2)
    LinearLayout ll2;

    private int state;
    private String price;

    private boolean isActive = false;
    private boolean destroyRTC = false;

    private boolean mIsInComingCall = false;//是否来电
    public long startTime = 0L;


    RxManage mRxManage = new RxManage();
    Disposable mDisposable;
    private String callActive;

    // data
    private ChargePresenter mPresenter;
    private long mAvChatDataChatId = 0;
    private AVChatData avChatData;
    private boolean acceptSwitch;
    private ChatRoomActivity mActivity;
    private String account;

    private boolean isHaveAccept;
    private boolean isOneKeyVoice;//一键语音弹窗

    private TimeCallBack mCallBack;

    public boolean isRender = false;
    public String mWhoHangUp = "";
    private String from = "";//跳转入口
    private FURenderer mFURenderer;
    private Handler mVideoEffectHandler;
    private volatile boolean needRelease = false;//退出房间时候是否需要释放美颜

    private SeekBar sbBeautyWhite = null;
    private SeekBar sbBeautySkin = null;
    private SeekBar sbBeautyFace = null;
    private SeekBar sbBeautyRed = null;
    private SeekBar sbBeautyEye = null;

    public RoomVp(Context context) {
        super(context);
        init(context);

    }


    private long waitTime = 0;

    /**
     * 对方应答观察者
     */
    Observer<AVChatCalleeAckEvent> callAckObserver = new Observer<AVChatCalleeAckEvent>() {
        // Handles the callee's answer. Agree starts the call UI and billing reports, while reject
        // and busy end the call with reasons 5 and 6.
        @Override
        public void onEvent(AVChatCalleeAckEvent event) {
            switch (event.getEvent()) {
                case CALLEE_ACK_AGREE:
                    // waitTime is 0 when no wait was started, and then no connect duration is
                    // reported.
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
                    startTime = event.getTimeTag();
                    account = event.getAccount();
                    // From here waitTime holds the elapsed wait, not the start timestamp. For
                    // example, a start of 10_000 and an accept at 13_500 leave 3_500. The check
                    // above still sees the timestamp.
                    waitTime = TimeUtils.getCurTimeMills() - waitTime;
                    showActivities();
                    if (llPriceCall != null) {
                        llPriceCall.setVisibility(INVISIBLE);
                    }
                    if (event.getChatType() == AVChatType.VIDEO) {
                        //视频接通 开启截图
                        openSnatShot();
                        waitLayout.setVisibility(GONE);
                        faceTimeLayout.setVisibility(VISIBLE);
                        if (MMKVUtils.getString("EXTRA_GENDER", "1").equals("1")) {
                            //用户充值开启
                            AppUtils.userRechargeEarning(account, "3", price + "");
                        }
                        AppUtils.userRechargeEarning(account, "3", price + "");
                    } else {
                        if (isOneKeyVoice) {
                            //一键语音，开启免提
                            setSpeakerphoneOn(true);
                            // The checkbox is kept in step with the speakerphone being switched
                            // on.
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
                        // interval(0, 1, SECONDS) emits 0 at once and then 1, 2, …, so the title
                        // shows "00:00" right away. Any earlier timer is disposed above so two
                        // timers never update the title together.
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
                        }
                        AppUtils.userRechargeEarning(account, "3", price + "");
                    }
                    // Once the call is connected, the waiting sound is stopped for both audio and
                    // video.
                    AVChatSoundPlayer.instance().stop();
                    if (!AppUtils.isFemale()) {
                        mPresenter.checkRewardMan(account);
                    }
                    break;

                case CALLEE_ACK_REJECT:
                    // On a rejection, a female user is recorded as "1" and a male user as "2". The
                    // timeout path below uses the opposite mapping.
                    mWhoHangUp = AppUtils.isFemale() ? "1" : "2";
                    // new Handler() binds to the calling thread's Looper, and the toast appears
                    // one second later.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ToastKit.showToast("对方拒绝接听");
                        }
                    }, 1000);
                    hangUpByOther(5);
                    // 对方拒绝接听
                    if (waitTime != 0) {
                        //用户连接时长
                        AppUtils.userConnectDuration(account, mAvChatDataChatId + "", state + "", TimeUtils.getCurTimeMills() - waitTime + "", "2", "0", mWhoHangUp, from, callActive, false, mIsInComingCall);
                    }
                    // Reset so that later reports on this call skip the connect-duration branch.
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
        // Fires when the callee never answers. It reports the wait as outcome "4" and hangs up
        // with reason 20.
        @Override
        public void onEvent(Integer integer) {
            ToastKit.showWarning("对方未接听");
            mWhoHangUp = AppUtils.isFemale() ? "2" : "1";
            // 超时未接通
            if (waitTime != 0) {
                //用户连接时长
                AppUtils.userConnectDuration(account, mAvChatDataChatId + "", state + "", TimeUtils.getCurTimeMills() - waitTime + "", "4", "0", mWhoHangUp, from, callActive, false, mIsInComingCall);
            }
            // Reset before hanging up so the duration is not reported a second time.
            waitTime = 0L;
            manualHangUp(20);
        }
    };
    private String mIntimate = "";
    private ArrayList<GiftBean.GiftListBean> mGiftListPlayer = new ArrayList<>();
    String oaid = "";
    private int ruleCheckBoxCountCLick = 0;
    private String mOrderId = "";
    private final ArrayList<EvaluateItemBean.SatisfactionEvaluateItemBean> mSatisfactionEvaluateItemBeans = new ArrayList<>();
    private final ArrayList<EvaluateItemBean.DisappointmentEvaluateItemBean> mDisappointmentEvaluateItemBeans = new ArrayList<>();

    /**
     * 支付结果回调
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            // Only what == 1 carries a pay result. obj is round-tripped through Gson to map it
            // onto PayResult whatever its runtime type.
            if (message.what == 1) {
                Gson gson = new Gson();
                PayResult payResult = gson.fromJson(gson.toJson(message.obj), PayResult.class);
                String result = payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                LogKit.i(result);
                // 9000 表示支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    btnRecharge.setVisibility(INVISIBLE);
                    ToastKit.showToastRes(R.string.pay_already);
                } else {
                    ToastKit.showToast(payResult.getMemo());
                }
            }
        }
    };

    private void addIntoSmallSizePreviewLayout(SurfaceView surfaceView) {
        if (surfaceView == null || smallView == null) {
            return;
        }
        // For an audio call that has not switched to video, the small preview stays hidden.
        if (avChatData.getChatType() != AVChatType.VIDEO && !acceptSwitch) {
            smallView.setVisibility(GONE);
            return;
        }
        smallView.setVisibility(GONE);
        // A View can have only one parent, and addView would throw if the surface were still
        // attached elsewhere.
        if (surfaceView.getParent() != null) {
            ((ViewGroup) surfaceView.getParent()).removeView(surfaceView);
        }
        smallView.removeAllViews();
        smallView.addView(surfaceView);
        // The small preview surface has to draw above the full-screen video surface beneath it.
        surfaceView.setZOrderMediaOverlay(true);
        smallView.setVisibility(VISIBLE);
        smallView.bringToFront();
    }

    /**
     * 缩放加透明度的循环呼吸动画
     */
    public static void animScaleIn(View view) {
        // Scales from 1.0 to 1.2 around the view's centre. Each direction lasts 100 ms and
        // reverses forever. AnimationSet(true) makes both parts share one interpolator.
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
        // With a null view the animations are built but never started.
        if (view != null) {
            view.startAnimation(animationSet);
        }
    }

    private void animalSvgaReceive() {
        mRxManage.add(RxBus.getInstance().toObservable(AnimalMsgBean.class).i()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> onAnimalMsgReceived(bean), new ConsumerError() {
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
     * needRelease is set first so that destroyFuRenderder actually releases the renderer.
     */
    private void handleAcceptFailed(ConnectMediaType mediaType) {
        needRelease = true;
        destroyFuRenderder();
        // Preview is stopped only while video was connecting, and the call is then hung up with
        // reason 20.
        if (mediaType == ConnectMediaType.VIDEO_CONNECTING) {
            AVChatManager.getInstance().stopVideoPreview();
            LogKit.i("stopVideoPreview");
            AVChatManager.getInstance().disableVideo();
        }
        hangUp(20);
    }

    private void closeRtc(ConnectMediaType mediaType) {
        // destroyRTC is set only after disableRtc, so repeated calls leave the RTC engine alone
        // after the first.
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

    private void doGiftGiving(GiftBean.GiftListBean bean) {
        // The gift price is compared with the cached balance, which defaults to 0, so a missing
        // balance blocks every gift with a price. The dialog code is "402" for video and "405"
        // otherwise.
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
        // popupWindow must already have been created here. The saved gift position is then reset
        // to -1.
        popupWindow.dismiss();
        MMKVUtils.saveInt("giftPosition", -1);
    }


    /**
     * Seconds become mm:ss. For example, 125 gives "02:05". Minutes do not wrap at 60, so 3700
     * gives "61:40".
     */
    private String format(long time) {
        DecimalFormat df = new DecimalFormat("00");
        return df.format(time / 60) + ":" + df.format(time % 60);
    }

    private void firstReport() {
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
        // A video call is not hung up through this path until rendering has started.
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
        // Once the call is connected and an activity is attached, a confirmation dialog is shown
        // instead of hanging up at once.
        if (startTime > 0) {
            if (mActivity != null) {
                mActivity.showEnterClose(AppUtils.isFemale() ? "他还有悄悄话跟你说，是否继续了解？" : "她还有悄悄话跟你说，是否继续了解？", "残忍离开", "留下来")
                        .setOnCancelClickListener(view -> onEnterCloseCancelClick(view));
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

    /**
     * Resets the beauty sliders to their default levels. Sliders that are not created yet are
     * skipped.
     */
    private void defaultBeauty() {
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
        // Release happens only after needRelease has been set, so callers that want it must set
        // the flag first, as handleAcceptFailed does.
        if (!needRelease || mFURenderer == null) {
            return;
        }
        // The renderer has to be released on the effect handler's thread. This thread waits on the
        // latch for at most 1000 ms. If mVideoEffectHandler is null, nothing counts the latch
        // down, so the wait always runs the full second.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        if (mVideoEffectHandler != null) {
            mVideoEffectHandler.post(new Runnable() {
                                         @Override
                                         public void run() {
                                             try {
                                                 if (mFURenderer != null) {
                                                     mFURenderer.onSurfaceDestroyed();
                                                 }
                                                 // Cleared on the handler thread even when
                                                 // onSurfaceDestroyed throws, so a second call finds
                                                 // no renderer and returns at once.
                                                 mFURenderer = null;
                                             } catch (Exception e) {
                                                 e.printStackTrace();
                                             }
                                             countDownLatch.countDown();
                                         }
                                     }
            );
        }
        try {
            countDownLatch.await(1000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

}
