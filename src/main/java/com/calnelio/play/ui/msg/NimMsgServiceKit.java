/*
 * Wraps the NIM MsgService insertLocalMessage and sendMessage calls in static overloads that
 * differ only in how results are reported. Each overload attaches a RequestCallback that logs the
 * message as JSON. On success it calls NimKits.saveInteractive(message), and it then forwards to
 * the caller's callback where one exists. Overloads vary in which of the three outcomes reach that
 * callback and whether a failure toast is shown. The methods return as soon as the request is
 * issued, and results arrive later through the callback.
 */
package com.calnelio.play.ui.msg;

import com.calnelio.play.BuildConfig;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.NimKits;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.HashMap;

import callback.MessageSendCallback;
import callback.SendMessageCallback;

import app.util.JsonUtils;
import app.util.ToastKit;

public class NimMsgServiceKit {

    /**
     * 插入消息实现(方法调用完成后会触发onSuccess,onFailed或者onException)
     *
     * @param message             IM消息
     */
    public static void insertLocalMessage(IMMessage message, final String sessionListPreOpera, SendMessageCallback callback) {
        // Forwards all three outcomes to the callback when it is non-null; a null callback leaves
        // only logging and, on success, saveInteractive.
        NIMClient.getService(MsgService.class).insertLocalMessage(message, sessionListPreOpera).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // The message is serialised to JSON for each log line, so every outcome pays one
                // serialisation.
                LogKit.i("插入消息[insertLocalMessage]【%s】成功(onSuccess)", JsonUtils.toJson(message));
                // saveInteractive runs before the caller's callback, so the callback can rely on
                // that record already being saved.
                NimKits.saveInteractive(message);
                if (null != callback) {
                    callback.onSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                LogKit.e("插入消息[insertLocalMessage]【%s】失败(onFailed)，code：%s", JsonUtils.toJson(message), code);
                if (null != callback) {
                    callback.onFailed(code);
                }
            }

            @Override
            public void onException(Throwable e) {
                LogKit.e(e, "插入消息[insertLocalMessage]【%s】异常(onException)", JsonUtils.toJson(message));
                if (null != callback) {
                    callback.onException(e);
                }
            }
        });
    }

    /**
     * 发送消息实现(方法调用完成后会触发onSuccess,onFailed或者onException)
     *
     * @param message         IM消息
     */
    public static void sendMessage(IMMessage message, boolean resendIfSuccess) {
        // Send with no caller callback: failures and exceptions are only logged, so the caller
        // never learns of them.
        NIMClient.getService(MsgService.class).sendMessage(message, resendIfSuccess).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogKit.i("消息[sendMessage]【%s】发送成功(onSuccess)", JsonUtils.toJson(message));
                NimKits.saveInteractive(message);
            }

            @Override
            public void onFailed(int code) {
                LogKit.e("消息[sendMessage]【%s】发送失败(onFailed)，code：%s", JsonUtils.toJson(message), code);
            }

            @Override
            public void onException(Throwable e) {
                LogKit.e(e, "消息[sendMessage]【%s】发送异常(onException)", JsonUtils.toJson(message));
            }
        });
    }
    /**
     * 插入消息实现(方法调用完成后会触发onSuccess,onFailed或者onException)
     *
     * @param message             IM消息
     */
    public static void insertLocalMessage(IMMessage message, final String sessionListPreOpera, MessageSendCallback callback) {
        // Unlike the SendMessageCallback overload above, only success reaches this callback;
        // failure and exception are just logged.
        NIMClient.getService(MsgService.class).insertLocalMessage(message, sessionListPreOpera).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                // Here saveInteractive runs before the success log line rather than after it,
                // which changes nothing for the caller.
                NimKits.saveInteractive(message);
                LogKit.i("插入消息[insertLocalMessage]【%s】成功(onSuccess)", JsonUtils.toJson(message));
                if (callback != null)
                    callback.onSuccess();
            }

            @Override
            public void onFailed(int code) {
                LogKit.e("消息[insertLocalMessage]【%s】失败(onFailed)，code：%s", JsonUtils.toJson(message), code);
            }

            @Override
            public void onException(Throwable e) {
                LogKit.e(e, "消息[insertLocalMessage]【%s】异常(onException)",JsonUtils.toJson(message));
            }
        });
    }

    /**
     * 发送消息实现(方法调用完成后会触发onSuccess,onFailed或者onException)
     *
     * @param message         IM消息
     */
    public static void sendMessage(IMMessage message, boolean resendIfSuccess, MessageSendCallback callback) {
        // As with the MessageSendCallback insert above, only success is forwarded, so a caller
        // waiting on this callback gets no signal when the send fails.
        NIMClient.getService(MsgService.class).sendMessage(message, resendIfSuccess).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogKit.i("消息[sendMessage]【%s】发送成功(onSuccess)", JsonUtils.toJson(message));
                NimKits.saveInteractive(message);
                if (callback != null)
                    callback.onSuccess();
            }

            @Override
            public void onFailed(int code) {
                LogKit.e("消息[sendMessage]【%s】发送失败(onFailed)，code：%s", JsonUtils.toJson(message), code);
            }

            @Override
            public void onException(Throwable e) {
                LogKit.e(e, "消息[sendMessage]【%s】发送异常(onException)",JsonUtils.toJson(message));
            }
        });
    }

    /**
     * 插入消息实现(方法调用完成后会触发onSuccess,onFailed或者onException)
     *
     * @param message             IM消息
     */
    public static void insertLocalMessage(IMMessage message, final String sessionListPreOpera) {
        // Insert with no callback; success still records the message through saveInteractive.
        NIMClient.getService(MsgService.class).insertLocalMessage(message, sessionListPreOpera).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                NimKits.saveInteractive(message);
                LogKit.i("插入消息[insertLocalMessage]【%s】成功(onSuccess)", JsonUtils.toJson(message));
            }

            @Override
            public void onFailed(int code) {
                LogKit.e("插入消息[insertLocalMessage]【%s】失败(onFailed)，code：%s",JsonUtils.toJson(message), code);
            }

            @Override
            public void onException(Throwable e) {
                LogKit.e(e, "插入消息[insertLocalMessage]【%s】异常(onException)",JsonUtils.toJson(message));

            }
        });
    }

    /**
     * 发送消息实现(方法调用完成后会触发onSuccess,onFailed或者onException)
     *
     * @param message         IM消息
     */
    public static void sendMessage(IMMessage message, boolean resendIfSuccess, SendMessageCallback callback) {
        // The most complete send overload: success, failure and exception all reach a non-null
        // callback, and failure also shows a toast.
        NIMClient.getService(MsgService.class).sendMessage(message, resendIfSuccess).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogKit.i("消息[sendMessage]【%s】发送成功(onSuccess)", JsonUtils.toJson(message));
                NimKits.saveInteractive(message);
                if (null != callback)
                    callback.onSuccess();

            }

            @Override
            public void onFailed(int code) {
                LogKit.e("消息[sendMessage]【%s】发送失败(onFailed)，code：%s", JsonUtils.toJson(message), code);
                // The numeric failure code is formatted with %d into the toast, so the user sees
                // the raw code in brackets.
                ToastKit.show(String.format("消息发送失败:[%d]", code));
                if (null != callback)
                    callback.onFailed(code);
            }

            @Override
            public void onException(Throwable e) {
                LogKit.e(e, "消息[sendMessage]【%s】发送异常(onException)",JsonUtils.toJson(message));
                if (null != callback)
                    callback.onException(e);
            }
        });
    }

    /**
     * Same result handling as the SendMessageCallback overload above, plus an optional remote
     * extension set before sending.
     */
    public static void sendMessage(IMMessage message, boolean resendIfSuccess, SendMessageCallback callback, boolean isMyself) {
        // When isMyself is false the message goes out with whatever remote extension it already
        // carries.
        if (isMyself) {
            // The map built here holds only these four entries; nothing already on the message is
            // merged into it before setRemoteExtension.
            HashMap<String, Object> extension = new HashMap<>();
            extension.put("MESSAGE_COME", 4);
            extension.put("ANTI_GARBAGE_COME", "1");
            extension.put("channel", "tcqy_baidufeed");
            // The app's version name is attached so the receiving side gets it with each such
            // message.
            extension.put("appVersion", BuildConfig.VERSION_NAME);
            message.setRemoteExtension(extension);
        }
        // Sent only after the extension is set, so the extension travels with this send.
        NIMClient.getService(MsgService.class).sendMessage(message, resendIfSuccess).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                LogKit.i("消息[sendMessage]【%s】发送成功(onSuccess)", JsonUtils.toJson(message));
                NimKits.saveInteractive(message);
                if (null != callback)
                    callback.onSuccess();

            }

            @Override
            public void onFailed(int code) {
                LogKit.e("消息[sendMessage]【%s】发送失败(onFailed)，code：%s", JsonUtils.toJson(message), code);
                // The toast is shown even when no callback is given, so a caller with a null
                // callback still gets a visible failure.
                ToastKit.show(String.format("消息发送失败:[%d]", code));
                if (null != callback)
                    callback.onFailed(code);
            }

            @Override
            public void onException(Throwable e) {
                LogKit.e(e, "消息[sendMessage]【%s】发送异常(onException)",JsonUtils.toJson(message));
                if (null != callback)
                    callback.onException(e);
            }
        });
    }
}
