package com.calnelio.play.ui.msg.im.detail.min;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.calnelio.nim.login.utils.ImageAcceptView;
import com.calnelio.play.AppContext;
import com.calnelio.play.R;
import com.calnelio.play.common.audio.AVChatSoundPlayer;
import com.calnelio.play.common.bean.ChargeFemaleBean;
import com.calnelio.play.common.bean.RechargeListBean;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.NimKits;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.utils.VibrateKits;
import com.calnelio.play.http.request.Tracker;
import com.calnelio.play.ui.msg.NimMsgServiceKit;
import com.calnelio.play.ui.msg.im.detail.ChargeContract;
import com.calnelio.play.ui.msg.im.detail.ChargePresenter;
import com.calnelio.play.ui.msg.im.detail.call.FaceTimeAdapter;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import timeout.TimeoutObserverManager;
import com.calnelio.nim.login.receiver.PhoneReceiverManager;
import media.ConnectMediaType;
import callback.MessageSendCallback;
import app.util.ToastKit;

public class RoomVp extends FrameLayout implements ChargeContract.View {


    @BindView(R.id.surface_big_view)
    AVChatSurfaceViewRenderer bigView;

    private String account;

    private ChargePresenter mPresenter;

    private AVChatData avChatData;
    @BindView(R.id.btn_call_recharge)
    Button btnRecharge;
    private boolean isHaveAccept;
    @BindView(R.id.iv_answer)
    ImageAcceptView ivAnswer;
    @BindView(R.id.iv_hang_up)
    ImageView ivHangUp;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    private LinearLayout llPriceCall;
    private ChargeFemaleBean mChargeFemaleBean;
    u7.c_2 mDisposable;
    private FaceTimeAdapter mFaceTimeAdapter;
    private String price;
    private AVChatSurfaceViewRenderer smallRender;
    @BindView(R.id.surface_small_view)
    LinearLayout smallView;
    private int state;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;
    private CheckBox tvAudioMute;
    @BindView(R.id.tv_call_time)
    TextView tvCallTime;
    @BindView(R.id.tv_call_title)
    TextView tvCallTitle;
    @BindView(R.id.tv_wait_hangup)
    TextView tv_wait_hangup;
    private boolean mIsInComingCall = false;
    private long mAvChatDataChatId = 0L;
    private String from = "";
    private long waitTime = 0L;
    /**
     * Holds only messages whose send succeeded, in send order.
     */
    private final ArrayList<IMMessage> mIMMessages = new ArrayList<>();
    AVChatParameters avChatParameters = new AVChatParameters();
    private AudioManager audioManager = null;

    // Hangs up the call when a call on the local phone comes in
    Observer<Integer> autoHangUpForLocalPhoneObserver = new Observer<Integer>() {
        @Override
        public void onEvent(Integer integer) {
            hangUpByOther(6);
        }
    };

    /**
     * Attached and detached together with the other call observers in registerObserves.
     */
    Observer<AVChatControlEvent> callControlObserver = new Observer<AVChatControlEvent>() {
        @Override
        public void onEvent(AVChatControlEvent event) {
            handleCallControl(event);
        }
    };

    private String callActive;

    private ChatRoomActivity mActivity;
    private boolean isOneKeyVoice;

