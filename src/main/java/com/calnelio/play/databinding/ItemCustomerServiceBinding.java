/*
 * Carries no view fields; ItemCustomerServiceBindingImpl calls this constructor with a local field
 * count of 0, which reaches ViewDataBinding as is.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_customer_service. */
public abstract class ItemCustomerServiceBinding extends ViewDataBinding {

    protected ItemCustomerServiceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
