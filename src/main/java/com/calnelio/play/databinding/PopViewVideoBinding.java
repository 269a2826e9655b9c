/*
 * Base type for the pop_view_video binding, with no view fields; its constructor only forwards to
 * ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.pop_view_video. */
public abstract class PopViewVideoBinding extends ViewDataBinding {

    protected PopViewVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
