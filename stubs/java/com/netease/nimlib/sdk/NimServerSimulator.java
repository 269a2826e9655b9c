// Part of the NetEase NIM stand-in (no such class in the real SDK): the IM and call server side, for runs and tests.
// It delivers what the server or the other user would send (messages, custom notifications, revokes, status changes,
// calls and the peer's answers) to the observers the app registered, on the main thread, and logs what the app sent.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.AVChatStateObserverLite;
import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatTimeOutEvent;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NimServerSimulator {
    /**
     * What the app sent to the server, in order: "login acc", "logout acc", "send to msgType content", "revoke uuid",
     * "call2 to AUDIO|VIDEO", "accept2 chatId", "hangUp2 chatId", "control chatId command".
     */
    public static final List<String> log = new CopyOnWriteArrayList<>();
    /** Accounts that are offline: call2 to them fails with 11001. */
    public static final Set<String> offline = new HashSet<>();

    private NimServerSimulator() {
    }

    /** Forgets messages, sessions, users, login, calls and who listens for incoming calls; other observers stay registered. */
    public static void reset() {
        log.clear();
        offline.clear();
        synchronized (NIMClient.class) {
            NIMClient.services.remove(MsgService.class);
            NIMClient.services.remove(UserService.class);
            NIMClient.services.remove(AuthService.class);
        }
        AVChatManager m = AVChatManager.getInstance();
        m.current = null;
        m.ringing = null;
        m.incomingCall.clear();
    }

    // ---- IM ----

    /** Another user's text message arrives (P2P). */
    public static IMMessage receiveText(String from, String text) {
        return receive(MessageBuilder.createTextMessage(from, SessionTypeEnum.P2P, text));
    }

    /** Another user's custom message arrives; attachJson goes through the parser the app registered. */
    public static IMMessage receiveCustom(String from, String attachJson) {
        MsgService s = NIMClient.getService(MsgService.class);
        return receive(MessageBuilder.createCustomMessage(from, SessionTypeEnum.P2P, s.attachmentParser.parse(attachJson)));
    }

    /** A message built by the run (MessageBuilder, remote extension, fromAccount = sender) arrives, in the sender's session. */
    public static IMMessage receive(IMMessage message) {
        onMain(() -> NIMClient.getService(MsgService.class).deliver(message));
        return message;
    }

    /** The server (or from) sends a custom notification with this JSON content. */
    public static CustomNotification notify(String from, String content) {
        CustomNotification n = new CustomNotification();
        n.setFromAccount(from);
        n.setSessionId(from);
        n.setContent(content);
        tell(NIMClient.getService(MsgServiceObserve.class).custom, n);
        return n;
    }

    /** The sender revokes a message it sent. */
    public static void revoke(IMMessage message) {
        NIMClient.getService(MsgService.class).messages.remove(message);
        tell(NIMClient.getService(MsgServiceObserve.class).revoke, new RevokeMsgNotification(message, message.getFromAccount()));
    }

    /** The connection status changes (e.g. KICKOUT, FORBIDDEN, NET_BROKEN). */
    public static void setStatus(StatusCode code) {
        NIMClient.getService(AuthService.class).status = code;
        tell(NIMClient.getService(AuthServiceObserver.class).onlineStatus, code);
    }

    /** A user the server knows (for UserService.fetchUserInfo). */
    public static NimUserInfo putUser(String account, String name, String avatar) {
        NimUserInfo u = new NimUserInfo(account);
        u.name = name;
        u.avatar = avatar;
        NIMClient.getService(UserService.class).users.put(account, u);
        return u;
    }

    // ---- calls: the other end ----

    /** from calls the app; extraJson is what the caller put in AVChatNotifyOption.extendMessage. */
    public static AVChatData ringIn(String from, AVChatType type, String extraJson) {
        AVChatManager m = AVChatManager.getInstance();
        AVChatData data = new AVChatData(m.newChatId(), from, type, extraJson);
        m.ringing = data;
        tell(m.incomingCall, data);
        return data;
    }

    /** The called user answers the app's call. */
    public static void answer() {
        ack(AVChatEventType.CALLEE_ACK_AGREE);
        AVChatData c = AVChatManager.getInstance().current;
        if (c != null) onMain(() -> established(c.getAccount()));
    }

    /** The called user rejects the app's call. */
    public static void reject() {
        ack(AVChatEventType.CALLEE_ACK_REJECT);
    }

    /** The called user is busy. */
    public static void busy() {
        ack(AVChatEventType.CALLEE_ACK_BUSY);
    }

    private static void ack(AVChatEventType event) {
        AVChatManager m = AVChatManager.getInstance();
        AVChatData c = m.current;
        if (c == null) return;
        if (event != AVChatEventType.CALLEE_ACK_AGREE) m.end(c.getChatId());
        tell(m.calleeAck, new AVChatCalleeAckEvent(c.getChatId(), c.getAccount(), c.getChatType(), event));
    }

    /** The other end hangs up: the call in progress, or (before it was answered) the ringing one. */
    public static void hangUp() {
        AVChatManager m = AVChatManager.getInstance();
        AVChatData c = m.current != null ? m.current : m.ringing;
        if (c == null) return;
        m.end(c.getChatId());
        tell(m.hangUp, new AVChatCommonEvent(c.getChatId(), c.getAccount(), c.getChatType(), AVChatEventType.PEER_HANG_UP));
    }

    /** The other end sends a control command (5 ask audio->video, 6 agree, 7 refuse, 9 busy, ...). */
    public static void control(byte command) {
        AVChatManager m = AVChatManager.getInstance();
        AVChatData c = m.current;
        if (c != null) tell(m.control, new AVChatControlEvent(c.getChatId(), c.getAccount(), c.getChatType(), command));
    }

    /** Nobody answered in time: the placed (OUTGOING_TIMEOUT) or ringing (INCOMING_TIMEOUT) call ends. */
    public static void timeout() {
        AVChatManager m = AVChatManager.getInstance();
        AVChatData c = m.current != null ? m.current : m.ringing;
        if (c == null) return;
        AVChatTimeOutEvent e = c == m.ringing ? AVChatTimeOutEvent.INCOMING_TIMEOUT : AVChatTimeOutEvent.OUTGOING_TIMEOUT;
        m.end(c.getChatId());
        tell(m.timeout, e);
    }

    /** Both ends are in the call: the state observers hear onUserJoined and onCallEstablished. */
    public static void established(String account) {
        for (AVChatStateObserverLite o : AVChatManager.getInstance().state) {
            o.onUserJoined(account);
            o.onCallEstablished();
        }
    }

    // ---- plumbing shared by the stand-in ----

    private static Handler main;

    /** Runs r on the main thread: now when already there, else posted. */
    public static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
            return;
        }
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }

    public static <T> void tell(List<Observer<T>> observers, T value) {
        onMain(() -> {
            for (Observer<T> o : observers) o.onEvent(value);
        });
    }

    public static <T> void observe(List<T> observers, T observer, boolean register) {
        if (observer == null) return;
        if (!register) observers.remove(observer);
        else if (!observers.contains(observer)) observers.add(observer);
    }

    /** A finished request: the callback hears success (code 200) or onFailed(code), on the main thread. */
    public static <T> AbortableFuture<T> result(T value, int code) {
        return new AbortableFuture<T>() {
            @Override
            public void setCallback(RequestCallback<T> callback) {
                if (callback == null) return;
                onMain(() -> {
                    if (code == ResponseCode.RES_SUCCESS) callback.onSuccess(value);
                    else callback.onFailed(code);
                });
            }

            @Override
            public boolean abort() {
                return false;
            }
        };
    }
}
