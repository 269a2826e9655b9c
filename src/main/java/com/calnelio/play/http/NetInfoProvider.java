package com.calnelio.play.http;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Who is calling: the signed-in user's id and token (sent as the "userId" and "token" headers on
 * every request) and the device's android id.
 */
public class NetInfoProvider implements Interceptor {
    private static String userId = "";
    private static String httpToken = "";
    private static String androidId;
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static void setUserId(String id) {
        userId = id == null ? "" : id;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setHttpToken(String token) {
        httpToken = token == null ? "" : token;
    }

    public static String getHttpToken() {
        return httpToken;
    }

    /** The device's android id ("" before {@link #init}). */
    @SuppressLint("HardwareIds")
    public static String getU() {
        if (androidId == null && context != null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return androidId == null ? "" : androidId;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("userId", userId)
                .header("token", httpToken)
                .build();
        return chain.proceed(request);
    }
}
