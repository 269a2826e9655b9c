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
 * Abstract binding for R.layout.item_im_msg.
 */
public abstract class ItemImMsgBinding extends ViewDataBinding {

    protected ItemImMsgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemImMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_im_msg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemImMsgBinding bind(@NonNull View view) {
        return (ItemImMsgBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_im_msg);
    }
}
