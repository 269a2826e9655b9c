package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

/** Stand-in for Umeng analytics' MobclickAgent (an analytics cloud): accepts the calls and sends nothing. */
public class MobclickAgent {
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String page) {
    }

    public static void onPageEnd(String page) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
