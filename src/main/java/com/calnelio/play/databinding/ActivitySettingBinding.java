/*
 * Declares typed references to the six views of the settings screen layout, which a subclass finds
 * and passes in through the protected constructor. The base ViewDataBinding keeps the binding
 * component, the root view and the number of observed local fields. This class only stores views
 * and adds no binding logic.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

/** Abstract binding for R.layout.activity_setting. */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull public final Button btnOutLogin;
    @NonNull public final RecyclerView rvSetting;
    @NonNull public final View spaceV;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final TextView tvPrivacy;
    @NonNull public final TextView tvServiceAgreement;

    /**
     * Each view argument is stored as given, with no lookup or null check here, so the subclass
     * must supply the views in exactly this parameter order.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOutLogin, RecyclerView rvSetting, View spaceV, MaterialToolbar toolbar, TextView tvPrivacy, TextView tvServiceAgreement) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOutLogin = btnOutLogin;
        this.rvSetting = rvSetting;
        this.spaceV = spaceV;
        this.toolbar = toolbar;
        this.tvPrivacy = tvPrivacy;
        this.tvServiceAgreement = tvServiceAgreement;
    }
}
