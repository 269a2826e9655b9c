// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.StatusBarNotificationConfig): status-bar notice settings (no notices are shown here).
package com.netease.nimlib.sdk;

import android.app.Activity;

public class StatusBarNotificationConfig {
    public Class<? extends Activity> notificationEntrance;
    public int notificationSmallIconId;
    public boolean ring = true;
    public boolean vibrate = true;
}
