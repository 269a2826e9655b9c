// Stand-in for NetEase NIM AVChat (com.netease.nimlib.sdk.avchat.video.AVChatCameraCapturer): camera source; no camera here,
// switchCamera only flips front/back and returns the new camera id (1 front, 0 back).
package com.netease.nimlib.sdk.avchat.video;

public class AVChatCameraCapturer {
    private boolean front;

    public AVChatCameraCapturer(boolean front) {
        this.front = front;
    }

    public int switchCamera() {
        front = !front;
        return front ? 1 : 0;
    }
}
