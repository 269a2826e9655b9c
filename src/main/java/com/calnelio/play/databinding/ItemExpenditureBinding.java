/*
 * Abstract base for the item_expenditure binding; it adds no view fields and passes its three
 * arguments straight to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_expenditure. */
public abstract class ItemExpenditureBinding extends ViewDataBinding {

    protected ItemExpenditureBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
