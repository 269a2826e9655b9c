// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.mixpush.MixPushService): vendor push switch; accepted, nothing is pushed here.
package com.netease.nimlib.sdk.mixpush;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimServerSimulator;
import com.netease.nimlib.sdk.ResponseCode;

public class MixPushService {
    private boolean enabled;

    public InvocationFuture<Void> enable(boolean enable) {
        enabled = enable;
        return NimServerSimulator.result(null, ResponseCode.RES_SUCCESS);
    }

    public boolean isEnable() {
        return enabled;
    }
}
