/*
 * Time helpers for formatting the current time or a millisecond value, and for parsing text back
 * into milliseconds. A single shared instance holds the start time of the running call room, which
 * callers set and read.
 */
package com.calnelio.play.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Time helpers. The instance keeps the start time of the running call room.
 */
public class TimeUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final TimeUtils INSTANCE = new TimeUtils();
    private long roomVp_time;

    public static TimeUtils getInstance() {
        return INSTANCE;
    }

    public long getRoomVp_time() {
        return roomVp_time;
    }

    public void setRoomVp_time(long time) {
        roomVp_time = time;
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    public static String getCurTimeString() {
        return milliseconds2String(getCurTimeMills());
    }

    public static String getCurTimeString(SimpleDateFormat format) {
        return format.format(new Date(getCurTimeMills()));
    }

    public static String milliseconds2String(long millis) {
        // A new SimpleDateFormat is made on each call, so no instance is shared between threads.
        // SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).format(new Date(millis));
    }

    public static long string2Milliseconds(String time, SimpleDateFormat format) {
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    /** Message time: "HH:mm" today, "MM-dd HH:mm" this year, else the full date. */
    public static String formatTime(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        String pattern;
        // The year is compared first, so a time from another year shows the full date even when
        // its day of the year matches today.
        if (now.get(Calendar.YEAR) != c.get(Calendar.YEAR)) pattern = "yyyy-MM-dd HH:mm";
        else if (now.get(Calendar.DAY_OF_YEAR) != c.get(Calendar.DAY_OF_YEAR)) pattern = "MM-dd HH:mm";
        else pattern = "HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(c.getTime());
    }
}
