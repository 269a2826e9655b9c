// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.NIMClient): SDK entry; getService hands out the in-memory services
// of this stand-in (see NimServerSimulator for the IM server side).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    static final Map<Class<?>, Object> services = new HashMap<>();
    static Context context;
    static SDKOptions options;

    public static void config(Context ctx, LoginInfo info, SDKOptions sdkOptions) {
        context = ctx == null ? null : ctx.getApplicationContext();
        options = sdkOptions;
        if (info != null) getService(AuthService.class).login(info);
    }

    public static void init(Context ctx, LoginInfo info, SDKOptions sdkOptions) {
        config(ctx, info, sdkOptions);
    }

    public static void initSDK() {
    }

    public static StatusCode getStatus() {
        return getService(AuthService.class).status;
    }

    @SuppressWarnings("unchecked")
    public static synchronized <T> T getService(Class<T> cls) {
        Object s = services.get(cls);
        if (s == null) {
            try {
                // Services are built by reflection and cached per class, so getService only works
                // for concrete classes with a no-argument constructor; the real SDK returns
                // implementations of its service interfaces.
                s = cls.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no NIM service " + cls, e);
            }
            services.put(cls, s);
        }
        return (T) s;
    }
}
