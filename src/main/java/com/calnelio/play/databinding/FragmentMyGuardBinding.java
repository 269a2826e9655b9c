/*
 * Declares no view fields; FragmentMyGuardBindingImpl passes a local field count of 0 through this
 * constructor to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.fragment_my_guard. */
public abstract class FragmentMyGuardBinding extends ViewDataBinding {

    protected FragmentMyGuardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
