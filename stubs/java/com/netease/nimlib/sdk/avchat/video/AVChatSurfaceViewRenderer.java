// Stand-in for NetEase NIM AVChat (com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer): a SurfaceView that draws nothing; no video here.
package com.netease.nimlib.sdk.avchat.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class AVChatSurfaceViewRenderer extends SurfaceView {
    public AVChatSurfaceViewRenderer(Context context) {
        super(context);
    }

    public AVChatSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void release() {
    }
}
