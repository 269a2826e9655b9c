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
 * Abstract binding for R.layout.item_setting2.
 */
public abstract class ItemSetting2Binding extends ViewDataBinding {

    protected ItemSetting2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemSetting2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSetting2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_setting2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSetting2Binding bind(@NonNull View view) {
        return (ItemSetting2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_setting2);
    }
}
