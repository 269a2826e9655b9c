package com.calnelio.play.ui.msg.im.detail.min;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.calnelio.component.base.time.Interval;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.audio.AVChatSoundPlayer;
import com.calnelio.play.common.bean.GiftBean;
import com.calnelio.play.common.rx.RxManage;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.ContextChecker;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.utils.VibrateKits;
import com.calnelio.play.common.widget.gift.ChatRoomLuckyGiftLayout;
import com.calnelio.play.common.widget.gift.SVGAAnimateLoader;
import com.calnelio.play.common.widget.indicator.page2.CirclePagerIndicator;
import com.calnelio.play.common.widget.svga.SVGADispatcher;
import com.calnelio.play.common.widget.svga.SVGAPlayerListener;
import com.calnelio.play.http.request.Tracker;
import com.calnelio.play.pop.PopGiftGivingTips;
import com.calnelio.play.ui.msg.NimMsgServiceKit;
import com.calnelio.play.ui.msg.im.detail.ChargeContract;
import com.calnelio.play.ui.msg.im.detail.ChargeModel;
import com.calnelio.play.ui.msg.im.detail.ChargePresenter;
import com.calnelio.play.ui.msg.im.detail.call.FaceTimeAdapter;
import com.calnelio.play.ui.msg.im.detail.gift.GiftAttachment;
import com.calnelio.play.ui.msg.im.detail.gift.GiftFragment;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

import animation.SvgaPlaybackCallback;
import messaging.SendMessageCallback;
import pager.GiftPagerAdapter;
import reactive.DisposableTask;
import app.util.JsonUtils;
import app.util.ToastKit;

public class RoomVp extends FrameLayout implements ChargeContract.View{

