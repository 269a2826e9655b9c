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
 * Abstract binding for R.layout.pop_user_extra_reward.
 */
public abstract class PopUserExtraRewardBinding extends ViewDataBinding {

    protected PopUserExtraRewardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static PopUserExtraRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopUserExtraRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pop_user_extra_reward, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopUserExtraRewardBinding bind(@NonNull View view) {
        return (PopUserExtraRewardBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_user_extra_reward);
    }
}
