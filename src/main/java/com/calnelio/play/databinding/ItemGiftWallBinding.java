/*
 * Abstract base for the item_gift_wall binding, with no view fields of its own beyond
 * ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_gift_wall. */
public abstract class ItemGiftWallBinding extends ViewDataBinding {

    protected ItemGiftWallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
