/*
 * Base binding type that holds a Switch, a TextView and a plain View from one row layout. The
 * subclass finds those views and passes them, with the observed-field count, into the constructor.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_privacy_setting. */
public abstract class ItemPrivacySettingBinding extends ViewDataBinding {
    @NonNull public final Switch switchStatus;
    @NonNull public final TextView tvPrivacyName;
    @NonNull public final View viewLineBottom;

    /**
     * Parameters are in alphabetical order of the field names, not in layout order, so each view
     * must be passed in its matching position.
     */
    protected ItemPrivacySettingBinding(Object _bindingComponent, View _root, int _localFieldCount, Switch switchStatus, TextView tvPrivacyName, View viewLineBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchStatus = switchStatus;
        this.tvPrivacyName = tvPrivacyName;
        this.viewLineBottom = viewLineBottom;
    }
}
