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
 * Abstract binding for R.layout.item_publish_img.
 */
public abstract class ItemPublishImgBinding extends ViewDataBinding {

    protected ItemPublishImgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemPublishImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPublishImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_publish_img, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPublishImgBinding bind(@NonNull View view) {
        return (ItemPublishImgBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_publish_img);
    }
}
