// Stand-in for NetEase NRTC (com.netease.nrtc.sdk.common.VideoFilterParameter): rotations given to a frame filter.
package com.netease.nrtc.sdk.common;

public class VideoFilterParameter {
    public int frameRotation;
    public int displayRotation;
}
