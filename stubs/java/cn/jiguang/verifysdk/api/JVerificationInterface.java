package cn.jiguang.verifysdk.api;

import android.content.Context;

/**
 * Stand-in for JVerification (cn.jiguang.sdk:jverification, not served; it needs a carrier
 * network). One-key login is not available here: loginAuth answers 6001 (no login token).
 */
public class JVerificationInterface {
    public static void init(Context context) {
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    public static void loginAuth(Context context, LoginSettings settings, VerifyListener listener) {
        listener.onResult(6001, "one-key login is not available", null);
    }

    public static void dismissLoginAuthActivity() {
    }
}
