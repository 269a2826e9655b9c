/*
 * Declares the base binding type for the pop_bottom_option layout; it holds no view references and
 * forwards all arguments to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.pop_bottom_option. */
public abstract class PopBottomOptionBinding extends ViewDataBinding {

    protected PopBottomOptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
