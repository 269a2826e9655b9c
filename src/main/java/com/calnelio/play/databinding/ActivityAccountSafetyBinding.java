package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.component.base.widget.SettingBar;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.activity_account_safety.
 */
public abstract class ActivityAccountSafetyBinding extends ViewDataBinding {

    @NonNull
    public final SettingBar settingCancelAccount;

    protected ActivityAccountSafetyBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingBar settingCancelAccount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingCancelAccount = settingCancelAccount;
    }

    @NonNull
    public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAccountSafetyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_account_safety, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityAccountSafetyBinding bind(@NonNull View view) {
        return (ActivityAccountSafetyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_account_safety);
    }
}
