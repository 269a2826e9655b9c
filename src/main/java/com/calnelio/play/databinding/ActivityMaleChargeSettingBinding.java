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
 * Abstract binding for R.layout.activity_male_charge_setting.
 */
public abstract class ActivityMaleChargeSettingBinding extends ViewDataBinding {

    protected ActivityMaleChargeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityMaleChargeSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMaleChargeSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_male_charge_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMaleChargeSettingBinding bind(@NonNull View view) {
        return (ActivityMaleChargeSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_male_charge_setting);
    }
}
