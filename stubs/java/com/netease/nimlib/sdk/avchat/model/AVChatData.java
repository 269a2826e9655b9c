// Stand-in for NetEase NIM AVChat (com.netease.nimlib.sdk.avchat.model.AVChatData): a call (incoming or placed).
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

import java.io.Serializable;

public class AVChatData implements Serializable {
    private final long chatId;
    private final String account;
    private final AVChatType chatType;
    private final String extra;
    private final long timeTag = System.currentTimeMillis();

    public AVChatData(long chatId, String account, AVChatType chatType, String extra) {
        this.chatId = chatId;
        this.account = account;
        this.chatType = chatType;
        this.extra = extra;
    }

    public long getChatId() { return chatId; }

    public String getAccount() { return account; }

    public AVChatType getChatType() { return chatType; }

    public String getExtra() { return extra; }

    public long getTimeTag() { return timeTag; }

    @Override
    public String toString() {
        return "AVChatData{chatId=" + chatId + ", account=" + account + ", chatType=" + chatType + ", extra=" + extra + "}";
    }
}
