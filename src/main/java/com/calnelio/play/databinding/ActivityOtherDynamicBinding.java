/*
 * Base type for the activity_other_dynamic binding; it has no view fields and only passes its
 * constructor arguments to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_other_dynamic. */
public abstract class ActivityOtherDynamicBinding extends ViewDataBinding {

    protected ActivityOtherDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
