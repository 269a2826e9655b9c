// Stand-in for NetEase NIM AVChat (com.netease.nimlib.sdk.avchat.model.AVChatCalleeAckEvent): the callee agreed, rejected or was busy.
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatEventType;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

public class AVChatCalleeAckEvent extends AVChatCommonEvent {
    public AVChatCalleeAckEvent(long chatId, String account, AVChatType chatType, AVChatEventType event) {
        super(chatId, account, chatType, event);
    }
}
