package com.calnelio.play.ui.msg.im.detail.min;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.bean.AnimalMsgBean;
import com.calnelio.play.common.bean.ChatRecharge;
import com.calnelio.play.common.bean.RechargeAliReq;
import com.calnelio.play.common.dialog.EnterCloseDialogFragment;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.ContextChecker;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.SpanUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.widget.DialogUtils;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.NetInfoProvider;
import com.calnelio.play.http.request.ChatRoomRequest;
import com.calnelio.play.pop.PopPay;
import com.calnelio.play.ui.mine.recharge.RechargeActivity;
import com.calnelio.play.ui.msg.im.detail.ChargeContract;
import com.calnelio.play.ui.msg.im.detail.ChargePresenter;
import com.calnelio.play.ui.msg.im.detail.call.FaceTimeAdapter;
import com.faceunity.FURenderer;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.util.JsonUtils;
import app.util.ToastKit;

// Video chat room view: call control, beauty settings, recharge prompts and the face-time panel.
public class RoomVp extends FrameLayout implements ChargeContract.View {
    @BindView(R.id.tv_recharge_content)
    TextView tv_recharge_content;
    @BindView(R.id.cl_recharge_bg)
    ConstraintLayout cl_recharge_bg;
    @BindView(R.id.tv_recharge)
    TextView tv_recharge;

    u7.c_2 mDisposable;
    private FaceTimeAdapter mFaceTimeAdapter;

    @BindView(R.id.surface_big_view)
    AVChatSurfaceViewRenderer bigView;
    @BindView(R.id.surface_small_view)
    LinearLayout smallView;
    private AVChatSurfaceViewRenderer smallRender;
    private FURenderer mFURenderer;

    private ChatRoomActivity mActivity;
    private RecyclerView mRecyclerMessage;

    private boolean isOpenBeauty = true;
    private ChargePresenter mPresenter;
    private ChatRecharge mChatRecharge;

    private boolean acceptSwitch;
    private String account;
    private String headImg;
    PopupWindow popupWindow;
    private String price;
    private String priceTitle;
    private int state;
    private String userName;
    private boolean mIsInComingCall = false;
    private long mAvChatDataChatId = 0L;
    public String mWhoHangUp = "";
    private volatile boolean needRelease = false;
    private final ArrayList<IMMessage> mIMMessages = new ArrayList<>();

