package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calnelio.play.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Abstract binding for R.layout.activity_setting.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {

    @NonNull
    public final Button btnOutLogin;

    @NonNull
    public final RecyclerView rvSetting;

    @NonNull
    public final View spaceV;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final TextView tvPrivacy;

    @NonNull
    public final TextView tvServiceAgreement;

    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOutLogin, RecyclerView rvSetting, View spaceV, MaterialToolbar toolbar, TextView tvPrivacy, TextView tvServiceAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOutLogin = btnOutLogin;
        this.rvSetting = rvSetting;
        this.spaceV = spaceV;
        this.toolbar = toolbar;
        this.tvPrivacy = tvPrivacy;
        this.tvServiceAgreement = tvServiceAgreement;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding bind(@NonNull View view) {
        return (ActivitySettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_setting);
    }
}
