// Stand-in for NetEase NIM AVChat (com.netease.nimlib.sdk.avchat.model.AVChatCommonEvent): a call event (hang-up and the base of the others).
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class AVChatCommonEvent {
    private final long chatId;
    private final String account;
    private final AVChatType chatType;
    private final AVChatEventType event;
    private final long timeTag = System.currentTimeMillis();

    public AVChatCommonEvent(long chatId, String account, AVChatType chatType, AVChatEventType event) {
        this.chatId = chatId;
        this.account = account;
        this.chatType = chatType;
        this.event = event;
    }

    public long getChatId() { return chatId; }

    public String getAccount() { return account; }

    public AVChatType getChatType() { return chatType; }

    public AVChatEventType getEvent() { return event; }

    public long getTimeTag() { return timeTag; }
}
