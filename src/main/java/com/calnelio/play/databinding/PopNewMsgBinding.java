package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.pop_new_msg.
 */
public abstract class PopNewMsgBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivUserIcon;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvReply;

    @NonNull
    public final TextView tvUsername;

    protected PopNewMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, ImageView ivUserIcon, TextView tvMsg, TextView tvReply, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivUserIcon = ivUserIcon;
        this.tvMsg = tvMsg;
        this.tvReply = tvReply;
        this.tvUsername = tvUsername;
    }

    @NonNull
    public static PopNewMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopNewMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pop_new_msg, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopNewMsgBinding bind(@NonNull View view) {
        return (PopNewMsgBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_new_msg);
    }
}
