package com.calnelio.play.ui.msg.im.detail.min;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import com.calnelio.nim.login.utils.ImageAcceptView;
import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.R;
import com.calnelio.play.common.bean.ChatRoomBalanceBean;
import com.calnelio.play.common.bean.EvaluateItemBean;
import com.calnelio.play.common.bean.GiftEnterMsgBean;
import com.calnelio.play.common.bean.NoBalanceMsgBean;
import com.calnelio.play.common.bean.SnapshotBean;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.SpanUtils;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.widget.DialogUtils;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.request.ChatRoomRequest;
import com.calnelio.play.ui.home.onekey.ChangeUserActivity;
import com.calnelio.play.ui.mine.recharge.RechargeAdapter;
import com.calnelio.play.ui.msg.im.detail.ChargeContract;
import com.calnelio.play.ui.msg.im.detail.ChargePresenter;
import com.calnelio.play.ui.msg.im.detail.call.EndCommentAdapter;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import java.util.ArrayList;
import app.util.ToastKit;

/**
 * Call-room view: shows the video renders and answer controls, counts call time and, when the
 * balance runs low, the last-minute countdown, and collects the post-call rating. Implements
 * ChargeContract.View so the presenter can report back to it.
 */
public class RoomVp extends FrameLayout implements ChargeContract.View{
    //操控UI界面
    @BindView(R.id.surface_big_view)
    AVChatSurfaceViewRenderer bigView;
    private AVChatSurfaceViewRenderer smallRender;

    @BindView(R.id.iv_answer)
    ImageAcceptView ivAnswer;
    @BindView(R.id.iv_change_user)
    ImageAcceptView ivChangeUser;

    private EndCommentAdapter mEndCommentAdapter;

    /**
     * Set to true once the user has confirmed leaving.
     */
    private boolean isActive = false;

    private boolean mIsInComingCall = false;
    private AVChatData avChatData;

    /**
     * Stays 0 until the call connects; every report uses startTime > 0 to tell a connected call
     * from one that never connected.
     */
    public long startTime = 0L;

    private long mAvChatDataChatId = 0L;

    /**
     * "2" when the hanging-up user is female, "1" otherwise; it is passed on with the duration
     * report.
     */
    public String mWhoHangUp = "";

    private String callActive;
    private int state;
    private String from = "";
    //无余额标志位
    private boolean isNoBalance = false;
    /**
     * Zero means there is nothing left to report. Each hang-up path resets it after reporting, so
     * the duration is sent at most once.
     */
    private long waitTime = 0L;
    @BindView(com.calnelio.play.R.id.cl_recharge_bg)
    ConstraintLayout cl_recharge_bg;
    private ChatRoomActivity mActivity;
    private String account;
    private ChargePresenter mPresenter;
    /**
     * Must hold an integer string, because the balance checks run Integer.parseInt on it each
     * tick.
     */
    private String price ;
    private NoBalanceMsgBean mNoBalanceMsgBean;

    /**
     * True while the local camera fills bigView. The swap reads it before flipping it.
     */
    private boolean localIsBig = false;
    PopupWindow popupRecharge;
    /**
     * Parity counter for the rule checkbox. Even counts check it, odd counts uncheck it.
     */
    private int ruleCheckBoxCountCLick = 0;

    private String mOrderId = "";

    private final ArrayList<EvaluateItemBean.SatisfactionEvaluateItemBean>
            mSatisfactionEvaluateItemBeans = new ArrayList<>();
    private final ArrayList<EvaluateItemBean.DisappointmentEvaluateItemBean>
            mDisappointmentEvaluateItemBeans = new ArrayList<>();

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
    @BindView(R.id.tv_bubble1)
    TextView tvBubble1;

