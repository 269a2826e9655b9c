package com.calnelio.play.common;

/** Whether the male unread-message panel on the home tab has anything to show. */
public class MaleUnreadMsgTipsEvent {
    private final boolean unreadMsg;

    public MaleUnreadMsgTipsEvent(boolean unreadMsg) {
        this.unreadMsg = unreadMsg;
    }

    public boolean isUnreadMsg() {
        return unreadMsg;
    }
}
