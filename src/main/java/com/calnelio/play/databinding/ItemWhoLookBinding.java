/*
 * Declares the base binding type for the item_who_look layout; it exposes no view fields and
 * forwards every argument to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_who_look. */
public abstract class ItemWhoLookBinding extends ViewDataBinding {

    protected ItemWhoLookBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
