// Stand-in for NetEase NIM AVChat (com.netease.nimlib.sdk.avchat.AVChatStateObserverLite): media-session events.
// Every method has an empty default; the stand-in calls onUserJoined, onCallEstablished, onUserLeave and onTakeSnapshotResult.
package com.netease.nimlib.sdk.avchat;

import com.netease.nimlib.sdk.avchat.model.AVChatNetworkStats;
import com.netease.nimlib.sdk.avchat.model.AVChatSessionStats;
import com.netease.nrtc.sdk.common.VideoFilterParameter;
import com.netease.nrtc.sdk.video.VideoFrame;

public interface AVChatStateObserverLite {
    default void onJoinedChannel(int code, String audioFile, String videoFile, int elapsed) { }

    default void onUserJoined(String account) { }

    default void onUserLeave(String account, int event) { }

    default void onLeaveChannel() { }

    default void onCallEstablished() { }

    default void onDisconnectServer(int code) { }

    default void onNetworkQuality(String account, int quality, AVChatNetworkStats stats) { }

    default void onSessionStats(AVChatSessionStats sessionStats) { }

    default void onRemoteUnpublishVideo(String account) { }

    default void onTakeSnapshotResult(String account, boolean success, String file) { }

    default void onAVRecordingCompletion(String account, String filePath) { }

    default void onAudioRecordingCompletion(String filePath) { }

    default void onLowStorageSpaceWarning(long availableSize) { }

    default boolean onVideoFrameFilter(VideoFrame frame, VideoFrame[] outputFrames, VideoFilterParameter parameter) {
        return true;
    }
}
