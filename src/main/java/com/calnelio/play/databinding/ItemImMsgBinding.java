/*
 * Abstract base for the item_im_msg binding, adding nothing beyond the ViewDataBinding
 * constructor.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_im_msg. */
public abstract class ItemImMsgBinding extends ViewDataBinding {

    protected ItemImMsgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
