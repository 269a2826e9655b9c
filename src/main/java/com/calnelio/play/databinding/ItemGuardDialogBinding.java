/*
 * Abstract base for the item_guard_dialog binding, forwarding its arguments unchanged to
 * ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_guard_dialog. */
public abstract class ItemGuardDialogBinding extends ViewDataBinding {

    protected ItemGuardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
