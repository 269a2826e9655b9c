package com.calnelio.play.ui.msg.im.detail.min;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.calnelio.component.base.time.Interval;
import com.calnelio.nim.login.utils.ImageAcceptView;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.VideoBlindBoxEvent;
import com.calnelio.play.common.bean.ChatRoomBalanceBean;
import com.calnelio.play.common.bean.EvaluateItemBean;
import com.calnelio.play.common.bean.PictureListBean;
import com.calnelio.play.common.bean.RechargeAliBean;
import com.calnelio.play.common.bean.RechargeListBean;
import com.calnelio.play.common.bean.RechargeWxBean;
import com.calnelio.play.common.bean.VideoBoxConfig;
import com.calnelio.play.common.dialog.BlindBoxOpeningDialog;
import com.calnelio.play.common.dialog.GiftDiamondDialog;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppConfigKits;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.ContextChecker;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.widget.DialogUtils;
import com.calnelio.play.common.widget.SavePulseTimeUtils;
import com.calnelio.play.common.widget.banner.BannerView;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.request.UserConfigRequest;
import com.calnelio.play.provider.VideoBlindBoxOpen;
import com.calnelio.play.ui.mine.web.WeChatPayWebActivity;
import com.calnelio.play.ui.msg.im.detail.ChargeContract;
import com.calnelio.play.ui.msg.im.detail.ChargePresenter;
import com.calnelio.play.ui.msg.im.detail.call.EndCommentAdapter;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory;
import com.youth.banner.Banner;

import event.AppEventBus;

import screen.ScreenUtils;
import app.util.ToastKit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Call room view that handles ringing, photo banner, video switch, blind-box countdown, recharge
 * and post-call reporting. It also receives presenter results through ChargeContract.View.
 */
public class RoomVp extends FrameLayout implements ChargeContract.View {

    public interface ExitRoomCallBack {
        void doFront();
        void exitSuccess();
    }

