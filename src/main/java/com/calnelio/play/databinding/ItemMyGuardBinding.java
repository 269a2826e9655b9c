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
 * Abstract binding for R.layout.item_my_guard.
 */
public abstract class ItemMyGuardBinding extends ViewDataBinding {

    protected ItemMyGuardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemMyGuardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMyGuardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_my_guard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemMyGuardBinding bind(@NonNull View view) {
        return (ItemMyGuardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_my_guard);
    }
}
