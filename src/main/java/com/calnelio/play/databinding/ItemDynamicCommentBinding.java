/*
 * Declares no view fields; the protected constructor hands the binding component, root view and
 * local field count to ViewDataBinding unchanged.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_dynamic_comment. */
public abstract class ItemDynamicCommentBinding extends ViewDataBinding {

    protected ItemDynamicCommentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
