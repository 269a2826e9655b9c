package com.calnelio.play.ui.msg.im.detail.min;

import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.widget.FrameLayout;
import android.widget.Toast;
import com.calnelio.play.AppContext;
import com.calnelio.play.common.bean.ActivityListBean;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.MMKVUtils;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.utils.VibrateKits;
import com.calnelio.play.ui.msg.im.detail.ChargeContract;
import com.calnelio.play.ui.msg.im.detail.ChargePresenter;
import com.faceunity.FURenderer;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;

import java.util.LinkedList;
import java.util.List;

import avchat.AvChatHelper;
import avchat.AvChatStateListener;

import u7.c_2;

import app.util.ToastKit;

public class RoomVp extends FrameLayout implements ChargeContract.View {

    private Handler mVideoEffectHandler;
    private ChatRoomActivity mActivity;

    private int state;
    private boolean mIsInComingCall = false;// 是否是被叫
    private String account;// 对方帐号
    private AVChatData avChatData;
    private String callActive;
    private boolean isOneKeyVoice;

    private boolean mIsFirstFrame = true;
    /**
     * Starts at 90, so the first frame with a different rotation updates the renderer and then
     * skips frames.
     */
    private int mFrameRotation = 90;
    private FURenderer mFURenderer;
    private int mSkippedFrames;
    private byte[] mI420Byte;
    private byte[] mReadback;

    /**
     * Zero until the call connects. Hang-up reports treat any value of 0 or less as an unanswered
     * call.
     */
    public long startTime = 0;
    private long mAvChatDataChatId = 0;
    public boolean isRender = false;

    public String mWhoHangUp = "";
    private String from = "";
    private boolean isNoBalance = false;
    /**
     * Read on the frame callback thread, where it blocks the first-frame renderer setup.
     */
    private volatile boolean needRelease = false;
    /**
     * Zero means no duration report is pending for the current call.
     */
    private long waitTime = 0;
    private boolean isOpenBeauty = true;//是否开启美颜
    AVChatParameters avChatParameters = new AVChatParameters();

    private ChargePresenter mPresenter;

    private ActivityListBean activityEggs = null;
    private ActivityListBean activityGreets = null;
    private AudioManager audioManager = null;
    private boolean isUserFinish = false;

    c_2 mDisposable;

