package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.pop_privacy_agreement.
 */
public abstract class PopPrivacyAgreementBinding extends ViewDataBinding {

    protected PopPrivacyAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PopPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopPrivacyAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pop_privacy_agreement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopPrivacyAgreementBinding bind(@NonNull View view) {
        return (PopPrivacyAgreementBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_privacy_agreement);
    }
}
