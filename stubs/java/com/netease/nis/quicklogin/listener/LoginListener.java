package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

/** Stand-in for NetEase Yidun quick login's LoginListener (the login page's privacy check). */
public abstract class LoginListener {
    public boolean onDisagreePrivacy(TextView tvPrivacy, Button btnLogin) {
        return false;
    }
}
