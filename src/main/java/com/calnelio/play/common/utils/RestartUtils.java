package com.calnelio.play.common.utils;

/**
 * Whether the process started normally. -1 until the splash screen (the launcher) marks the start;
 * a base activity that finds -1 (the system recreated it in a new process) restarts the app from
 * the splash screen.
 */
public class RestartUtils {
    public static final int STATUS_FORCE_KILLED = -1;
    public static final int STATUS_NORMAL = 1;
    private static final RestartUtils INSTANCE = new RestartUtils();
    private int appStatus = STATUS_FORCE_KILLED;

    public static RestartUtils getInstance() {
        return INSTANCE;
    }

    public int getAppStatus() {
        return appStatus;
    }

    public void setAppStatus(int status) {
        appStatus = status;
    }
}
