/*
 * Base binding for the black list layout; it has no view fields of its own and passes all
 * arguments to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_black_list. */
public abstract class ActivityBlackListBinding extends ViewDataBinding {

    protected ActivityBlackListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