    @SuppressLint("CheckResult")
    private void initChatRechargeData() {
        ChatRoomRequest.getInstance().chatRecharge().G(chatRecharge -> onChatRechargeLoaded(chatRecharge), new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable responseThrowable) {

            }
        });
        tv_recharge.setOnClickListener(v -> onRechargeClick(v));
    }

    /**
     * mChatRecharge is stored before the null check, so a null result also clears the offer used
     * by onRechargeClick. A null result leaves the panel as it was.
     */
    private void onChatRechargeLoaded(ChatRecharge chatRecharge) throws Throwable {
        LogKit.i("充值特惠 chatRecharge>>> " + JsonUtils.toJson(chatRecharge));
        mChatRecharge = chatRecharge;
        if (chatRecharge == null) {
            return;
        }
        ChatRecharge.RechargeBean rechargeBean = chatRecharge.recharge;
        // Without an offer the panel is hidden and the presenter is asked for the list instead.
        // The chat id is sent as text, "0" if no id has been set yet.
        if (rechargeBean == null) {
            cl_recharge_bg.setVisibility(GONE);
            mPresenter.chatRechargeList(mAvChatDataChatId + "");
            return;
        } else {
            cl_recharge_bg.setVisibility(VISIBLE);
            // ownMoney must parse as an integer; parseInt throws otherwise. Only 60 and 190 report
            // a show event.
            if (Integer.parseInt(rechargeBean.ownMoney) == 60) {
                AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_VIDEO_CARD_RECHARGE_PREFERENTIAL_6_SHOW);
            } else if (Integer.parseInt(rechargeBean.ownMoney) == 190) {
                AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_VIDEO_CARD_RECHARGE_PREFERENTIAL_19_SHOW);
            }
        }

        String param1 = rechargeBean.param1;

        // Pieces of param1 split on '#' go around ownMoney, e.g. "A#B" renders A, ownMoney, B.
        // Three pieces also put discount between the second and third. split drops trailing
        // empties, so "A#" yields one piece and only the first text and ownMoney are shown.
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
        // newRechargeMoney is divided by 100 for the button label, e.g. 1990 becomes "19.9".
        // Division by 100 always terminates, so divide() without a scale cannot throw here.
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
        // Continues only when isFastClick(2000L) returns true, so repeated taps within the window
        // are dropped.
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

    private void onPayTypeSelected(String payType, String payExtra) {
        if (Integer.parseInt(mChatRecharge.recharge.ownMoney) == 60) {
            AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_VIDEO_CARD_RECHARGE_PREFERENTIAL_6_GO);
        } else if (Integer.parseInt(mChatRecharge.recharge.ownMoney) == 190) {
            AppUtils.umengEventObject(mActivity, UmengEvent.EVEN_VIDEO_CARD_RECHARGE_PREFERENTIAL_19_GO);
        }
        String deviceId = AppUtils.getDeviceId(mActivity);
        String u = NetInfoProvider.getU();
        // Falls back to the unique device id when the device id is empty.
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

        // Only these two exact payType strings start a payment. Any other value sends nothing but
        // still hides the panel below.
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

        // The panel is hidden as soon as a payment type is picked, before any payment result
        // arrives.
        if (cl_recharge_bg != null) {
            cl_recharge_bg.setVisibility(GONE);
        }
    }

    /**
     * Status flag and needRelease are set and the beauty renderer destroyed before either hang-up
     * path runs. Code 6 hangs up with 2 and destroys the room; every other code releases video and
     * is passed on to onHangUp.
     */
    private void hangUpByOther(int i) {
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

    private void initBeauty() {
        // Beauty is built only when the library is initialised and the activity passes the check.
        // onSurfaceCreated runs before the config is applied.
        if (FURenderer.isLibInit()) {
            if (!ContextChecker.check(mActivity)) {
                return;
            }
            mFURenderer = new FURenderer.Builder(mActivity)
                    .setInputTextureType(0)
                    .setCameraType(1)
                    .setInputImageOrientation(t3.a_2.g(1))
                    .setOnTrackingStatusChangedListener(status -> {
                        faceStatus = status;
                    }).build();
            mFURenderer.onSurfaceCreated();
            setBeautyConfig();
        }
    }

    private boolean isActive = false;
    private TextView tvFaceTime;
    // ========== 美颜UI============
    private SeekBar sbBeautyWhite = null;
    private SeekBar sbBeautySkin = null;
    private SeekBar sbBeautyFace = null;
    private SeekBar sbBeautyRed = null;
    private SeekBar sbBeautyEye = null;


    @SuppressLint("CheckResult")
    private void initFaceTime() {
        mPresenter.diamondAndCharge(AppContext.getInstance().getCurrentUserId());
        mPresenter.queryUserTotal(account);
        TextView hangUp = (TextView) findViewById(R.id.iv_hang_up_face_time);
        ImageView headIco = (ImageView) findViewById(R.id.iv_user_icon_faceTime);
        TextView name = (TextView) findViewById(R.id.tv_user_name_faceTime);
        final LinearLayout beauty = (LinearLayout) findViewById(R.id.beauty_layout);
        sbBeautyWhite = (SeekBar) findViewById(com.cheey.tcqy.R.id.sb_beauty_white);
        sbBeautySkin = (SeekBar) findViewById(com.cheey.tcqy.R.id.sb_beauty_skin);
        sbBeautyFace = (SeekBar) findViewById(com.cheey.tcqy.R.id.sb_beauty_face);
        sbBeautyRed = (SeekBar) findViewById(com.cheey.tcqy.R.id.sb_beauty_red);
        sbBeautyEye = (SeekBar) findViewById(com.cheey.tcqy.R.id.sb_beauty_eye);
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
        // Switch and flag read the same key with the same default, so both start equal.
        isOpenBeauty = MMKVUtils.getBoolean("isOpenBeauty", true);
        // Listener is attached after setChecked, so restoring the stored value does not write it
        // back.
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
        // Female users see priceTitle, others price. Exactly "0" shows as free and hides the
        // second price view; an empty value still renders with the unit.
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
        micStatus.setOnCheckedChangeListener(this::onMicStatusCheckChanged);
        hangUp.setOnClickListener(this::onFaceTimeHangUpClick);
        GlideImageLoader.loadAdapterCircle(AppContext.getInstance(),
                StringUtils.getAliImageUrl(headImg, "?x-oss-process=image/resize,w_200,h_200/bright,15/format,webp"),
                headIco);
        name.setText(userName);
        // Any running timer is disposed first, so calling this again never leaves two timers
        // ticking.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
            mDisposable = null;
        }
        // 每秒刷新一次通话计时
        mDisposable = t7.g_2
                .r(0L, 1L, TimeUnit.SECONDS)
                .J(l8.a_2.b())
                .w(s7.b_2.c())
                .G(this::onFaceTimeTick, RoomVp::onFaceTimeTickError);

    }

    private void onResetBeautyClick(View view) {
        defaultBeauty();
    }

    private void onBeautySwitchChanged(CompoundButton buttonView, boolean isChecked) {
        MMKVUtils.saveBoolean("isOpenBeauty", isChecked);
        isOpenBeauty = isChecked;
    }

    private void onShowBeautyClick(Switch switchBtn, LinearLayout beauty, View view) {
        if (mActivity == null) {
            return;
        }
        // Re-reads the stored flag each time the panel opens, so the switch shows the persisted
        // state.
        isOpenBeauty = MMKVUtils.getBoolean("isOpenBeauty", isOpenBeauty);
        switchBtn.setChecked(isOpenBeauty);
        beauty.setVisibility(VISIBLE);
    }

    /**
     * Tapping the panel itself closes it.
     */
    private static void hideBeautyLayout(LinearLayout beauty, View view) {
        beauty.setVisibility(GONE);
    }

    private void handleCallControl(AVChatControlEvent netCallControlNotification) {
        // 如果不是这次的通话房间，不处理
        if (AVChatManager.getInstance().getCurrentChatId() != netCallControlNotification.getChatId()) {
            return;
        }
        byte controlCommand = netCallControlNotification.getControlCommand();

        switch (controlCommand) {
            case 3:
                AVChatType.VIDEO.getValue();
                break;
            case 4:
                AVChatType.VIDEO.getValue();
                break;
            case 5://对方请求切换成视频
                // Only female users send the voice-to-video request to the presenter; the dialog
                // is shown to everyone with an activity.
                if (AppUtils.isFemale()) {
                    mPresenter.voiceToVideoRequest();
                }
                if (mActivity != null) {
                    EnterCloseDialogFragment fragment = mActivity.showEnterClose("对方想通过视频了解你，是否同意切换？",
                            "拒绝", "同意");
                    fragment.setOnClickListener(v -> DialogUtils.getInstance()
                            .permissionsPreListDialog(mActivity, false, true, true, true,
                                    new DialogUtils.CommonConfirmOnClickListener() {
                                        @Override
                                        public void onConfirmClick(View view) {
                                            requestSwithchPerMisstion();
                                        }
                                    }));
                    // Cancel answers the switch with true and toasts that the request was refused.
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
                // State and acceptSwitch are updated before switchVideo so it sees the video type.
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
        // Nothing is set up until both bound views exist.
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
        // Face-time panel is built only after both renders are attached.
        initFaceTime();

        if (smallView != null) {
            smallView.setOnClickListener(view -> onSmallViewClick(userId, view));
        }

    }


    private void initView() {
        cl_recharge_bg.setVisibility(GONE);
    }

    private void isNoBanlanceReport() {
        // Reports once per no-balance flag, and only if the user did not hang up themselves.
        // Female users are recorded as "2", others as "1".
        if (isNoBalance && !isActive) {
            isNoBalance = false;
            mWhoHangUp = AppUtils.isFemale() ? "2" : "1";

            toReport(true);
        }
    }

    private int faceStatus;
    private boolean isNoBalance = false;

    private void playAnimalSvgaBean(AnimalMsgBean animalMsgBean) throws Throwable {
        playSvga(animalMsgBean);

    }

    /**
     * Resets both saved gift selection values together.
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
        // isActive is set before reporting so the no-balance path will not report this call a
        // second time. Incoming calls hang up with 2, outgoing with 20.
        isActive = true;
        toReport(false);
        manualHangUp(mIsInComingCall ? 2 : 20);
    }
}
