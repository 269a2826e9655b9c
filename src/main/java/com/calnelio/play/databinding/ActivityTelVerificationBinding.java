/*
 * Base binding type for the tel verification layout; it declares no views and hands its three
 * constructor arguments to ViewDataBinding unchanged.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_tel_verification. */
public abstract class ActivityTelVerificationBinding extends ViewDataBinding {

    protected ActivityTelVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