    private ExitRoomCallBack roomCallBack;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rv_banner)
    Banner rv_banner;
    @BindView(R.id.surface_big_view)
    AVChatSurfaceViewRenderer bigView;
    @BindView(R.id.surface_small_view)
    LinearLayout smallView;
    @BindView(R.id.iv_blind_box)
    AppCompatImageView iv_blind_box;
    @BindView(R.id.tv_blind_box)
    AppCompatTextView tv_blind_box;
    @BindView(R.id.iv_hang_up)
    ImageView ivHangUp;
    @BindView(R.id.iv_answer)
    ImageAcceptView ivAnswer;
    @BindView(R.id.view_pager_pic)
    BannerView mBannerView;
    @BindView(R.id.view_pic_bg)
    View viewPicBg;
    @BindView(R.id.face_time_layout)
    View faceTimeLayout;
    @BindView(R.id.iv_send_tip)
    ImageView iv_send_tip;
    @BindView(R.id.wait_answer_layout)
    View waitLayout;
    @BindView(R.id.fl_blind_box)
    FrameLayout fl_blind_box;
    @BindView(R.id.iv_send_tip_auto)
    ImageView iv_send_tip_auto;

    private List<String> bannerUrls;
    private boolean mIsInComingCall = false;
    public long startTime = 0;
    private TextView tvPriceNum;
    private String account;
    private boolean isNoAsk;
    private ChatRoomActivity mActivity;
    private ChargePresenter mPresenter;
    private FragmentManager mFragmentManager;
    private ChatRoomBalanceBean mChatRoomBalanceBean;
    private long mAvChatDataChatId = 0;
    public String mWhoHangUp = "";
    private String from = "";
    private int state;
    private boolean isOneKeyVoice;
    private long waitTime = 0;
    private String callActive;

    private EndCommentAdapter mEndCommentAdapter;
    private final ArrayList<EvaluateItemBean.SatisfactionEvaluateItemBean> mSatisfactionEvaluateItemBeans = new ArrayList<>();
    private final ArrayList<EvaluateItemBean.DisappointmentEvaluateItemBean> mDisappointmentEvaluateItemBeans = new ArrayList<>();
    private AVChatData avChatData;
    private AVChatCameraCapturer mVideoCapturer;
    private Interval interval;


    private void setUserImgsCase(List<PictureListBean.ImgsBean> imgs) {
        // The list is rebuilt on every call. For null or empty input it stays empty and the banner
        // keeps its old data, so bindWithAct will fetch again.
        bannerUrls = new ArrayList<>();
        if (imgs != null && imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                // Every image URL gets the same OSS resize and webp parameters before it goes to
                // the banner.
                String imges = StringUtils.getAliImageUrl(imgs.get(i).getImgUrl(), "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp");
                bannerUrls.add(imges);
            }
            mBannerView.setData(bannerUrls, 0);
        }
    }

    /**
     * Both flags default to "1" when unset, so both buttons show. A button left alone takes half
     * the screen minus 23dp. For example, 1080 px at density 3 gives 540 - 69 = 471 px.
     */
    private void setViewByServer(RadioButton cbWx, RadioButton cbAli) {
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
                // With Ali as the only option it is pre-checked, so a payment method is always
                // selected.
                cbAli.setChecked(true);
            }
        } else {
            cbAli.setVisibility(GONE);
        }
    }

    PopupWindow popupRecharge;
    PopupWindow popupWindow;

    private void showGiftPop() {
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
        // showAtLocation can throw if the window is not attached. The error is only logged, and
        // the dismiss listener and gift request still run.
        try {
            popupWindow.showAtLocation(tvUserName, Gravity.BOTTOM, 0, 0);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        popupWindow.setOnDismissListener(() -> onGiftPopDismiss());
        // The gift list is requested after the popup is shown, so the popup fills in when the
        // response arrives.
        mPresenter.giftList("1");
    }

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
        if (!ContextChecker.check(mActivity)) return;
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // 1f is fully opaque. Lower values dim the activity behind a popup.
        lp.alpha = bgAlpha;
        mActivity.getWindow().setAttributes(lp);
    }

    // hides the gift tips 20 seconds after they are shown
    private void starCountTime() {
        AppUtils.umengEventObject(AppContext.context(), UmengEvent.EVEN_VIDEO_GIFT_HINT_SHOW);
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
        if (videoBoxConfig == null || !"1".equals(videoBoxConfig.getOpenStatus())) {
            // INVISIBLE rather than GONE keeps the box's layout space while the feature is closed.
            fl_blind_box.setVisibility(INVISIBLE);
            return;
        }
        fl_blind_box.setVisibility(VISIBLE);
        if (!ContextChecker.check(mActivity)) {
            return;
        }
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
        startCountdown(true, first, null);
        fl_blind_box.setOnClickListener(v -> onBlindBoxClick(v));

        // Each call adds another observer with the activity as owner. Call this once per room.
        AppEventBus.get(VideoBlindBoxEvent.class).observe(mActivity, event -> onBlindBoxEvent(event));
    }

    private void startCountdown(boolean fristOpen, int second, VideoBlindBoxOpen.VideoBlindBoxData data) {
        if(interval != null || !ChatRoomManager.getInstance().isNormalWindow()) {
            return;
        }
        // Only one countdown may exist at a time: a second call returns while interval is
        // non-null, and no countdown starts unless the room is in its normal window.
        interval = new Interval(0, 1, TimeUnit.SECONDS, second, 0)
                .start()
                .subscribe((interval, aLong) -> onCountdownTick(second, interval, aLong))
                .finish((interval, aLong) -> onCountdownFinish(interval, aLong));
    }

    public void bindWithAct(ChatRoomActivity activity, FragmentManager fmf) {
        this.mActivity = activity;
        this.mFragmentManager = fmf;
        // Photos are fetched only when none are cached, using the combined call-info request when
        // that API is enabled. mPresenter and account must already be set.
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
        GiftDiamondDialog.newInstance(diamond).show(mActivity.getSupportFragmentManager(), "GiftDiamondDialog");
    }

    public void dealView() {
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
                // On this view, answering only shows the permission toast and closes the room.
                ToastKit.show("请开通相应权限");
                if (ChatRoomManager.getInstance() != null) {
                    ChatRoomManager.getInstance().destroyRoom();
                }
            }
        });
    }

    @Override
    public void diamondAndCharge(ChatRoomBalanceBean chatRoomBalanceBean) {
        this.mChatRoomBalanceBean = chatRoomBalanceBean;
    }

    @Override
    public void diamondToCrystal(String crystal) {
        // "0" is shown as free. crystal must be non-null, and tvPriceNum must already be set.
        if (crystal.equals("0")) {
            tvPriceNum.setText("免费");
        } else {
            tvPriceNum.setText(crystal + "水晶");
        }
    }

    @Override
    public void doDiamondRechargeAli(RechargeAliBean rechargeAliBean) {
        // Picks the code by call type and one-key mode: video gives "8" or "3", anything else
        // gives "5" or "2".
        String rechargeType = state == AVChatType.VIDEO.getValue() ? (isOneKeyVoice ? "8" : "3") : (isOneKeyVoice ? "5" : "2");
        // Integer division drops the fraction, so 65900 ms of call time reports 65 seconds.
        int callSeconds = (int) ((TimeUtils.getCurTimeMills() - startTime) / 1000);
        AppUtils.userConnectRecharge(account, mAvChatDataChatId + "", rechargeAliBean.getOrderId(), rechargeType,
                rechargeAliBean.getRechargeMoney() + "", callSeconds);
        final String orderInfo = rechargeAliBean.getData().getPayStr();
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread. The
        // result map comes back through mHandler as message what 1.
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
        WeChatPayWebActivity.start(mActivity, Constants.WEB_URL + "st/exampleapp/wxRecharge.html?orderId="
                + rechargeWxBean.getOrderId() + "&evType=" + AppUtils.isDebug() + "&type=exampleapp", "test", rechargeWxBean);
    }

    @Override
    public void evaluateItemCase(EvaluateItemBean evaluateItemBean) {
        // Clearing and refilling the same lists keeps the adapter on the lists it was given.
        // mEndCommentAdapter must be non-null.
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
        // The callback is kept and success is reported right away. callBack must not be null.
        this.roomCallBack = callBack;
        callBack.exitSuccess();
    }

    private void switchVideo(boolean isFirst) {
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_QUALITY, 5);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_PREVIEW_QUALITY, 5);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER, true);
        AVChatManager.getInstance().setParameter(AVChatParameters.KEY_VIDEO_FRAME_FILTER_NEW, true);

        AVChatManager.getInstance().enableVideo();
        // The camera capturer is created and handed to the SDK only once, then reused on later
        // switches.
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
        // The photo banner is stopped and emptied because the live video replaces it.
        mBannerView.destory();
        mBannerView.removeAllViews();
        viewPicBg.setVisibility(GONE);
        faceTimeLayout.setVisibility(VISIBLE);
        bigView.setVisibility(VISIBLE);
        initSurfaceView(account);
        // Only the first switch tells the server about the voice-to-video change.
        if (isFirst) {
            mPresenter.voiceToVideoConnect(account, "3", "" + mAvChatDataChatId, "" + mAvChatDataChatId);
        }
    }

    /**
     * mWhoHangUp records "2" for female users and "1" otherwise.
     */
    private void toReport(boolean isDisconnect) {
        if (AppUtils.isFemale()) {
            mWhoHangUp = "2";
        } else {
            mWhoHangUp = "1";
        }
        // Reports at most once per wait. waitTime is reset to 0 at the end, so a later call does
        // nothing until a new wait time is set.
        if (waitTime != 0) {
            // Before the call connects this is the elapsed wait in ms. For example, now 10000 and
            // waitTime 4000 give "6000". Once startTime is set, the stored waitTime value is sent
            // as it is.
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
                // The call type is "1" once connected, otherwise "2" for outgoing or "3" for
                // incoming. The duration is ms since startTime, or "0" if the call never
                // connected.
                AppUtils.userConnectDuration(account, mAvChatDataChatId + "",
                        btnState
                        , waitTimeStr
                        , startTime > 0 ? "1" : callTypeStr
                        , (startTime > 0 ? ((TimeUtils.getCurTimeMills() - startTime) + "") : "0")
                        , mWhoHangUp, from, callActive, isDisconnect, mIsInComingCall);
            }
            waitTime = 0;
        }
    }

    private void userExtraReward() {
        // Female users, or a view with no bound activity, skip the reward request and close the
        // room at once.
        if (AppUtils.isFemale() || mActivity == null) {
            rv_banner.destroy();
            ChatRoomManager.getInstance().destroyRoom();
            return;
        }
        UserConfigRequest.getInstance()
                .userExtraReward(mAvChatDataChatId + "")
                .G(rewardBean -> onUserExtraReward(rewardBean), new ConsumerError() {
                    @Override
                    public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                    }
                });
    }

}