    Observer<Integer> autoHangUpForLocalPhoneObserver = new Observer<Integer>() {

        @Override
        public void onEvent(Integer timeout) {
            // A local phone timeout ends the call with reason 6.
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
            if (mIsInComingCall) {
                VibrateKits.stop();
            }
            // Set before the null check, so it changes even when no call data is held.
            mWhoHangUp = AppUtils.isFemale() ? "1" : "2";
            LogKit.i("callHangupObserver avChatHangUpInfo.getAccount：" + avChatHangUpInfo.getAccount());
            LogKit.i("callHangupObserver avChatHangUpInfo.getChatId：" + avChatHangUpInfo.getChatId());
            if (avChatData == null) {
                return;
            }
            // Events for any other chat id are ignored, including the toast and the local hang-up.
            if (avChatData.getChatId() == avChatHangUpInfo.getChatId()) {
                LogKit.i("callHangupObserver avChatData.getChatId：" + mAvChatDataChatId);
                // Three report paths: normal calls pass callActive, one-key calls pass "2", and
                // no-balance calls pass true and may send 4 as the state.
                if (!isNoBalance) {
                    if (!isOneKeyVoice) {
                        // waitTime is cleared after reporting, so a second hang-up event for the
                        // same call reports nothing.
                        if (waitTime != 0) {
                            // Milliseconds from waitTime to now. With waitTime 1000 and now 4000
                            // this gives "3000".
                            String callDuration = (TimeUtils.getCurTimeMills() - waitTime) + "";
                            // A connected call (startTime > 0) reports waitTime itself. An
                            // unanswered one reports the elapsed time.
                            String waitTimeCount = (startTime > 0) ? waitTime + "" : callDuration + "";
                            // An unanswered call reports "3" when incoming and "2" when outgoing.
                            // A connected one reports "1".
                            String type = (mIsInComingCall ? "3" : "2");
                            String status = "2";
                            if (startTime <= 0) {
                                status = type;
                            } else {
                                status = "1";
                            }
                            String ConnectTime = "0";
                            // Talk time counts only from startTime. An unanswered call reports
                            // "0".
                            if (startTime > 0) {
                                ConnectTime = (TimeUtils.getCurTimeMills() - startTime) + "";
                            } else {
                                ConnectTime = "0";
                            }
                            AppUtils.userConnectDuration(account, mAvChatDataChatId + "", state + "", waitTimeCount + "", status + "", ConnectTime, mWhoHangUp, from, callActive, false, mIsInComingCall);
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
                        // avChatData and waitTime were already checked above, so this test always
                        // passes here.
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
                // Local teardown and the analytics events share one try, so a failure here does
                // not escape the observer.
                try {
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
            // Called with false once the call is established.
            AvChatHelper.getInstance(AppContext.getInstance()).observeTimeout(timeoutObserver, false, mIsInComingCall);
            // Start codes: audio uses "2" and video "3"; one-key calls use "5" for audio and "8"
            // for video. The last argument is "1" for a normal outgoing call and "2" for a one-key
            // outgoing call.
            if (state == AVChatType.AUDIO.getValue()) {
                if (mIsInComingCall) {
                    // Only incoming calls whose stored gender is "1" (also the default when unset)
                    // report one-key starts. Every other incoming call reports a normal start with
                    // "2".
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
            // Losing the server ends the call with the same reason code as the peer leaving.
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
            // Counts session-stats callbacks in a row with neither video nor audio received after
            // the peer joined. Any traffic resets it, and so does reaching 5.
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
            // Failed snapshots are dropped without notice.
            if (success) {
                processImage(string);
            }
        }

        @Override
        public void onUserJoined(String account) {
            LogKit.i("TAG " + state, "onUserJoin -> " + account + AVChatType.VIDEO.getValue());
            // Starts the silence counting in onSessionStats.
            isStart = true;
            // The remote view is created only for video calls.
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

            // Disposed after the hang-up, and nulled so the check stays correct if the user leaves
            // twice.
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
            // Renderer setup runs once, on the first frame that arrives while no release is
            // pending and a renderer exists.
            if (mIsFirstFrame && !needRelease && mFURenderer != null) {
                // The handler is bound to the looper of the thread delivering frames, so later
                // effect work runs on that thread.
                mVideoEffectHandler = new Handler(Looper.myLooper());
                mFURenderer.onSurfaceCreated();
                setBeautyConfig();
                int length = width * height * 3 / 2;
                mI420Byte = new byte[length];
                // I420 holds one full-size luma plane plus two quarter-size chroma planes, so
                // 640x480 needs 640*480*3/2 = 460800 bytes. Both buffers are sized from the first
                // frame only.
                mReadback = new byte[length];
                mIsFirstFrame = false;
            }
            // true once the beautified frame has been handed over
            boolean nInputFormat = false;
            if (mFURenderer != null) {
                if (parameter.frameRotation != mFrameRotation) {
                    mFURenderer.onDeviceOrientationChanged(parameter.displayRotation, parameter.frameRotation);
                    mFrameRotation = parameter.frameRotation;
                    // After a rotation change, the next five processed frames are beautified but
                    // not published, and the raw frame goes out instead.
                    mSkippedFrames = 5;
                }
                if (format == 1 && isOpenBeauty) {
                    buffer.toBytes(mI420Byte);
                    mFURenderer.onDrawFrameSingleInput(mI420Byte, width, height, mReadback, width, height, 13);
                    if (mSkippedFrames <= 0) {
                        try {
                            VideoFrame.Buffer buffer1 = VideoFrame.asBuffer(mReadback, format, width, height);
                            VideoFrame.Buffer rotatedBuffer = buffer1.rotate(parameter.frameRotation);
                            newFrames[0] = new VideoFrame(rotatedBuffer, rotation, frame.getTimestampMs());
                            buffer1.release();
                            nInputFormat = true;
                            // Set once at least one beautified frame has been published.
                            isRender = true;
                        } catch (Exception e) {
                            LogKit.i("onVideoFrameFilter: ", e);
                        }
                    } else {
                        mSkippedFrames--;
                    }
                }
            }

            // Fallback path, so newFrames[0] is filled on every call.
            if (!nInputFormat) {
                VideoFrame.Buffer rotatedBuffer = buffer.rotate(parameter.frameRotation);
                newFrames[0] = new VideoFrame(rotatedBuffer, rotation, frame.getTimestampMs());
            }
            return true;
        }

    };

    private boolean localIsBig = false;

}
