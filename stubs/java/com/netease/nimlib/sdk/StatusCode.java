// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.StatusCode): the IM connection status.
package com.netease.nimlib.sdk;

public enum StatusCode {
    INVALID(-1, "invalid"), UNLOGIN(0, "not logged in"), NET_BROKEN(1, "network broken"), CONNECTING(2, "connecting"),
    LOGINING(3, "logging in"), SYNCING(4, "syncing"), LOGINED(5, "logged in"), KICKOUT(6, "kicked out"),
    KICK_BY_OTHER_CLIENT(7, "kicked by another client"), FORBIDDEN(8, "forbidden"), VER_ERROR(9, "version error"),
    PWD_ERROR(10, "wrong account or token"), DATA_UPGRADE(11, "data upgrade");

    private final int value;
    private final String desc;

    StatusCode(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    /** The SDK will not log in again by itself: the app must act (kicked, banned, bad credentials). */
    public boolean wontAutoLogin() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT || this == FORBIDDEN || this == PWD_ERROR || this == VER_ERROR;
    }

    public boolean shouldReLogin() {
        return this == UNLOGIN || this == NET_BROKEN;
    }
}
