/*
 * Base binding for the feedback layout; it holds no view fields and forwards construction to
 * ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_feed_back. */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {

    protected ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
