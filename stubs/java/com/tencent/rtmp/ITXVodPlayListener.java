package com.tencent.rtmp;

import android.os.Bundle;

/** Stand-in for Tencent LiteAV's ITXVodPlayListener (com.tencent.liteav:LiteAVSDK_Player, not served). */
public interface ITXVodPlayListener {
    void onPlayEvent(TXVodPlayer player, int event, Bundle param);

    void onNetStatus(TXVodPlayer player, Bundle status);
}
