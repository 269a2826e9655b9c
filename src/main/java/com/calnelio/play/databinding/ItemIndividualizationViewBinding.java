/*
 * Abstract base for the item_individualization_view binding, exposing its status Switch as a
 * public final field.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.Switch;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_individualization_view. */
public abstract class ItemIndividualizationViewBinding extends ViewDataBinding {
    @NonNull public final Switch switchStatus;

    /**
     * Stores the Switch passed in by the subclass.
     */
    protected ItemIndividualizationViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch switchStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchStatus = switchStatus;
    }
}
