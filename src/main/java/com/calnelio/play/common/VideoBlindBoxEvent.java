package com.calnelio.play.common;

import com.calnelio.play.provider.VideoBlindBoxOpen;

/** A video blind box was opened for the user. */
public class VideoBlindBoxEvent {
    private final VideoBlindBoxOpen data;

    public VideoBlindBoxEvent(VideoBlindBoxOpen data) {
        this.data = data;
    }

    public VideoBlindBoxOpen getData() {
        return data;
    }
}
