// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.auth.AuthServiceObserver): online-status observers.
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AuthServiceObserver {
    public final List<Observer<StatusCode>> onlineStatus = new CopyOnWriteArrayList<>();

    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        NimServerSimulator.observe(onlineStatus, observer, register);
    }
}
