package com.netease.nis.quicklogin.listener;

import android.content.Context;
import android.view.View;

/** Stand-in for NetEase Yidun quick login's CustomViewListener (clicks on a custom view of the login page). */
public interface CustomViewListener {
    void onClick(Context context, View view);
}
