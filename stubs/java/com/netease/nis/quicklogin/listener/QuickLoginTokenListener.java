package com.netease.nis.quicklogin.listener;

/** Stand-in for NetEase Yidun quick login's QuickLoginTokenListener. */
public abstract class QuickLoginTokenListener {
    public abstract void onGetTokenSuccess(String YDToken, String accessCode);

    public abstract void onGetTokenError(String YDToken, String msg);

    public void onCancelGetToken() {
    }
}
