package com.calnelio.play.ui.msg.im.detail.min;

public final class EnterRoomCallBackUtils {
    public static void addEnterRoomCallBack(RoomVp.EnterRoomCallBack enterRoomCallBack_) {
    }
    public static void removeEnterRoomCallBack(RoomVp.EnterRoomCallBack enterRoomCallBack_) {
    }
}
