/*
 * Abstract base for the activity_income_list binding; it holds no view fields and only passes the
 * component, root and observed-field count up to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_income_list. */
public abstract class ActivityIncomeListBinding extends ViewDataBinding {

    protected ActivityIncomeListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
