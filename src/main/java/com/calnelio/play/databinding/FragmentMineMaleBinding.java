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
 * Abstract binding for R.layout.fragment_mine_male.
 */
public abstract class FragmentMineMaleBinding extends ViewDataBinding {

    protected FragmentMineMaleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentMineMaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineMaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_male, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineMaleBinding bind(@NonNull View view) {
        return (FragmentMineMaleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine_male);
    }
}
