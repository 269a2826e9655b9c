// Stand-in for NetEase NIM AVChat (com.netease.nimlib.sdk.avchat.AVChatCallback): result of a call request.
package com.netease.nimlib.sdk.avchat;

public interface AVChatCallback<T> {
    void onSuccess(T t);

    void onFailed(int code);

    void onException(Throwable exception);
}
