/*
 * Base binding type that holds four views of a tag item: a ConstraintLayout, an ImageView and two
 * TextViews. The subclass passes them in after mapping the layout.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_user_tag. */
public abstract class ItemUserTagBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout clItem;
    @NonNull public final ImageView ivTag;
    @NonNull public final TextView tvContent;
    @NonNull public final TextView tvTitle;

    /**
     * Parameters are in alphabetical field-name order, not layout order. Since tvContent and
     * tvTitle are both TextViews, a swapped argument would still compile.
     */
    protected ItemUserTagBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clItem, ImageView ivTag, TextView tvContent, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clItem = clItem;
        this.ivTag = ivTag;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }
}
