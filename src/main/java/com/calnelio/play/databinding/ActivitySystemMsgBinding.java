/*
 * Base type for the system message layout's binding, holding no view references and passing its
 * arguments straight to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_system_msg. */
public abstract class ActivitySystemMsgBinding extends ViewDataBinding {

    protected ActivitySystemMsgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
