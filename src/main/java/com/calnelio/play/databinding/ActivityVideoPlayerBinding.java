package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Abstract binding for R.layout.activity_video_player.
 */
public abstract class ActivityVideoPlayerBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivVideoPic;

    @NonNull
    public final TXCloudVideoView tvCloudVideoView;

    protected ActivityVideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivClose, AppCompatImageView ivVideoPic, TXCloudVideoView tvCloudVideoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivVideoPic = ivVideoPic;
        this.tvCloudVideoView = tvCloudVideoView;
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoPlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_player, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoPlayerBinding bind(@NonNull View view) {
        return (ActivityVideoPlayerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_video_player);
    }
}
