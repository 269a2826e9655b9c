/*
 * Declares the close image, the picture image and the cloud video view of the video player layout,
 * which a subclass fills in through the protected constructor.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.tencent.rtmp.ui.TXCloudVideoView;

/** Abstract binding for R.layout.activity_video_player. */
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {
    @NonNull public final AppCompatImageView ivClose;
    @NonNull public final AppCompatImageView ivVideoPic;
    @NonNull public final TXCloudVideoView tvCloudVideoView;

    /**
     * Stores the three views in the order given. The two image views share a type, so swapping
     * them would pass without any type error.
     */
    protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivClose, AppCompatImageView ivVideoPic, TXCloudVideoView tvCloudVideoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivVideoPic = ivVideoPic;
        this.tvCloudVideoView = tvCloudVideoView;
    }
}
