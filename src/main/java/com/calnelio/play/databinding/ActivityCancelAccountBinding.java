/*
 * Base binding for the cancel account layout; it exposes the agreement check box and the cancel
 * text view that the layout gives ids.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_cancel_account. */
public abstract class ActivityCancelAccountBinding extends ViewDataBinding {
    @NonNull public final CheckBox cbAgreement;
    @NonNull public final TextView tvAccountCancel;

    /**
     * The subclass finds both views and passes them in; _root and _localFieldCount go on to
     * ViewDataBinding.
     */
    protected ActivityCancelAccountBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbAgreement, TextView tvAccountCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbAgreement = cbAgreement;
        this.tvAccountCancel = tvAccountCancel;
    }
}
