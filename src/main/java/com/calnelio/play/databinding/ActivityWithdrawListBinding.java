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
 * Abstract binding for R.layout.activity_withdraw_list.
 */
public abstract class ActivityWithdrawListBinding extends ViewDataBinding {

    protected ActivityWithdrawListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityWithdrawListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWithdrawListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_withdraw_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityWithdrawListBinding bind(@NonNull View view) {
        return (ActivityWithdrawListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_withdraw_list);
    }
}
