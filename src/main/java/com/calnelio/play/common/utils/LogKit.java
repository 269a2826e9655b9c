/*
 * Sends app log messages to android.util.Log under one shared tag, formatting each through
 * format() first. Test traces go out at debug level under the tag with "-test" appended, and
 * business messages at warn level under "-business". The nested Forest class forwards its four
 * methods to the matching LogKit ones.
 */
package com.calnelio.play.common.utils;

import android.util.Log;

import java.util.IllegalFormatException;

/**
 * Log helper: a message with optional String.format arguments. {@link Forest} is the same under the
 * Timber-style name some callers use.
 */
public class LogKit {
    private static final String TAG = "calnelio";

    /**
     * A null message logs as "null". With no arguments the message is used as it is, so a literal
     * '%' is never parsed. If formatting fails, the arguments are appended after spaces:
     * format("id=%d", "x") throws an IllegalFormatConversionException and yields "id=%d x".
     */
    static String format(String msg, Object... args) {
        if (msg == null) return "null";
        if (args == null || args.length == 0) return msg;
        try {
            return String.format(msg, args);
        } catch (IllegalFormatException e) {
            StringBuilder sb = new StringBuilder(msg);
            for (Object a : args) sb.append(' ').append(a);
            return sb.toString();
        }
    }

    public static void i(String msg, Object... args) {
        Log.i(TAG, format(msg, args));
    }

    public static void d(String msg, Object... args) {
        Log.d(TAG, format(msg, args));
    }

    public static void e(String msg, Object... args) {
        Log.e(TAG, format(msg, args));
    }

    /**
     * The logged message is the throwable's toString(), or "null" when it is null, and the stack
     * trace is attached.
     */
    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }

    public static void e(Throwable throwable, String msg, Object... args) {
        Log.e(TAG, format(msg, args), throwable);
    }

    /** Debug traces of the test paths. */
    public static void test(String msg, Object... args) {
        Log.d(TAG + "-test", format(msg, args));
    }

    /** Business-level messages (server errors and the like). */
    public static void business(String msg, Object... args) {
        Log.w(TAG + "-business", format(msg, args));
    }

    public static class Forest {
        public static void i(String msg, Object... args) {
            LogKit.i(msg, args);
        }

        public static void d(String msg, Object... args) {
            LogKit.d(msg, args);
        }

        public static void e(String msg, Object... args) {
            LogKit.e(msg, args);
        }

        public static void test(String msg, Object... args) {
            LogKit.test(msg, args);
        }
    }
}
