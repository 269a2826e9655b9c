/*
 * Declares the base binding type for the pop_privacy_agreement layout; it exposes no views and
 * passes every argument to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.pop_privacy_agreement. */
public abstract class PopPrivacyAgreementBinding extends ViewDataBinding {

    protected PopPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
