package com.calnelio.play.common.audio;

import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * The tones of calls and messages: a ringing tone for a call coming in, a ring-back tone while a
 * placed call waits, and short beeps for new messages and one-key call offers.
 */
public class AVChatSoundPlayer {
    public enum RingerTypeEnum {
        RING, CONNECTING, MSG, VIDEO_SNATCH
    }

    private static AVChatSoundPlayer instance;
    private ToneGenerator toneGenerator;

    public static synchronized AVChatSoundPlayer instance() {
        if (instance == null) {
            instance = new AVChatSoundPlayer();
        }
        return instance;
    }

    public synchronized void play(RingerTypeEnum type) {
        stop();
        try {
            switch (type) {
                case RING:
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_RING, ToneGenerator.MAX_VOLUME);
                    toneGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE);
                    break;
                case CONNECTING:
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_VOICE_CALL, ToneGenerator.MAX_VOLUME);
                    toneGenerator.startTone(ToneGenerator.TONE_SUP_RINGTONE);
                    break;
                default:
                    toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME);
                    toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 200);
                    break;
            }
        } catch (RuntimeException e) {
            // No audio device: the call goes on silently.
            toneGenerator = null;
        }
    }

    public synchronized void stop() {
        if (toneGenerator != null) {
            toneGenerator.stopTone();
            toneGenerator.release();
            toneGenerator = null;
        }
    }
}
