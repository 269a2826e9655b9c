/*
 * Event that hands a list of IM messages to its subscribers; the list is kept as passed, not
 * copied.
 */
package com.calnelio.play.common;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/** Guard (navigator) notices that just arrived. */
public class GuardMsgEvent {
    private final List<IMMessage> data;

    public GuardMsgEvent(List<IMMessage> data) {
        this.data = data;
    }

    public List<IMMessage> getData() {
        return data;
    }
}
