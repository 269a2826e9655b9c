/*
 * Base binding type for the guard invite dialog layout; it has no view fields, and its constructor
 * only forwards to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.dialog_guard_invite. */
public abstract class DialogGuardInviteBinding extends ViewDataBinding {

    protected DialogGuardInviteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
