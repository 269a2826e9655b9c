/*
 * Declares the base binding type for the pop_recharge layout; it has no view references and
 * forwards all arguments to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.pop_recharge. */
public abstract class PopRechargeBinding extends ViewDataBinding {

    protected PopRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