    public void receive(final AVChatType chatType) {
        try {
            avChatParameters.setBoolean(AVChatParameters.KEY_SERVER_AUDIO_RECORD, true);
            avChatParameters.setBoolean(AVChatParameters.KEY_SERVER_VIDEO_RECORD, true);
            AVChatManager.getInstance().setParameters(avChatParameters);
        } catch (Exception e) {
            // A failure while setting the recording parameters destroys the room, but the accept
            // request below is still sent.
            ChatRoomManager.getInstance().destroyRoom();
        }
        // The accept result arrives asynchronously. The vibration and ringtone stops after this
        // call run at once, without waiting for success or failure.
        AVChatManager.getInstance().accept2(mAvChatDataChatId, new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                isHaveAccept = true;
                String isVideo = state == AVChatType.VIDEO.getValue() ? "视频通话" : "语音通话";
                if (mIsInComingCall) {
                    Tracker.getInstance()
                            .operationPoint(avChatData.getAccount(), isVideo, "无", "被呼接通");
                } else {
                    Tracker.getInstance().operationPoint(account, isVideo, "无", "拨打接通");
                }
                // Falls back to account when no call data is held, so the recent contact is looked
                // up in either call direction.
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
                if (chatType == AVChatType.AUDIO) {
                    // One-key voice calls start on speakerphone with the mute box checked. Other
                    // audio calls start with the speaker off.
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
                    // Audio calls report both "2" and "3" for this gender value. Video calls
                    // report only "3".
                    if (MMKVUtils.getString("EXTRA_GENDER", "1").equals("1")) {
                        AppUtils.userRechargeEarning(account, "2", "" + price);
                    }
                    if (MMKVUtils.getString("EXTRA_GENDER", "1").equals("1")) {
                        AppUtils.userRechargeEarning(account, "3", "" + price);
                    }
                    tvCallTime.setVisibility(GONE);
                    // Any ticker left from an earlier accept is disposed first, so only one
                    // subscription keeps writing to the title.
                    if (mDisposable != null && !mDisposable.isDisposed()) {
                        mDisposable.dispose();
                        mDisposable = null;
                    }
                    // Ticks once per second to show the call duration
                    mDisposable = t7.g_2.r(0L, 1L, TimeUnit.SECONDS)
                            .J(l8.a_2.b())
                            .w(s7.b_2.c())
                            .G(aLong -> {
                                // The title and the external callback get the same formatted
                                // value, so both duration displays stay in step.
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
                // A waitTime of 0 means no wait start was recorded, and no connect duration is
                // reported.
                if (waitTime != 0) {
                    // allTime is the elapsed milliseconds since waitTime. For example, waitTime
                    // 1000 and now 4000 give "3000".
                    String allTime = "" + (TimeUtils.getCurTimeMills() - waitTime);
                    String connectTime;
                    // startTime was set just above in both branches, so this branch is taken
                    // whenever the clock reading is positive, and connectTime then carries
                    // waitTime itself.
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
                // A code of -1 skips the toast, but the failure is still handled below.
                if (code != -1) {
                    Toast.makeText(getContext(), "建立连接失败", Toast.LENGTH_SHORT).show();
                }
                LogKit.i("TAG", "accept onFailed->" + code);
                // Failure and exception share the same handling. The media type passed follows the
                // requested chat type.
                handleAcceptFailed(chatType == AVChatType.VIDEO ? ConnectMediaType.VIDEO_CONNECTING : ConnectMediaType.AUDIO);
            }

            @Override
            public void onException(Throwable exception) {
                LogKit.i("TAG", "accept exception->" + exception);
                handleAcceptFailed(chatType == AVChatType.VIDEO ? ConnectMediaType.VIDEO_CONNECTING : ConnectMediaType.AUDIO);
            }
        });

        if (mIsInComingCall) {
            VibrateKits.stop();
        }
        AVChatSoundPlayer.instance().stop();
    }

    public long startTime = 0L;


    /**
     * isReject only picks which command byte is sent. On a successful send, the listener's agree
     * method is called either way.
     */
    public void receiveAudioToVideo(AVSwitchListener avSwitchListener, boolean isReject) {
        AVChatManager.getInstance().sendControlCommand(mAvChatDataChatId, isReject ? (byte) 7 : (byte) 6,
                new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    LogKit.i("receiveAudioToVideo onSuccess");
                    avSwitchListener.onReceiveAudioToVideoAgree();
                }

                @Override
                public void onFailed(int code) {
                    // Failures are only logged, and the listener is not called.
                    LogKit.i("receiveAudioToVideo onFailed");
                }

                @Override
                public void onException(Throwable exception) {
                    LogKit.i("receiveAudioToVideo onException");
                }
            });
    }

