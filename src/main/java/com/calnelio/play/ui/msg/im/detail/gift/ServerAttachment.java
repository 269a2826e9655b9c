/*
 * Wraps a server-written text notice as a NIM custom message attachment. toJson ignores the send
 * flag and serialises the whole wrapper with Gson, so the text appears nested as
 * serverCustomMsgBean.content.
 */
package com.calnelio.play.ui.msg.im.detail.gift;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/** A notice written by the server into a conversation, carried as a custom attachment. */
public class ServerAttachment implements MsgAttachment {
    private ServerCustomMsgBean serverCustomMsgBean;

    public ServerAttachment(ServerCustomMsgBean serverCustomMsgBean) {
        this.serverCustomMsgBean = serverCustomMsgBean;
    }

    public ServerCustomMsgBean getServerCustomMsgBean() {
        return serverCustomMsgBean;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }

    public static class ServerCustomMsgBean {
        private String content;

        public ServerCustomMsgBean(String content) {
            this.content = content;
        }

        public String getContent() {
            return content;
        }
    }
}
