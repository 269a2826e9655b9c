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
 * Abstract binding for R.layout.pop_confirm.
 */
public abstract class PopConfirmBinding extends ViewDataBinding {

    protected PopConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PopConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pop_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopConfirmBinding bind(@NonNull View view) {
        return (PopConfirmBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_confirm);
    }
}
