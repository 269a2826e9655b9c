package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.item_privacy_setting.
 */
public abstract class ItemPrivacySettingBinding extends ViewDataBinding {

    @NonNull
    public final Switch switchStatus;

    @NonNull
    public final TextView tvPrivacyName;

    @NonNull
    public final View viewLineBottom;

    protected ItemPrivacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch switchStatus, TextView tvPrivacyName, View viewLineBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchStatus = switchStatus;
        this.tvPrivacyName = tvPrivacyName;
        this.viewLineBottom = viewLineBottom;
    }

    @NonNull
    public static ItemPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPrivacySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_privacy_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPrivacySettingBinding bind(@NonNull View view) {
        return (ItemPrivacySettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_privacy_setting);
    }
}
