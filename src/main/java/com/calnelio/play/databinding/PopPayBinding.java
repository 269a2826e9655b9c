/*
 * Declares the base binding for pop_pay, exposing the root ConstraintLayout, a RadioGroup with two
 * RadioButtons and a TextView as public final fields set once by the constructor.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.pop_pay. */
public abstract class PopPayBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout clRoot;
    @NonNull public final RadioGroup radioGroupPay;
    @NonNull public final RadioButton rtnAli;
    @NonNull public final RadioButton rtnWechat;
    @NonNull public final TextView tvPay;

    /**
     * Parameters follow the alphabetical field order, which differs from the slot order the
     * implementation's ID map uses, so callers must match views by name.
     */
    protected PopPayBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, RadioGroup radioGroupPay, RadioButton rtnAli, RadioButton rtnWechat, TextView tvPay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.radioGroupPay = radioGroupPay;
        this.rtnAli = rtnAli;
        this.rtnWechat = rtnWechat;
        this.tvPay = tvPay;
    }
}
