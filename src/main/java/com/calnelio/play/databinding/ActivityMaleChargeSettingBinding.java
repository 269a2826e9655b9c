/*
 * Abstract base for the activity_male_charge_setting binding; it declares no views and hands its
 * constructor arguments unchanged to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_male_charge_setting. */
public abstract class ActivityMaleChargeSettingBinding extends ViewDataBinding {

    protected ActivityMaleChargeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
