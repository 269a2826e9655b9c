/*
 * Base type for the activity_recharge_order binding; it holds no view fields and passes its
 * constructor arguments straight to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_recharge_order. */
public abstract class ActivityRechargeOrderBinding extends ViewDataBinding {

    protected ActivityRechargeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
