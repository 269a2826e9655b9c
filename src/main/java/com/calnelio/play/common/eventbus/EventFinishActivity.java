package com.calnelio.play.common.eventbus;

/** Asks the screens of one flow to close (type 1: the report screens, once a report is sent). */
public class EventFinishActivity {
    public final int type;

    public EventFinishActivity(int type) {
        this.type = type;
    }
}
