/*
 * Static hook taking a RoomVp.ExitRoomCallBack; its body is empty.
 */
package com.calnelio.play.ui.msg.im.detail.min;

public final class ExitRoomCallBackUtils {
    public static void addExitRoomCallBack(RoomVp.ExitRoomCallBack exitRoomCallBack_) {
    }
}
