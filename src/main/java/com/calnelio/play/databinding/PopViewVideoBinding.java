package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.pop_view_video.
 */
public abstract class PopViewVideoBinding extends ViewDataBinding {

    protected PopViewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PopViewVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopViewVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pop_view_video, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopViewVideoBinding bind(@NonNull View view) {
        return (PopViewVideoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_view_video);
    }
}
