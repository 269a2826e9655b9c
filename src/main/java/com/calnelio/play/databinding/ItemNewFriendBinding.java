/*
 * Abstract base for the item_new_friend binding, exposing two buttons, the user icon and two text
 * views as public final fields set once.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_new_friend. */
public abstract class ItemNewFriendBinding extends ViewDataBinding {
    @NonNull public final Button btnAccept;
    @NonNull public final Button btnRefuse;
    @NonNull public final ImageView ivUserIcon;
    @NonNull public final TextView tvGiftName;
    @NonNull public final TextView tvUserName;

    /**
     * Takes the five views in alphabetical field order (accept, refuse, icon, gift name, user
     * name), and subclasses must follow that order.
     */
    protected ItemNewFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAccept, Button btnRefuse, ImageView ivUserIcon, TextView tvGiftName, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnAccept = btnAccept;
        this.btnRefuse = btnRefuse;
        this.ivUserIcon = ivUserIcon;
        this.tvGiftName = tvGiftName;
        this.tvUserName = tvUserName;
    }
}
