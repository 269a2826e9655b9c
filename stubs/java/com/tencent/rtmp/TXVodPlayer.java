package com.tencent.rtmp;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for Tencent LiteAV's TXVodPlayer (com.tencent.liteav:LiteAVSDK_Player, not served; a
 * native player). It accepts the calls and plays, renders and fetches nothing.
 */
public class TXVodPlayer {
    public TXVodPlayer(Context context) {
    }

    public boolean enableHardwareDecode(boolean enable) {
        return false;
    }

    public void setLoop(boolean loop) {
    }

    public void setRenderRotation(int rotation) {
    }

    public void setRenderMode(int mode) {
    }

    public void setConfig(TXVodPlayConfig config) {
    }

    public void setAutoPlay(boolean autoPlay) {
    }

    public void setPlayerView(TXCloudVideoView view) {
    }

    public void setVodListener(ITXVodPlayListener listener) {
    }

    public void setMute(boolean mute) {
    }

    public int startPlay(String url) {
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    public int stopPlay(boolean clearLastFrame) {
        return 0;
    }
}
