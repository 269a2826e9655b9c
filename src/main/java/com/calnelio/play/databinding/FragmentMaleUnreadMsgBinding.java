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
 * Abstract binding for R.layout.fragment_male_unread_msg.
 */
public abstract class FragmentMaleUnreadMsgBinding extends ViewDataBinding {

    protected FragmentMaleUnreadMsgBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentMaleUnreadMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMaleUnreadMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_male_unread_msg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMaleUnreadMsgBinding bind(@NonNull View view) {
        return (FragmentMaleUnreadMsgBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_male_unread_msg);
    }
}
