/*
 * Base type for the system permission layout's binding; it exposes no view fields and only
 * forwards its constructor arguments to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_sys_permission. */
public abstract class ActivitySysPermissionBinding extends ViewDataBinding {

    protected ActivitySysPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
