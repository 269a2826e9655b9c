/*
 * Keeps a static list of RoomVp.EnterRoomCallBack listeners that callers add and remove; dispatch
 * hands the current ones the entry mode and drops each from the list before calling it.
 */
package com.calnelio.play.ui.msg.im.detail.min;

import java.util.ArrayList;
import java.util.List;

public final class EnterRoomCallBackUtils {
    private static final List<RoomVp.EnterRoomCallBack> callBacks = new ArrayList<>();

    public static void addEnterRoomCallBack(RoomVp.EnterRoomCallBack enterRoomCallBack_) {
        callBacks.add(enterRoomCallBack_);
    }
    public static void removeEnterRoomCallBack(RoomVp.EnterRoomCallBack enterRoomCallBack_) {
        callBacks.remove(enterRoomCallBack_);
    }

    /** Tells the waiting callbacks how the room was entered again; each runs once. */
    static void dispatch(boolean fromMini) {
        // Loops over a copy so removing entries mid-loop cannot break iteration; a callback added
        // during dispatch waits for the next call.
        for (RoomVp.EnterRoomCallBack callBack : new ArrayList<>(callBacks)) {
            callBacks.remove(callBack);
            if (fromMini) {
                callBack.enterFromMini();
            } else {
                callBack.enterFromNormal();
            }
        }
    }
}
