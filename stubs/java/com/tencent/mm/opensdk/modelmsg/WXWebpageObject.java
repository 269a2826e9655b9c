package com.tencent.mm.opensdk.modelmsg;

/** Stand-in for the WeChat open SDK's WXWebpageObject: a shared link. */
public class WXWebpageObject {
    public String webpageUrl;
}
