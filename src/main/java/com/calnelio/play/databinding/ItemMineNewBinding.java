/*
 * Abstract base for the item_mine_new binding, forwarding its arguments unchanged to
 * ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_mine_new. */
public abstract class ItemMineNewBinding extends ViewDataBinding {

    protected ItemMineNewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
