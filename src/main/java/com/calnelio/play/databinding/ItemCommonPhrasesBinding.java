/*
 * Carries no view fields; ItemCommonPhrasesBindingImpl calls this constructor with a local field
 * count of 0, which is forwarded to ViewDataBinding unchanged.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_common_phrases. */
public abstract class ItemCommonPhrasesBinding extends ViewDataBinding {

    protected ItemCommonPhrasesBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
