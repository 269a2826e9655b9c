/*
 * Abstract base for the activity_my_guard binding; it adds no fields and forwards its constructor
 * arguments to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_my_guard. */
public abstract class ActivityMyGuardBinding extends ViewDataBinding {

    protected ActivityMyGuardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
