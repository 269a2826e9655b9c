package com.calnelio.play.common.eventbus;

/**
 * Posted when the account must leave the main screen (banned: 3, signed in elsewhere: 2).
 */
public class EventMainExit {
    public String exitReason;
    public int errorCode;

    public EventMainExit(String exitReason, int errorCode) {
        this.exitReason = exitReason;
        this.errorCode = errorCode;
    }
}
