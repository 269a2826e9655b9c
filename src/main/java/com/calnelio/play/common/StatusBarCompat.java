/*
 * Sets the status bar colour and icon shade of an activity's window. compat(activity) gives a
 * white bar with dark icons by calling the colour overload and then setLightStatusBar. The colour
 * path clears the translucent flag and takes over drawing of the bar background. Colour 0 makes
 * the bar transparent and lets the content lay out beneath it.
 */
package com.calnelio.play.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.calnelio.play.common.utils.StatusBarUtil;

/**
 * Status bar colouring: a colour (0 = transparent, content drawn under the bar) and light/dark icons.
 */
public class StatusBarCompat {

    public static void compat(Activity activity) {
        compat(activity, Color.WHITE);
        setLightStatusBar(activity.getWindow(), true);
    }

    public static void compat(Activity activity, int color) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor takes effect only while the window draws the system bar backgrounds,
        // so this flag must be set before the colour.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 0 equals Color.TRANSPARENT, so both mean "draw under the bar".
        if (color == 0) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.setStatusBarColor(color);
        }
    }

    public static void setLightStatusBar(Window window, boolean light) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-bar bit is set or cleared; every other visibility flag on the decor view
        // is kept as it was.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        // The context argument is not used.
        return StatusBarUtil.getStatusBarHeight();
    }
}
