/*
 * Carries no view fields; FragmentMineFemaleBindingImpl calls this constructor with a local field
 * count of 0, which reaches ViewDataBinding as is.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.fragment_mine_female. */
public abstract class FragmentMineFemaleBinding extends ViewDataBinding {

    protected FragmentMineFemaleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
