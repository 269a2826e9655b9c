package com.huawei.hms.push;

import android.content.Context;

/** Stand-in for Huawei HMS push's HmsMessaging (com.huawei.hms:push, not served): accepts the calls, delivers no push. */
public class HmsMessaging {
    private static final HmsMessaging INSTANCE = new HmsMessaging();

    public static HmsMessaging getInstance(Context context) {
        return INSTANCE;
    }

    public void setAutoInitEnabled(boolean enabled) {
    }
}
