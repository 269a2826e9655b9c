/*
 * Base binding type for the back pack fragment layout, with no view fields and a constructor that
 * only forwards to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.fragment_back_pack. */
public abstract class FragmentBackPackBinding extends ViewDataBinding {

    protected FragmentBackPackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
