package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.activity_privacy.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvPrivacy;

    protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPrivacy = rvPrivacy;
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_privacy, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPrivacyBinding bind(@NonNull View view) {
        return (ActivityPrivacyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_privacy);
    }
}
