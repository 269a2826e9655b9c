/*
 * Declares no view fields; ItemBackPacketBindingImpl passes a local field count of 0 through this
 * constructor to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_back_packet. */
public abstract class ItemBackPacketBinding extends ViewDataBinding {

    protected ItemBackPacketBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
