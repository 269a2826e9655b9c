package call;

/**
 * The media state of a call when it is torn down: audio, video, a video call being connected, or
 * an outgoing video call still ringing.
 */
public enum ConnectMediaType {
    AUDIO,
    VIDEO,
    VIDEO_CONNECTING,
    OUTGOING_VIDEO_CALLING
}
