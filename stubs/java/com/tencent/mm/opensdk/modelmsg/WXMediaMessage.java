package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat open SDK's WXMediaMessage: what a share carries. */
public class WXMediaMessage {
    public WXWebpageObject mediaObject;
    public String title;
    public String description;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
