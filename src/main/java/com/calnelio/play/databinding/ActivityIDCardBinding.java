/*
 * Base binding for the ID card layout; it has no view fields and passes its arguments to
 * ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_i_d_card. */
public abstract class ActivityIDCardBinding extends ViewDataBinding {

    protected ActivityIDCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
