// Stand-in for NetEase NIM AVChat (com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats).
package com.netease.nimlib.sdk.avchat.model;

public class AVChatNetworkStats {
    public int rtt;
}
