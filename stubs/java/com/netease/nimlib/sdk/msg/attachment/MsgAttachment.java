// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.msg.attachment.MsgAttachment): a message's attachment, as JSON.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
