package com.calnelio.play.common.utils;

/**
 * Click throttle: true when the click is allowed.
 */
public class ClickUtils {
    public static boolean isFastClick() {
        return AppUtils.isFastClick(500);
    }
}
