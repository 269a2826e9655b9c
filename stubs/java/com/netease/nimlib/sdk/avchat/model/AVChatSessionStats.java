// Stand-in for NetEase NIM AVChat (com.netease.nimlib.sdk.avchat.model.AVChatSessionStats).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatSessionStats {
    public long rxBytes;
    public int rxVideoPacketsPerSecond;
    public int rxAudioPacketsPerSecond;
}
