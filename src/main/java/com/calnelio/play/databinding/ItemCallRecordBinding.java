/*
 * Declares no view fields; ItemCallRecordBindingImpl passes a local field count of 0 through this
 * constructor to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_call_record. */
public abstract class ItemCallRecordBinding extends ViewDataBinding {

    protected ItemCallRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
