// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser): turns a custom attachment's JSON into the app's attachment.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
