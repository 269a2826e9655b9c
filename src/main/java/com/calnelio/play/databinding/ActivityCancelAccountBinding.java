package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.activity_cancel_account.
 */
public abstract class ActivityCancelAccountBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbAgreement;

    @NonNull
    public final TextView tvAccountCancel;

    protected ActivityCancelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAgreement, TextView tvAccountCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreement = cbAgreement;
        this.tvAccountCancel = tvAccountCancel;
    }

    @NonNull
    public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCancelAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_cancel_account, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCancelAccountBinding bind(@NonNull View view) {
        return (ActivityCancelAccountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_cancel_account);
    }
}
