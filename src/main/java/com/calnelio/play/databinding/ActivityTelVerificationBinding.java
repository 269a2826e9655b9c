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
 * Abstract binding for R.layout.activity_tel_verification.
 */
public abstract class ActivityTelVerificationBinding extends ViewDataBinding {

    protected ActivityTelVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityTelVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTelVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_tel_verification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTelVerificationBinding bind(@NonNull View view) {
        return (ActivityTelVerificationBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_tel_verification);
    }
}
