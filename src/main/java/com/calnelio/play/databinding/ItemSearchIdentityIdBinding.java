/*
 * Base binding type that holds one ImageView and two TextViews from a search result row. The
 * subclass supplies them after mapping the layout.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_search_identity_id. */
public abstract class ItemSearchIdentityIdBinding extends ViewDataBinding {
    @NonNull public final ImageView ivHead;
    @NonNull public final TextView tvToChat;
    @NonNull public final TextView tvUsername;

    /**
     * Parameters follow alphabetical field-name order (ivHead, tvToChat, tvUsername), which need
     * not match the order of ids in the layout.
     */
    protected ItemSearchIdentityIdBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHead, TextView tvToChat, TextView tvUsername) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.tvToChat = tvToChat;
        this.tvUsername = tvUsername;
    }
}
