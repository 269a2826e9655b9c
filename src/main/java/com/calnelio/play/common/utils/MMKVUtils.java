package com.calnelio.play.common.utils;

import com.tencent.mmkv.MMKV;

/**
 * Key-value storage of the app on MMKV (AppContext calls MMKV.initialize first).
 */
public class MMKVUtils {

    /** Key under which the IM (NIM) login token is kept; the account is the user id. */
    public static final String KEY_IM_TOKEN = "EXTRA_IM_TOKEN";

    private static MMKV kv() {
        return MMKV.defaultMMKV();
    }

    public static void saveString(String key, String value) {
        kv().encode(key, value);
    }

    public static String getString(String key) {
        return kv().decodeString(key, "");
    }

    public static String getString(String key, String def) {
        return kv().decodeString(key, def);
    }

    public static void saveBoolean(String key, boolean value) {
        kv().encode(key, value);
    }

    public static boolean getBoolean(String key, boolean def) {
        return kv().decodeBool(key, def);
    }

    public static void saveInt(String key, int value) {
        kv().encode(key, value);
    }

    public static int getInt(String key, int def) {
        return kv().decodeInt(key, def);
    }

    public static void saveLong(String key, long value) {
        kv().encode(key, value);
    }

    public static long getLong(String key, long def) {
        return kv().decodeLong(key, def);
    }

    public static void remove(String key) {
        kv().removeValueForKey(key);
    }

    /** The IM account of the signed-in user (the user id). */
    public static String getUserAccount() {
        return getString("EXTRA_USER_ID", "");
    }

    public static String getUserToken() {
        return getString(KEY_IM_TOKEN, "");
    }
}
