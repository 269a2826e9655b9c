package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.item_individualization_view.
 */
public abstract class ItemIndividualizationViewBinding extends ViewDataBinding {

    @NonNull
    public final Switch switchStatus;

    protected ItemIndividualizationViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch switchStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchStatus = switchStatus;
    }

    @NonNull
    public static ItemIndividualizationViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIndividualizationViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_individualization_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemIndividualizationViewBinding bind(@NonNull View view) {
        return (ItemIndividualizationViewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_individualization_view);
    }
}
