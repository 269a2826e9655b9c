/*
 * Declares the base binding type for the pop_gift layout; it has no view fields and hands its
 * arguments to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.pop_gift. */
public abstract class PopGiftBinding extends ViewDataBinding {

    protected PopGiftBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
