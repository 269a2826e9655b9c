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
 * Abstract binding for R.layout.pop_select_photo.
 */
public abstract class PopSelectPhotoBinding extends ViewDataBinding {

    protected PopSelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PopSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopSelectPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pop_select_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopSelectPhotoBinding bind(@NonNull View view) {
        return (PopSelectPhotoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_select_photo);
    }
}
