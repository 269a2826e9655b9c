package com.netease.nis.quicklogin.listener;

/** Stand-in for NetEase Yidun quick login's ClickEventListener (clicks on the login page). */
public interface ClickEventListener {
    void onClick(int viewType, int code);
}
