/*
 * Abstract base for the item_one_key_call binding, with no view fields of its own beyond
 * ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_one_key_call. */
public abstract class ItemOneKeyCallBinding extends ViewDataBinding {

    protected ItemOneKeyCallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
