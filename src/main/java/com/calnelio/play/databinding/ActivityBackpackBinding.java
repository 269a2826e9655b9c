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
 * Abstract binding for R.layout.activity_backpack.
 */
public abstract class ActivityBackpackBinding extends ViewDataBinding {

    protected ActivityBackpackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityBackpackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackpackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_backpack, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBackpackBinding bind(@NonNull View view) {
        return (ActivityBackpackBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_backpack);
    }
}
