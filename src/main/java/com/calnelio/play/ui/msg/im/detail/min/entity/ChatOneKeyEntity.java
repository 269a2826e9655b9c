package com.calnelio.play.ui.msg.im.detail.min.entity;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;

/** An outgoing call: whom to call, how, and what the call room shows while it rings. */
public class ChatOneKeyEntity {
    public String account;
    public AVChatType avChatType;
    public String userName;
    public int age;
    public String city;
    public String otherUserId;
    public String headImg;
    public String price;
    public boolean isOneKeyVoice;
    public String priceTitle;
    public String from;
    public String callActive;
    public String isMalePay;
}
