package com.vivo.push;

import android.content.Context;

/**
 * Stand-in for vivo push's PushClient (vendor jar; needs a vivo phone). Accepts the calls and
 * delivers no push; binding an alias answers state 101 (push not supported on this system).
 */
public class PushClient {
    private static final PushClient INSTANCE = new PushClient();

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public void initialize() {
    }

    public void bindAlias(String alias, IPushActionListener listener) {
        if (listener != null) listener.onStateChanged(101);
    }
}
