/*
 * Base binding type for the who look layout; it holds no views, and its constructor only calls
 * ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_who_look. */
public abstract class ActivityWhoLookBinding extends ViewDataBinding {

    protected ActivityWhoLookBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
