/*
 * Declares no view fields; FragmentRechargeBindingImpl passes a local field count of 0 through
 * this constructor to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.fragment_recharge. */
public abstract class FragmentRechargeBinding extends ViewDataBinding {

    protected FragmentRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
