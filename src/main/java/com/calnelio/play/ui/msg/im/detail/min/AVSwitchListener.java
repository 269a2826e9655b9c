package com.calnelio.play.ui.msg.im.detail.min;

/** Results of switching a call from audio to video. */
public interface AVSwitchListener {
    /** Our switch request was sent. */
    void onAudioToVideo();

    /** Our answer to the peer's switch request was sent. */
    void onReceiveAudioToVideoAgree();
}
