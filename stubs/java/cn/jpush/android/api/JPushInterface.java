package cn.jpush.android.api;

import android.content.Context;

/** Stand-in for JPush (cn.jiguang.sdk:jpush, not served): accepts its calls and delivers no push. */
public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }
}
