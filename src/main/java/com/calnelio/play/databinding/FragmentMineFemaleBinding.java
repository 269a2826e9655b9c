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
 * Abstract binding for R.layout.fragment_mine_female.
 */
public abstract class FragmentMineFemaleBinding extends ViewDataBinding {

    protected FragmentMineFemaleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentMineFemaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMineFemaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_mine_female, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMineFemaleBinding bind(@NonNull View view) {
        return (FragmentMineFemaleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_mine_female);
    }
}
