package com.calnelio.play.ui.msg.im.detail.gift;

import com.calnelio.play.common.bean.GuardMsgBean;
import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** A guard (navigator) notice carried as the custom attachment of an IM message. */
public class GuardAttachment implements MsgAttachment {
    private GuardMsgBean guard;

    public GuardAttachment(GuardMsgBean guard) {
        this.guard = guard;
    }

    public GuardMsgBean getGuard() {
        return guard;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
