// Stand-in for NetEase NIM AVChat (com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturerFactory).
package com.netease.nimlib.sdk.avchat.video;

public class AVChatVideoCapturerFactory {
    public static AVChatCameraCapturer createCamera2Capturer(boolean frontFacing, boolean hardwareEncode) {
        return new AVChatCameraCapturer(frontFacing);
    }

    public static AVChatCameraCapturer createCameraCapturer(boolean frontFacing) {
        return new AVChatCameraCapturer(frontFacing);
    }
}
