/*
 * Declares the base binding type for the pop_open_permission_settings layout; it holds no view
 * fields and forwards its arguments to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.pop_open_permission_settings. */
public abstract class PopOpenPermissionSettingsBinding extends ViewDataBinding {

    protected PopOpenPermissionSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
