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
 * Abstract binding for R.layout.fragment_my_guard.
 */
public abstract class FragmentMyGuardBinding extends ViewDataBinding {

    protected FragmentMyGuardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentMyGuardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyGuardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_guard, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyGuardBinding bind(@NonNull View view) {
        return (FragmentMyGuardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_my_guard);
    }
}
