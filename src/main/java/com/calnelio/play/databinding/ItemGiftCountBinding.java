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
 * Abstract binding for R.layout.item_gift_count.
 */
public abstract class ItemGiftCountBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivGiftImg;

    @NonNull
    public final TextView tvGiftCount;

    @NonNull
    public final TextView tvGiftName;

    protected ItemGiftCountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGiftImg, TextView tvGiftCount, TextView tvGiftName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGiftImg = ivGiftImg;
        this.tvGiftCount = tvGiftCount;
        this.tvGiftName = tvGiftName;
    }

    @NonNull
    public static ItemGiftCountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGiftCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_gift_count, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemGiftCountBinding bind(@NonNull View view) {
        return (ItemGiftCountBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_gift_count);
    }
}
