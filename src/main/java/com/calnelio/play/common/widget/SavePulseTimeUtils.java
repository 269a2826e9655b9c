package com.calnelio.play.common.widget;

/** Remembers when the call room last showed its "send a gift" hint, for as long as the app runs. */
public class SavePulseTimeUtils {
    private static SavePulseTimeUtils instance;
    private long roomVpTime;

    public static synchronized SavePulseTimeUtils getInstance() {
        if (instance == null) {
            instance = new SavePulseTimeUtils();
        }
        return instance;
    }

    public long getRoomVp_time() {
        return roomVpTime;
    }

    public void setRoomVp_time(long time) {
        roomVpTime = time;
    }
}
