/*
 * Declares the base binding type for the pop_confirm layout; it exposes no views and passes each
 * argument on to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.pop_confirm. */
public abstract class PopConfirmBinding extends ViewDataBinding {

    protected PopConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
