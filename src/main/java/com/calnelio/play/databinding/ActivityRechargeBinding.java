/*
 * Base type for the activity_recharge binding; it exposes no views and only hands its constructor
 * arguments to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_recharge. */
public abstract class ActivityRechargeBinding extends ViewDataBinding {

    protected ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
