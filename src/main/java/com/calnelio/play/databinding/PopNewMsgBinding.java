/*
 * Declares the base binding for pop_new_msg, holding the root ConstraintLayout, a user icon
 * ImageView and three TextViews as public final fields that the constructor assigns once.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.pop_new_msg. */
public abstract class PopNewMsgBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout clRoot;
    @NonNull public final ImageView ivUserIcon;
    @NonNull public final TextView tvMsg;
    @NonNull public final TextView tvReply;
    @NonNull public final TextView tvUsername;

    /**
     * Parameters follow the field order, which is alphabetical, not the slot order that the
     * implementation's ID map assigns.
     */
    protected PopNewMsgBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, ImageView ivUserIcon, TextView tvMsg, TextView tvReply, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.ivUserIcon = ivUserIcon;
        this.tvMsg = tvMsg;
        this.tvReply = tvReply;
        this.tvUsername = tvUsername;
    }
}
