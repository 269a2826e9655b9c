/*
 * Declares the seven views of the blind box opening dialog, three images and four text views,
 * which a subclass finds and passes into the protected constructor. Beyond storing these
 * references, everything is forwarded to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.dialog_blind_box_opening. */
public abstract class DialogBlindBoxOpeningBinding extends ViewDataBinding {
    @NonNull public final ImageView ivClose;
    @NonNull public final ImageView ivDoAction;
    @NonNull public final ImageView ivGiftIcon;
    @NonNull public final TextView tvAutoClose;
    @NonNull public final TextView tvBlessingName;
    @NonNull public final TextView tvDoAction;
    @NonNull public final TextView tvTitle;

    /**
     * Parameters follow the field order, so the subclass must match them position by position.
     */
    protected DialogBlindBoxOpeningBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivDoAction, ImageView ivGiftIcon, TextView tvAutoClose, TextView tvBlessingName, TextView tvDoAction, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivDoAction = ivDoAction;
        this.ivGiftIcon = ivGiftIcon;
        this.tvAutoClose = tvAutoClose;
        this.tvBlessingName = tvBlessingName;
        this.tvDoAction = tvDoAction;
        this.tvTitle = tvTitle;
    }
}
