/*
 * Base binding for the backpack layout; it exposes no views beyond the root and passes
 * construction straight to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_backpack. */
public abstract class ActivityBackpackBinding extends ViewDataBinding {

    protected ActivityBackpackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
