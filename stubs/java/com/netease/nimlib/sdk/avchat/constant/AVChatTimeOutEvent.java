// Stand-in for NetEase NIM AVChat (com.netease.nimlib.sdk.avchat.constant.AVChatTimeOutEvent): why a call timed out.
package com.netease.nimlib.sdk.avchat.constant;

public enum AVChatTimeOutEvent {
    OUTGOING_TIMEOUT, INCOMING_TIMEOUT, NET_BROKEN_TIMEOUT
}
