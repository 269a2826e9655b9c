package com.tencent.rtmp;

/** Stand-in for Tencent LiteAV's TXVodPlayConfig. */
public class TXVodPlayConfig {
    public void setCacheFolderPath(String path) {
    }
}
