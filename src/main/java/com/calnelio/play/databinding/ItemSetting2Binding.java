/*
 * Holds no view references and only passes the binding component, root view and observed-field
 * count up to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_setting2. */
public abstract class ItemSetting2Binding extends ViewDataBinding {

    protected ItemSetting2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
