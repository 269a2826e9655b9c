/*
 * Abstract base for the item_guard_empty_view binding, declaring no views or variables of its own.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_guard_empty_view. */
public abstract class ItemGuardEmptyViewBinding extends ViewDataBinding {

    protected ItemGuardEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
