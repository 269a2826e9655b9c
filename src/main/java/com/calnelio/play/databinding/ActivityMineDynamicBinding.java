/*
 * Abstract base for the activity_mine_dynamic binding; it has no view fields, and the constructor
 * only forwards its arguments to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_mine_dynamic. */
public abstract class ActivityMineDynamicBinding extends ViewDataBinding {

    protected ActivityMineDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
