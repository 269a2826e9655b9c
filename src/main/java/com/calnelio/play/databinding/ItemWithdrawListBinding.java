/*
 * Declares the base binding type for the item_withdraw_list layout; it holds no view references
 * and hands every argument to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_withdraw_list. */
public abstract class ItemWithdrawListBinding extends ViewDataBinding {

    protected ItemWithdrawListBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
