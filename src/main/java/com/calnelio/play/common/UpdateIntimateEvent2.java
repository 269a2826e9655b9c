package com.calnelio.play.common;

/** The intimacy with the other user changed (after a gift or a paid message). */
public class UpdateIntimateEvent2 {
    private final String intimate;

    public UpdateIntimateEvent2(String intimate) {
        this.intimate = intimate;
    }

    public String getIntimate() {
        return intimate;
    }
}
