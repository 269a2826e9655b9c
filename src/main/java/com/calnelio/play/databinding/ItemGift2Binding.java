/*
 * Abstract base for the item_gift2 binding, exposing no views beyond what ViewDataBinding already
 * provides.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_gift2. */
public abstract class ItemGift2Binding extends ViewDataBinding {

    protected ItemGift2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
