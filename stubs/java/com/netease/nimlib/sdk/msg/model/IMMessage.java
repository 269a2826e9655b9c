// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.msg.model.IMMessage): one IM message, built by MessageBuilder,
// kept by the in-memory MsgService.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

/**
 * Unlike the SDK, where IMMessage is an interface, this stub is a concrete class. Each instance
 * gets a fresh UUID with its dashes removed, and isTheSame compares only those UUIDs. A new
 * message starts outgoing, in the sending state, stamped with the current time. Session id,
 * session type and message type are fixed at construction, and the extension maps are kept as
 * given.
 */
public class IMMessage implements NIMMessage, Serializable {
    private final String uuid = UUID.randomUUID().toString().replace("-", "");
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private String content;
    private String fromAccount;
    private String fromNick;
    private MsgDirectionEnum direct = MsgDirectionEnum.Out;
    private MsgStatusEnum status = MsgStatusEnum.sending;
    private long time = System.currentTimeMillis();
    private MsgAttachment attachment;
    private Map<String, Object> remoteExtension;
    private Map<String, Object> localExtension;
    private NIMAntiSpamOption antiSpamOption;
    private boolean clientAntiSpam = true;

    public IMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
    }

    public String getUuid() { return uuid; }

    public String getSessionId() { return sessionId; }

    public SessionTypeEnum getSessionType() { return sessionType; }

    @Override
    public MsgTypeEnum getMsgType() { return msgType; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public String getFromAccount() { return fromAccount; }

    public void setFromAccount(String fromAccount) { this.fromAccount = fromAccount; }

    public String getFromNick() { return fromNick; }

    public void setFromNick(String fromNick) { this.fromNick = fromNick; }

    public MsgDirectionEnum getDirect() { return direct; }

    public void setDirect(MsgDirectionEnum direct) { this.direct = direct; }

    public MsgStatusEnum getStatus() { return status; }

    public void setStatus(MsgStatusEnum status) { this.status = status; }

    public long getTime() { return time; }

    public void setTime(long time) { this.time = time; }

    public MsgAttachment getAttachment() { return attachment; }

    public void setAttachment(MsgAttachment attachment) { this.attachment = attachment; }

    public Map<String, Object> getRemoteExtension() { return remoteExtension; }

    public void setRemoteExtension(Map<String, Object> remoteExtension) { this.remoteExtension = remoteExtension; }

    public Map<String, Object> getLocalExtension() { return localExtension; }

    public void setLocalExtension(Map<String, Object> localExtension) { this.localExtension = localExtension; }

    public NIMAntiSpamOption getNIMAntiSpamOption() { return antiSpamOption; }

    public void setNIMAntiSpamOption(NIMAntiSpamOption option) { this.antiSpamOption = option; }

    public boolean isClientAntiSpam() { return clientAntiSpam; }

    public void setClientAntiSpam(boolean clientAntiSpam) { this.clientAntiSpam = clientAntiSpam; }

    public boolean isTheSame(IMMessage other) { return other != null && uuid.equals(other.uuid); }
}
