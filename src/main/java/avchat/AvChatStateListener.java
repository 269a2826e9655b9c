package avchat;

import com.netease.nimlib.sdk.avchat.AVChatStateObserver;

/**
 * Base for the call screen's media-session observer: every event has an empty default, so a
 * subclass overrides only the events it handles.
 */
public abstract class AvChatStateListener implements AVChatStateObserver {
}
