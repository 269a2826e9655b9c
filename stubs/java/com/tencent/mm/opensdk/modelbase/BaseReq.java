package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat open SDK's BaseReq (com.tencent.mm.opensdk:wechat-sdk-android fails under Robolectric). */
public abstract class BaseReq {
    public String transaction;
}
