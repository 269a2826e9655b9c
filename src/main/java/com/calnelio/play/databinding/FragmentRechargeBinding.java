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
 * Abstract binding for R.layout.fragment_recharge.
 */
public abstract class FragmentRechargeBinding extends ViewDataBinding {

    protected FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentRechargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recharge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentRechargeBinding bind(@NonNull View view) {
        return (FragmentRechargeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_recharge);
    }
}
