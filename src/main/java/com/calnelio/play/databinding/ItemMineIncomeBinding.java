/*
 * Abstract base for the item_mine_income binding, declaring no view fields beyond ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_mine_income. */
public abstract class ItemMineIncomeBinding extends ViewDataBinding {

    protected ItemMineIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
