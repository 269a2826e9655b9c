// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.msg.model.RecentContact): one session in the recent-contact list,
// showing its last message and unread count.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;

/**
 * Unlike the SDK, where RecentContact is an interface, this stub is a class whose message details
 * all come from the last IMMessage given to setLastMessage. Before any message is given, they read
 * null, undef for the type and 0 for the time.
 */
public class RecentContact implements Serializable {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private IMMessage last;
    private int unreadCount;
    private long tag;
    private Map<String, Object> extension;

    public RecentContact(String contactId, SessionTypeEnum sessionType) {
        this.contactId = contactId;
        this.sessionType = sessionType;
    }

    public String getContactId() { return contactId; }

    public SessionTypeEnum getSessionType() { return sessionType; }

    public String getRecentMessageId() { return last == null ? null : last.getUuid(); }

    public String getFromAccount() { return last == null ? null : last.getFromAccount(); }

    public String getFromNick() { return last == null ? null : last.getFromNick(); }

    public String getContent() { return last == null ? null : last.getContent(); }

    public MsgTypeEnum getMsgType() { return last == null ? MsgTypeEnum.undef : last.getMsgType(); }

    public MsgStatusEnum getMsgStatus() { return last == null ? null : last.getStatus(); }

    public MsgAttachment getAttachment() { return last == null ? null : last.getAttachment(); }

    public long getTime() { return last == null ? 0 : last.getTime(); }

    public int getUnreadCount() { return unreadCount; }

    public long getTag() { return tag; }

    public void setTag(long tag) { this.tag = tag; }

    public Map<String, Object> getExtension() { return extension; }

    public void setExtension(Map<String, Object> extension) { this.extension = extension; }

    /** Stand-in: set by MsgService when a message enters the session (null keeps the last one) or is read. */
    public void setLastMessage(IMMessage message, int unreadCount) {
        if (message != null) this.last = message;
        this.unreadCount = unreadCount;
    }
}
