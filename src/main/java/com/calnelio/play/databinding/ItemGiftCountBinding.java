/*
 * Abstract base for the item_gift_count binding, holding the gift image, name and count views as
 * public final fields set once in the constructor.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_gift_count. */
public abstract class ItemGiftCountBinding extends ViewDataBinding {
    @NonNull public final ImageView ivGiftImg;
    @NonNull public final TextView tvGiftCount;
    @NonNull public final TextView tvGiftName;

    /**
     * Takes the three views in field order (image, count, then name), and subclasses must pass
     * them in exactly that order or the fields receive the wrong views.
     */
    protected ItemGiftCountBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivGiftImg, TextView tvGiftCount, TextView tvGiftName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivGiftImg = ivGiftImg;
        this.tvGiftCount = tvGiftCount;
        this.tvGiftName = tvGiftName;
    }
}
