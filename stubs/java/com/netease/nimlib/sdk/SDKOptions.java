// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.SDKOptions): options given to NIMClient.config.
package com.netease.nimlib.sdk;

public class SDKOptions {
    public String appKey;
    public String sdkStorageRootPath;
    public StatusBarNotificationConfig statusBarNotificationConfig;
    public boolean preloadAttach = true;
}
