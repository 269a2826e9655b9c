// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.msg.model.RevokeMsgNotification): a message the other side revoked.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class RevokeMsgNotification implements Serializable {
    private final IMMessage message;
    private final String revokeAccount;

    public RevokeMsgNotification(IMMessage message, String revokeAccount) {
        this.message = message;
        this.revokeAccount = revokeAccount;
    }

    public IMMessage getMessage() { return message; }

    public String getRevokeAccount() { return revokeAccount; }
}
