// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.auth.AuthService): login/logout against the in-memory IM server.
// Any non-empty account and token is accepted; the status goes to the AuthServiceObserver observers.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;

public class AuthService {
    /** Stand-in state: the logged-in account and the connection status. */
    public String account;
    public StatusCode status = StatusCode.UNLOGIN;

    public AbortableFuture<LoginInfo> login(LoginInfo info) {
        NimServerSimulator.log.add("login " + (info == null ? null : info.getAccount()));
        if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return NimServerSimulator.result(null, ResponseCode.RES_PASSWORD_ERROR);
        }
        account = info.getAccount();
        NimServerSimulator.setStatus(StatusCode.LOGINED);
        return NimServerSimulator.result(info, ResponseCode.RES_SUCCESS);
    }

    public void logout() {
        NimServerSimulator.log.add("logout " + account);
        account = null;
        status = StatusCode.UNLOGIN;
    }
}
