// Stand-in for NetEase NIM SDK (com.netease.nimlib.sdk.msg.model.NIMMessage): the message type as CustomerServiceActivity names it; IMMessage is one.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;

public interface NIMMessage {
    MsgTypeEnum getMsgType();
}
