package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Abstract binding for R.layout.layout_arch_toolbar.
 */
public abstract class LayoutArchToolbarBinding extends ViewDataBinding {

    @NonNull
    public final MaterialToolbar toolbar;

    protected LayoutArchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }

    @NonNull
    public static LayoutArchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutArchToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.layout_arch_toolbar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutArchToolbarBinding bind(@NonNull View view) {
        return (LayoutArchToolbarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_arch_toolbar);
    }
}