    @BindView(R.id.surface_big_view)
    AVChatSurfaceViewRenderer bigView;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.frame_layout)
    FrameLayout mFrameLayout;
    @BindView(R.id.iv_svga)
    SVGAImageView ivSvga;
    @BindView(R.id.rv_banner)
    Banner rv_banner;
    PopupWindow popupWindow;
    private ChatRoomActivity mActivity;
    private AVChatData avChatData;
    private AVChatSurfaceViewRenderer smallRender;
    private boolean destroyRTC = false;// 是否已经挂断
    private FragmentManager mFragmentManager;
    private AVChatCameraCapturer mVideoCapturer;
    private ChargeModel mModel;
    private ChargePresenter mPresenter;
    private Interval interval;
    private TimeCallBack mCallBack;
    private String price;

    private boolean mIsInComingCall = false;
    public long startTime = 0;// 开始计时
    private boolean isHaveAccept = false;
    RxManage mRxManage = new RxManage();
    private long mAvChatDataChatId = 0;
    private String account, from = "";
    private FaceTimeAdapter mFaceTimeAdapter;
    private final ArrayList<IMMessage> mIMMessages = new ArrayList<>();
    DisposableTask mDisposable;
    private DisposableTask mDisposableNoBalance;

    private Intent intent;

    private volatile boolean needRelease = false;

    /**
     * Tears down the call view. mCallBack is cleared first so getTimeCallBack() returns null from
     * here on; needRelease and isUserFinish are set before any release work starts.
     */
    protected void fireToDestroy() {
        mCallBack = null;
        needRelease = true;
        isUserFinish = true;
        mPresenter.destroy();
        // The float service is stopped only when it is running and an intent was kept to start it.
        if (MinFloatServer.isServiceRunning() && intent != null) {
            AppContext.getInstance().stopService(intent);
        }
        if (bigView != null) {
            bigView.release();
        }
        // The renderer fields are nulled even when they were already null, so a second call skips
        // release().
        bigView = null;
        if (smallRender != null) {
            smallRender.release();
        }
        smallRender = null;

       // Stops delivery to incomingMessageObserver; the false flag unregisters it.
       NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incomingMessageObserver, false);

        // The hang-up runs only while Constants.AV_CHAT_STATUS is true, and any exception is
        // swallowed so the remaining cleanup still runs.
        try {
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

    /**
     * Finishes the activity once; mActivity is then null, so later calls do nothing and giftList()
     * returns early.
     */
    protected void fireToFinish() {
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


    private ArrayList<GiftBean.GiftListBean> mGiftListPlayer = new ArrayList<>();

    @Override
    public void giftList(GiftBean giftBean, String from) {
        if(mActivity == null){
            return;
        }
        // The popup is built and shown only on the first call. Later calls reuse it without
        // calling showAtLocation again, but still rebuild its pages and re-set its listeners.
        if (popupWindow == null) {
            popupWindow = new PopupWindow(LayoutInflater.from(mActivity).inflate(R.layout.item_gift_popup, null));
            popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setAnimationStyle(R.style.take_photo_anim);
            // showAtLocation can throw when the anchor's window is not usable, so any failure is
            // logged and the popup is left unshown.
            try{
                popupWindow.showAtLocation(tvUserName,
                        Gravity.BOTTOM, 0, 0);
            }catch (Throwable e){
                e.printStackTrace();
            }

            popupWindow.setOnDismissListener(() -> onGiftPopupDismissed());
        }
        // This is the from parameter, not the field. "1" hides both titles, and a null value
        // throws here.
        if (from.equals("1")) {
            popupWindow.getContentView().findViewById(R.id.tv_title1).setVisibility(View.GONE);
            popupWindow.getContentView().findViewById(R.id.tv_title2).setVisibility(View.GONE);
        }
        CirclePagerIndicator indicator = popupWindow.getContentView().findViewById(R.id.banner_view_indicator);


        ViewPager2 viewPager = popupWindow.getContentView().findViewById(R.id.view_pager_gift_new);
        TextView textView = popupWindow.getContentView().findViewById(R.id.tv_balance);
        popupWindow.getContentView().findViewById(R.id.btn_recharge).setOnClickListener((v) -> onRechargeClicked(v));
        textView.setText(giftBean.getDiamond());
        // The balance is shown as text and also stored as an int; a non-integer diamond string
        // throws NumberFormatException before the pager is built.
        MMKVUtils.saveInt("EXTRA_BALANCE", Integer.parseInt(giftBean.getDiamond()));
        GiftPagerAdapter mGiftPagerAdapter = new GiftPagerAdapter(mActivity.getSupportFragmentManager(), viewPager, mActivity);
        // Page count is the list size divided by 8, rounded up. For example, 19 gifts gives 19 / 8
        // = 2 and 19 % 8 = 3, so 3 pages covering [0,8), [8,16) and [16,19). An empty list gives
        // no pages.
        int lastPageNumber = giftBean.getGiftList().size() % 8;
        int pageNumber = giftBean.getGiftList().size() / 8;
        if (lastPageNumber > 0) {
            pageNumber++;
        }
        for (int i = 0; i < pageNumber; i++) {
            int start = i * 8;
            int end = Math.min(giftBean.getGiftList().size(), (i + 1) * 8);
            Bundle bundle = new Bundle();
            // Each page gets its own copy of its sublist, so the bundle does not hold a view into
            // giftBean's list.
            bundle.putParcelableArrayList("gift", new ArrayList<>(giftBean.getGiftList().subList(start, end)));
            mGiftPagerAdapter.addTab("礼物", i + "", GiftFragment.class, bundle);
        }
        // The selection is reset to slot 0 of page 0 each time the popup is refilled.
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
                // -1 is returned only when no position was ever stored; giftList() resets it to 0
                // before this listener can run.
                int position = MMKVUtils.getInt("giftPosition", -1);
                if (position == -1) {
                    ToastKit.show("请选择一个礼物～");
                    return;
                }
                if (viewPager.getCurrentItem() != 0) {
                    position = (viewPager.getCurrentItem()) * 7 + position + 1;
                }
                GiftBean.GiftListBean bean = giftBean.getGiftList().get(position);

                // When GiftBean.getGiftListBean() returns a bean, it replaces the one picked from
                // the pager.
                final GiftBean.GiftListBean bean1 = GiftBean.getGiftListBean();

                if (bean1 != null) {
                    bean = bean1;
                }

                LogKit.i("送出的礼物:%s", JsonUtils.toJson(bean));
                PopGiftGivingTips tips = PopGiftGivingTips.newInstance();
                // When tips are enabled for this price, the gift is sent only after the tips
                // dialog confirms. It is not sent here.
                boolean enableTips = PopGiftGivingTips.enableTips(bean.price);
                if (enableTips) {
                    tips.show(mFragmentManager, "PopGiftGivingTips");
                    // bean is reassigned above and is not effectively final, so the lambda needs
                    // this final copy.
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
        popupWindow.getContentView().findViewById(R.id.popup_bg).setOnClickListener((v) -> onGiftPopupBackgroundClicked(v));
    }

    //发送礼物方法
    public void giveGift(final GiftBean.GiftListBean bean, final String intimate, GiftBean.GiftListBean mBoxGiftBean) {
        // Any running animation is stopped in both branches; the view stays visible only when the
        // gift has an animation URL.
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
        // The gift goes to account as a P2P custom message, and intimate travels in its remote
        // extension.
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
                // 408 gets a timeout message; any other code is shown with its number.
                if (code == 408) {
                    ToastKit.show("请求超时");
                } else {
                    ToastKit.show(String.format("消息发送失败:[%d]", code));
                }
            }

            @Override
            public void onSuccess() {
                // The message is added to the local list only after the send succeeds, so failed
                // sends never appear.
                sendUpdateIntimateEvent(intimate);//更新亲密度
                mIMMessages.add(message);
                notifyItemInserted(mFaceTimeAdapter, mIMMessages);
                if(!AppUtils.isFemale()){
                    mPresenter.checkRewardMan(account);
                }

                // Each successful send adds a new overlay; onDismiss removes it again.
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
                                ivSvga.setCallback(new SvgaPlaybackCallback() {
                                    @Override
                                    public void onFinished() {

                                        if (ivSvga != null) {
                                            ivSvga.stopAnimation(true);
                                            ivSvga.setVisibility(GONE);
                                        }
                                        // mGiftListPlayer is a play queue whose head is the
                                        // animation now playing. When it finishes, the head is
                                        // dropped and the next one starts, or the view is hidden
                                        // if the queue is empty.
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

                                // The gift is always queued, but it starts at once only when
                                // nothing is animating; otherwise onFinished starts it later.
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
                // mBoxGiftBean must be non-null here. When its animation file is not cached yet,
                // the overlay starts only after the download succeeds, and a download error leaves
                // it unstarted.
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
        // The timer is cancelled only while the activity passes ContextChecker; otherwise interval
        // is kept.
        if (interval != null && ContextChecker.check(mActivity))
        {
            interval.bindLifecycle(mActivity, Lifecycle.Event.ON_DESTROY).cancel();
            interval = null;
        }
        if (mIsInComingCall)
        {
            VibrateKits.stop();
        }

        // The banner is destroyed and the call status cleared before the destroyRTC check, so
        // these steps repeat on every call. Everything after the check runs only once.
        rv_banner.destroy();

        Constants.AV_CHAT_STATUS = false;

        if (destroyRTC)
            return;

        LogKit.i("HangUp " + code);
        AppUtils.umengEventObject(mActivity, "even_chat_video_active_stop");

        // Only codes 2, 19, 20 and 5 send a hang-up for mAvChatDataChatId, and only when
        // avChatData is set. Every code still disables RTC below.
        if (code == 2 || code == 19 || code == 20 || code == 5) {
            if(avChatData != null){
                AVChatManager.getInstance().hangUp2(mAvChatDataChatId, new AVChatCallback<Void>() {

                    @Override
                    public void onSuccess(Void v) {
                        if (mDisposable != null && !mDisposable.isDisposed()) {
                            mDisposable.dispose();
                            mDisposable = null;
                        }
                        // startTime 0 means the call never started timing, so no duration is
                        // reported. The reported value is elapsed milliseconds.
                        if (startTime != 0)
                        {
                            LogKit.e("视频上报时间："+ (new Date().getTime() - startTime) );
                            mPresenter.userConnectEnd(mAvChatDataChatId+"", (new Date().getTime() - startTime)+"");
                        }

                        // "1" is also the default when EXTRA_GENDER is unset. In that case, an
                        // accepted call leads to the comment popup, and anything else destroys the
                        // room.
                        if(MMKVUtils.getString("EXTRA_GENDER","1").equals("1")){
                            if (isHaveAccept) {
                                // While the float window is running or the activity is gone,
                                // popupComment waits until the room is entered from the mini
                                // window.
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

        // This runs right after hangUp2 is issued, without waiting for its callback, and it runs
        // even when no hang-up was sent.
        AVChatManager.getInstance().disableRtc();
        destroyRTC = true;
        AVChatSoundPlayer.instance().stop();
    }

    /**
     * The presenter is wired before inflation. ButterKnife.bind must follow inflate so the bound
     * views exist, and initView relies on those bindings.
     */
    public void init(Context context) {
        mPresenter = new ChargePresenter();
        mModel = new ChargeModel();
        mPresenter.setVM(this, mModel);
        FrameLayout.inflate(context, R.layout.activity_nim_call, this);
        ButterKnife.bind(this);
        initView();
    }


    private boolean isUserFinish = false;


    public interface EnterRoomCallBack {
        void enterFromMini();

        void enterFromNormal();
    }

}