    private boolean isSwitchVideo = false;
    private boolean isReceiveSwitch = false;

    @Override
    public void rechargeInfo(RechargeListBean bizData) {
        AppUtils.refreshBalance(bizData.getDiamond(),"ChargePresenter#diamondAndCharge");
        if (isSwitchVideo) {
            // The flag is cleared before either early return, so a later recharge response does
            // not repeat the check.
            isSwitchVideo = false;
            if (mChargeFemaleBean == null) {
                notBalanceDialog(state != AVChatType.VIDEO.getValue() ? "404" : "401");
                return;
            }
            if (mChargeFemaleBean.getToUserCharge() != null) {
                // Only a price strictly above the stored balance blocks the switch. The balance
                // defaults to 0, so any positive price blocks when none is stored.
                if (mChargeFemaleBean.getToUserCharge().getPriceVideoDiamond() > MMKVUtils.getInt("EXTRA_BALANCE", 0)) {
                    notBalanceDialog("401");
                    return;
                }
            }
        }
        // A pending incoming switch request is answered with acceptance and then switches locally.
        // Otherwise this side sends its own switch request.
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

    /**
     * Both renders are unbound before being rebound, the local one to the small preview and the
     * remote one to the big view.
     */
    public void recover() {
        AVChatManager.getInstance().setupLocalVideoRender(null, false, 0);
        // Remote render errors are only printed, so the local rebind still runs.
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

    /**
     * The same flag adds or removes every observer. Pass false to remove them all again.
     */
    public void registerObserves(boolean register) {
        AVChatManager.getInstance().observeAVChatState(avchatStateObserver, register);
        AVChatManager.getInstance().observeHangUpNotification(callHangupObserver, register);
        AVChatManager.getInstance().observeCalleeAckNotification(callAckObserver, register);
        AVChatManager.getInstance().observeControlNotification(callControlObserver, register); // 监听通话控制（音视频模式切换请求及回复）
        // The timeout observer also depends on mIsInComingCall, so that field should be set before
        // registering.
        TimeoutObserverManager.getInstance(AppContext.context()).observe(timeoutObserver, register, mIsInComingCall);
        PhoneReceiverManager.getInstance().observe(autoHangUpForLocalPhoneObserver, register);
    }


    private String mIntimate = "";


    /**
     * The intimate value travels as the message's remote extension and is also kept in mIntimate.
     */
    @Override
    public void sendMessageCharge(IMMessage message, String intimate) {
        Map<String, Object> map = new HashMap<>();
        map.put("intimate", intimate);
        message.setRemoteExtension(map);
        mIntimate = intimate;
        NimMsgServiceKit.sendMessage(message, false, new MessageSendCallback() {
            @Override
            public void onSuccess() {
                sendUpdateIntimateEvent(intimate);
                // Messages are added to the list only after a successful send, so failed sends
                // never appear in the adapter.
                mIMMessages.add(message);
                notifyItemInserted(mFaceTimeAdapter, mIMMessages);
                // Non-female users trigger the reward check after each sent message, as they do
                // after the call connects.
                if (!AppUtils.isFemale()) {
                    mPresenter.checkRewardMan(account);
                }
            }
        });
    }

    public void setOnTimeCallBack(TimeCallBack mCallBack) {
        this.mCallBack = mCallBack;
    }


    private TimeCallBack mCallBack;

    /**
     * This does nothing until an activity is attached. The AudioManager is fetched once and then
     * reused.
     */
    public void setSpeakerphoneOn(boolean isSpeaker) {
        if (mActivity == null) {
            return;
        }
        if (audioManager == null) {
            audioManager = (AudioManager) mActivity.getSystemService(Context.AUDIO_SERVICE);
        }
        audioManager.setSpeakerphoneOn(isSpeaker);
        // Turning the speaker off also resets the audio mode and the SDK speaker, while turning it
        // on only changes the AudioManager.
        if (!isSpeaker) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
            AVChatManager.getInstance().setSpeaker(false);
        }
    }



}
