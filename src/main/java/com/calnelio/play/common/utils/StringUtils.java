package com.calnelio.play.common.utils;

import android.text.TextUtils;

/**
 * String helpers; the getAli*Url methods make full OSS addresses from the stored object keys.
 */
public class StringUtils {

    /** Base address of the file store (OSS); comes from the setting "calnelio.oss.url" (system property). */
    public static String OSS_URL = System.getProperty("calnelio.oss.url", "");

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s) || TextUtils.isEmpty(s.toString().trim()) || "null".contentEquals(s);
    }

    /** Full address of a stored image with an optional OSS processing suffix ("?x-oss-process=..."). */
    public static String getAliImageUrl(String url, String suffix) {
        if (TextUtils.isEmpty(url)) return "";
        String full = url.startsWith("http") ? url : OSS_URL + url;
        if (TextUtils.isEmpty(suffix) || full.contains("?")) return full;
        return full + suffix;
    }

    public static String getAliImageUrl(String url) {
        return getAliImageUrl(url, "");
    }

    public static String getAliAudioUrl(String url) {
        return getAliImageUrl(url, "");
    }

    public static String getAliVideoUrl(String url) {
        return getAliImageUrl(url, "");
    }
}
