/*
 * Base type for the activity_publish_dynamic binding; it declares no view fields and just forwards
 * its constructor arguments to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_publish_dynamic. */
public abstract class ActivityPublishDynamicBinding extends ViewDataBinding {

    protected ActivityPublishDynamicBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
