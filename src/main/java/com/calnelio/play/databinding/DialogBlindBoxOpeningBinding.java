package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.dialog_blind_box_opening.
 */
public abstract class DialogBlindBoxOpeningBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivDoAction;

    @NonNull
    public final ImageView ivGiftIcon;

    @NonNull
    public final TextView tvAutoClose;

    @NonNull
    public final TextView tvBlessingName;

    @NonNull
    public final TextView tvDoAction;

    @NonNull
    public final TextView tvTitle;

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

    @NonNull
    public static DialogBlindBoxOpeningBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBlindBoxOpeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_blind_box_opening, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogBlindBoxOpeningBinding bind(@NonNull View view) {
        return (DialogBlindBoxOpeningBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_blind_box_opening);
    }
}
