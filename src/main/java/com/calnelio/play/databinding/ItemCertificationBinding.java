/*
 * Carries no view fields; ItemCertificationBindingImpl calls this constructor with a local field
 * count of 0, which is forwarded to ViewDataBinding unchanged.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_certification. */
public abstract class ItemCertificationBinding extends ViewDataBinding {

    protected ItemCertificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
