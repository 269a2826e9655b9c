/*
 * Reads navigation bar facts from the platform's own resources by name, falling back to false or 0
 * when a resource is absent.
 */
package com.calnelio.play.common.utils;

import android.content.Context;
import android.content.res.Resources;

/**
 * Navigation bar facts from the system resources.
 */
public class ViewUtil {
    public static boolean hasNavBar(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        // An id of 0 means the platform does not define the flag, so the answer is false.
        return id != 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        // The result is the configured height in pixels, whether or not the bar is shown.
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
