package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;

/**
 * Stand-in for OpenInstall (vendor jar; an install-attribution cloud): accepts the calls and
 * delivers nothing, as for an install that came with no parameters.
 */
public class OpenInstall {
    public static void init(Context context) {
    }

    public static boolean getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        return false;
    }

    public static void getInstall(AppInstallAdapter adapter) {
    }
}
