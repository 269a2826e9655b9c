package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Abstract binding for R.layout.activity_open_close_youth.
 */
public abstract class ActivityOpenCloseYouthBinding extends ViewDataBinding {

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvHeadTip;

    @NonNull
    public final TextView tvOpen;

    protected ActivityOpenCloseYouthBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar toolbar, TextView tvHeadTip, TextView tvOpen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvHeadTip = tvHeadTip;
        this.tvOpen = tvOpen;
    }

    @NonNull
    public static ActivityOpenCloseYouthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityOpenCloseYouthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_open_close_youth, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOpenCloseYouthBinding bind(@NonNull View view) {
        return (ActivityOpenCloseYouthBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_open_close_youth);
    }
}
