// Stand-in for NetEase NIM AVChat (com.netease.nimlib.sdk.avchat.AVChatManager): the call signalling of a one-to-one
// audio/video call, without audio or video. The app's side acts through these methods; the peer's side is played by
// NimServerSimulator (ringIn, answer, reject, busy, hangUp, control). Engine and render calls do nothing.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.avchat.constant.AVChatTimeOutEvent;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /** Stand-in state: the call in progress (placed or accepted) and an incoming call still ringing. */
    public AVChatData current;
    public AVChatData ringing;
    public boolean outgoing;
    private long nextChatId = 1000;
    private boolean audioMuted;
    public final List<Observer<AVChatData>> incomingCall = new CopyOnWriteArrayList<>();
    public final List<Observer<AVChatCalleeAckEvent>> calleeAck = new CopyOnWriteArrayList<>();
    public final List<Observer<AVChatCommonEvent>> hangUp = new CopyOnWriteArrayList<>();
    public final List<Observer<AVChatControlEvent>> control = new CopyOnWriteArrayList<>();
    public final List<Observer<AVChatTimeOutEvent>> timeout = new CopyOnWriteArrayList<>();
    public final List<AVChatStateObserverLite> state = new CopyOnWriteArrayList<>();

    public long newChatId() {
        return ++nextChatId;
    }

    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        NimServerSimulator.observe(incomingCall, observer, register);
    }

    public void observeCalleeAckNotification(Observer<AVChatCalleeAckEvent> observer, boolean register) {
        NimServerSimulator.observe(calleeAck, observer, register);
    }

    public void observeHangUpNotification(Observer<AVChatCommonEvent> observer, boolean register) {
        NimServerSimulator.observe(hangUp, observer, register);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        NimServerSimulator.observe(control, observer, register);
    }

    public void observeTimeoutNotification(Observer<AVChatTimeOutEvent> observer, boolean register) {
        NimServerSimulator.observe(timeout, observer, register);
    }

    public void observeAVChatState(AVChatStateObserverLite observer, boolean register) {
        NimServerSimulator.observe(state, observer, register);
    }

    /** Calls account; fails with 11001 when NimServerSimulator.offline holds it. The peer answers through the simulator. */
    public void call2(String account, AVChatType type, AVChatNotifyOption option, AVChatCallback<AVChatData> callback) {
        NimServerSimulator.log.add("call2 " + account + " " + type);
        if (NimServerSimulator.offline.contains(account)) {
            NimServerSimulator.onMain(() -> callback.onFailed(ResponseCode.RES_OFFLINE));
            return;
        }
        AVChatData data = new AVChatData(newChatId(), account, type, option == null ? null : option.extendMessage);
        current = data;
        outgoing = true;
        NimServerSimulator.onMain(() -> callback.onSuccess(data));
    }

    /** Accepts the ringing call chatId; fails (404) when it is no longer ringing. */
    public void accept2(long chatId, AVChatCallback<Void> callback) {
        NimServerSimulator.log.add("accept2 " + chatId);
        AVChatData data = ringing;
        if (data == null || data.getChatId() != chatId) {
            NimServerSimulator.onMain(() -> callback.onFailed(ResponseCode.RES_EUNEXIST));
            return;
        }
        ringing = null;
        current = data;
        outgoing = false;
        NimServerSimulator.onMain(() -> {
            callback.onSuccess(null);
            NimServerSimulator.established(data.getAccount());
        });
    }

    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        NimServerSimulator.log.add("hangUp2 " + chatId);
        end(chatId);
        if (callback != null) NimServerSimulator.onMain(() -> callback.onSuccess(null));
    }

    /** Sends a control command (switch audio/video, busy 9, ...) to the peer; it is only logged here. */
    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        NimServerSimulator.log.add("control " + chatId + " " + command);
        if (command == 9 && ringing != null && ringing.getChatId() == chatId) ringing = null;
        if (callback != null) NimServerSimulator.onMain(() -> callback.onSuccess(null));
    }

    /** Stand-in: the call chatId is over. */
    public void end(long chatId) {
        if (current != null && current.getChatId() == chatId) current = null;
        if (ringing != null && ringing.getChatId() == chatId) ringing = null;
    }

    public long getCurrentChatId() {
        return current == null ? 0 : current.getChatId();
    }

    /**
     * Always reports a failed snapshot with a null file to the state observers, since there is no
     * video here; the SDK captures a frame and reports its file.
     */
    public boolean takeSnapshot(String account) {
        NimServerSimulator.onMain(() -> {
            for (AVChatStateObserverLite o : state) o.onTakeSnapshotResult(account, false, null);
        });
        return true;
    }

    public boolean isLocalAudioMuted() {
        return audioMuted;
    }

    /**
     * Only records the flag for isLocalAudioMuted; the SDK stops sending microphone audio, but no
     * audio exists here.
     */
    public void muteLocalAudio(boolean mute) {
        audioMuted = mute;
    }

    /**
     * Always returns false and records nothing; the SDK starts recording on the media engine.
     */
    public boolean startAVRecording(String account) {
        return false;
    }

    /**
     * Always returns false; the SDK stops a recording it started.
     */
    public boolean stopAVRecording(String account) {
        return false;
    }

    /**
     * Does nothing; the SDK starts the audio/video engine here.
     */
    public void enableRtc() {
    }

    /**
     * There is no engine to close, so this only forgets the current call and clears the mute flag.
     */
    public void disableRtc() {
        if (current != null) end(current.getChatId());
        audioMuted = false;
    }

    public void setChannelProfile(int profile) {
    }

    public void setParameter(String key, Object value) {
    }

    public void setParameters(AVChatParameters parameters) {
    }

    /**
     * Does nothing, as does disableVideo; the SDK turns its video module on or off.
     */
    public void enableVideo() {
    }

    public void disableVideo() {
    }

    public void setupVideoCapturer(AVChatCameraCapturer capturer) {
    }

    public void setupLocalVideoRender(AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
    }

    public void setupRemoteVideoRender(String account, AVChatSurfaceViewRenderer render, boolean mirror, int scalingType) {
    }

    public void startVideoPreview() {
    }

    public void stopVideoPreview() {
    }

    /**
     * Does nothing; the SDK switches audio output between the speaker and the earpiece.
     */
    public void setSpeaker(boolean on) {
    }
}
