/*
 * Vibrates the phone through the system Vibrator service, fetched from the application context on
 * each call. Calls do nothing when the service is unavailable.
 */
package com.calnelio.play.common.utils;

import android.content.Context;
import android.os.Vibrator;

import com.calnelio.play.AppContext;

/** Vibrates the phone: once, or on and off until stopped (a ringing call). */
public class VibrateKits {
    /**
     * Waits 0 ms, vibrates for 800 ms, then pauses for 1000 ms.
     */
    private static final long[] RING_PATTERN = {0, 800, 1000};

    private static Vibrator vibrator() {
        return (Vibrator) AppContext.context().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public static void vibrate(boolean repeat) {
        Vibrator vibrator = vibrator();
        if (vibrator != null) {
            // A repeat index of 1 loops from the 800 ms vibration until stop(). An index of -1
            // plays the pattern once.
            vibrator.vibrate(RING_PATTERN, repeat ? 1 : -1);
        }
    }

    public static void vibrate(long milliseconds) {
        Vibrator vibrator = vibrator();
        if (vibrator != null) {
            vibrator.vibrate(milliseconds);
        }
    }

    public static void stop() {
        Vibrator vibrator = vibrator();
        if (vibrator != null) {
            vibrator.cancel();
        }
    }
}
