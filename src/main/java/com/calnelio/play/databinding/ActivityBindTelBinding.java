/*
 * Base binding for the bind-tel layout; it holds no view fields and forwards construction to
 * ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_bind_tel. */
public abstract class ActivityBindTelBinding extends ViewDataBinding {

    protected ActivityBindTelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
