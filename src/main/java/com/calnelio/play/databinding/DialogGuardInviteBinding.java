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
 * Abstract binding for R.layout.dialog_guard_invite.
 */
public abstract class DialogGuardInviteBinding extends ViewDataBinding {

    protected DialogGuardInviteBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static DialogGuardInviteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogGuardInviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_guard_invite, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogGuardInviteBinding bind(@NonNull View view) {
        return (DialogGuardInviteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_guard_invite);
    }
}
