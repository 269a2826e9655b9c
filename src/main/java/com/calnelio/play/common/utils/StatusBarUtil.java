/*
 * Returns the platform's status_bar_height dimension in pixels from the system resources, or 0
 * when the resource is not found.
 */
package com.calnelio.play.common.utils;

import android.content.res.Resources;

public class StatusBarUtil {
    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
