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
 * Abstract binding for R.layout.activity_permissions.
 */
public abstract class ActivityPermissionsBinding extends ViewDataBinding {

    @NonNull
    public final SettingBar settingBarAppPermissionsDesc;

    @NonNull
    public final SettingBar settingBarNotify;

    @NonNull
    public final SettingBar settingBarSystemAuthority;

    @NonNull
    public final SettingBar settingBarThirdPartySdk;

    protected ActivityPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount, SettingBar settingBarAppPermissionsDesc, SettingBar settingBarNotify, SettingBar settingBarSystemAuthority, SettingBar settingBarThirdPartySdk) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingBarAppPermissionsDesc = settingBarAppPermissionsDesc;
        this.settingBarNotify = settingBarNotify;
        this.settingBarSystemAuthority = settingBarSystemAuthority;
        this.settingBarThirdPartySdk = settingBarThirdPartySdk;
    }

    @NonNull
    public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_permissions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPermissionsBinding bind(@NonNull View view) {
        return (ActivityPermissionsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_permissions);
    }
}
