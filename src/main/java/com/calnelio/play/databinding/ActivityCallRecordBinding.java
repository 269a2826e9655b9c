/*
 * Base binding for the call record layout; it exposes no views and hands its arguments to
 * ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_call_record. */
public abstract class ActivityCallRecordBinding extends ViewDataBinding {

    protected ActivityCallRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
