/*
 * Collects eleven string fields about one message: sender and receiver ids, content, message type,
 * send time, channel, client type, intercept and retry types, an id and a version. Each has a
 * setter and none has a getter, so readers use the public fields.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class CheckUserMessageEntity implements Serializable {
    /**
     * The setters return void, so they cannot be chained, and any field left unset stays null.
     */
    public String acceptUserId;
    public String channel;
    public String clientServerType;
    public String content;
    public String id;
    public String interceptType;
    public String messageType;
    public String retryType;
    /**
     * The send time is text, so whatever format is given is kept unchecked.
     */
    public String sendTime;
    public String sendUserId;
    public String versions;

    public void setAcceptUserId(String acceptUserId) {
        this.acceptUserId = acceptUserId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setClientServerType(String clientServerType) {
        this.clientServerType = clientServerType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInterceptType(String interceptType) {
        this.interceptType = interceptType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public void setRetryType(String retryType) {
        this.retryType = retryType;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setSendUserId(String sendUserId) {
        this.sendUserId = sendUserId;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }
}