    // Leaving is confirmed: hang up and report how long the call lasted
    private void onLeaveConfirmed(View view) {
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

    private void onHangUpClick(View view) {
        LogKit.i("-------局部ivHangUp------");
        mWhoHangUp = AppUtils.isFemale() ? "2" : "1";
        AppUtils.umengEventObject(mActivity, "even_chat_video_active_stop");
        if(mActivity == null){
            manualHangUp(mIsInComingCall ? 2 : 20);
        }else {
            // The dialog's cancel button is the one that leaves. Without an activity there is no
            // dialog, so the call ends at once.
            String leaveName = AppUtils.isFemale() ? "他" : "她";
            mActivity.showEnterClose(leaveName + "还有悄悄话跟你说，是否继续了解？",
                    "残忍离开", "留下来").setOnCancelClickListener(view1 -> onLeaveConfirmed(view1));
        }

    }
    @BindView(R.id.tv_last_time)
    TextView tvLastTime;
    @BindView(R.id.tv_last_time_title)
    TextView tvLastTimeTitle;
    private TextView tvFaceTime;

    @BindView(R.id.tv_answer)
    TextView tvAnswer;

    /**
     * The answer icon is made INVISIBLE rather than GONE, so its space in the layout stays put.
     */
    private void showChangeUserButton() {
        ivAnswer.setVisibility(INVISIBLE);
        tvAnswer.setText("换个人聊");
        tvAnswer.setVisibility(VISIBLE);
        tvBubble1.setVisibility(VISIBLE);
        ivChangeUser.setVisibility(VISIBLE);
        AppUtils.umengEventObject(mActivity, "even_chat_video_sponsor_rob_show");
    }
    @BindView(R.id.view)
    View popupView;
    @BindView(R.id.tv1)
    TextView tvPopupTitle;
    @BindView(R.id.tv2)
    TextView tvPopupContent;
    @BindView(R.id.btn_close_popup)
    Button btnPopupClose;
    @BindView(R.id.tv_connect_time)
    TextView tv_connect_time;

    private void onPopupCountdownFinished() {
        popupView.setVisibility(INVISIBLE);
        tvPopupTitle.setVisibility(INVISIBLE);
        tvPopupContent.setVisibility(INVISIBLE);
        btnPopupClose.setVisibility(INVISIBLE);
    }
    private void onDiamondBalanceLoaded(ChatRoomBalanceBean bean) throws Throwable {
        // Starts from the stored switch, closed by default. A returned bean overrides it: any
        // non-empty rechargeSwitch counts as open.
        String s = MMKVUtils.getString("recharge_switch", Constants.SWITCH_CLOSE);
        if(bean != null){
            s = TextUtils.isEmpty(bean.rechargeSwitch) ? Constants.SWITCH_CLOSE : Constants.SWITCH_OPEN;
        }
        if(Constants.SWITCH_OPEN.equals(s)){
            initChatRechargeData();
        }else {
            // With the switch closed this falls back to the recharge list, the same as the error
            // path below.
            cl_recharge_bg.setVisibility(GONE);
            mPresenter.chatRechargeList(mAvChatDataChatId + "");
        }
    }

    /**
     * Tick handler for the low-balance countdown. Tick 30 shows a toast and fetches the balance.
     * From tick 29 on, the label shows 60 - 1 - tick seconds left, so tick 29 shows 30 and tick 58
     * shows 1. At tick 59 or later the call is hung up if the stored balance is still below price.
     */
    private void onNoBalanceTick(Long aLong) throws Throwable {
        if (aLong == 30) {
            ToastKit.show("你的钻石余额不足了，赶快去充值吧！");
            // A stored gender of "2" checks the current user's balance. Otherwise the peer
            // account's balance is checked.
            String userId = MMKVUtils.getString("EXTRA_GENDER", "1").equals("2") ?
                    AppContext.getInstance().getCurrentUserId() : account;
            ChatRoomRequest.getInstance().diamondAndCharge(userId)
                    .G(RoomVp.this::onDiamondBalanceLoaded,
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
        if (MMKVUtils.getInt("EXTRA_BALANCE", 0) < Integer.parseInt(price)) { // 余额不足
            if (aLong >= 29) {            // 最后30s
                // The tick value goes to the handler as message what = 1, posted through the
                // handler.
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
        isNoBalance = true;
    }

    private static void onNoBalanceError(Throwable e) throws Throwable {
        LogKit.i("timeError", e.getMessage() + "");
    }

    private static void onCountdownError(Throwable e) throws Throwable {
        LogKit.i("timeError", e.getMessage() + "");
    }

    private void onPopupCloseCountdown(Long aLong) throws Throwable {
        // Shows the seconds left before the popup closes: tick 0 shows 4, tick 3 shows 1.
        btnPopupClose.setText(AppContext.getInstance().getString(com.calnelio.play.R.string.avchat_close_time, (5 - aLong - 1) + ""));
    }

    private void onSwapVideoClick(String account, View view) {
        // Both renderers are detached first, so neither view is bound to two streams while the
        // targets swap.
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 2);
        try {
            // The remote calls may throw. They are caught so that the local renderer is still
            // re-attached and the flag still flips.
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
        // Every 300 ticks the status is submitted with a value that grows by 5. Tick 300 sends 5,
        // tick 600 sends 10. Tick 0 is excluded.
        if (aLong >= 300 && aLong % 300 == 0) {
            mPresenter.userCallStatusSubmit(mAvChatDataChatId + "", aLong / 300 * 5);
        }

        if (mCallBack != null) {
            mCallBack.runTime(format(aLong));
        }
    }
    private TimeCallBack mCallBack;

    private void onAnswerClick(View view) {
        if (mActivity == null) {
            return;
        }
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

    /**
     * Ends the call and reports it as not connected (status "3"). The report is sent only when
     * avChatData is set, but waitTime is cleared either way.
     */
    private void onChangeUserClick(View view) {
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

    private TextView tv_time_remain;

    private void clearTimeRemain() {
        tv_time_remain = null;
    }

    private void onGiftEnterMsg(GiftEnterMsgBean b) throws Throwable {
        dealWithGiftLayout();
    }
    private void onSnapshotMsg(SnapshotBean b) throws Throwable {
        openSnatShot();
    }
    /**
     * Marks the video card as "2" before the rating popup opens.
     */
    private void onPopupCommentClick(View view) {
        if (mNoBalanceMsgBean != null && mNoBalanceMsgBean.getData() != null) {
            mNoBalanceMsgBean.getData().setUseVideoCard("2");
        }
        popupComment();
    }

    /**
     * Each rating handler checks boxes 1..n for an n-star rating, unchecks the rest and sets the
     * matching label.
     */
    private static void onBadRateClick(CheckBox box1, CheckBox box2, CheckBox box3, CheckBox box4,
            CheckBox box5, TextView tv, View view) {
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
        // box1 takes the opposite of box2's state. The list is then cleared of all selections.
        box1.setChecked(!box2.isChecked());
        for (int i = 0; i < mSatisfactionEvaluateItemBeans.size(); i++) {
            mSatisfactionEvaluateItemBeans.get(i).setCheck(false);
            // The adapter is refreshed once per item. If the list is empty, it is not refreshed at
            // all.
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
        // Joins the ids of checked items with commas, satisfaction items first and then
        // disappointment items. The empty check keeps a leading comma out. Checked ids a and c
        // give "a,c".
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

        // The first checked box in the order box1..box5 sets the level: 10, 8, 6, 4 or 2. With
        // none checked it is "0".
        String starLevel = "0";
        if (box1.isChecked()) {
            starLevel = "10";
        } else if (box2.isChecked()) {
            starLevel = "8";
        } else if (box3.isChecked()) {
            starLevel = "6";
        } else if (box4.isChecked()) {
            starLevel = "4";
        } else if (box5.isChecked()) {
            starLevel = "2";
        }

        // box7 gives "1", box6 alone gives "2", and neither gives "".
        String recommendationCard = "";
        if (box6.isChecked() || box7.isChecked()) {
            recommendationCard = "2";
        }
        String videoCard = recommendationCard;
        if (box7.isChecked()) {
            videoCard = "1";
        }


        // Runs on both submit and skip, so the reward does not depend on rating.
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
        // Alpha 1f is fully opaque, which undoes the dimming shown behind the popup.
        backgroundAlpha(mActivity, 1f);
    }

    private void onRuleCheckClick(CheckBox box, View view) {
        // Sets the box from the counter, not from the box's own state.
        box.setChecked(ruleCheckBoxCountCLick % 2 == 0);
        ruleCheckBoxCountCLick++;
    }

    private void onPayWayChanged(RadioButton aliRb, RadioButton weChatRb, RadioGroup radioGroup,
            int i) {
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
        // Redraws the whole list so the item that was selected before is drawn as unselected.
        mRechargeAdapter.notifyDataSetChanged();
    }

    private void onRechargeCloseClick(View view) {
        popupRecharge.dismiss();
    }
}
