// Stand-in for NetEase NIM AVChat (com.netease.nimlib.sdk.avchat.model.AVChatNotifyOption): options of call2; extendMessage reaches the callee as AVChatData.getExtra().
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNotifyOption {
    public String extendMessage;
    public boolean forceKeepCalling;
    public boolean webRTCCompat;
}
