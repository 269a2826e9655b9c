/*
 * Base binding type that exposes one ImageView, ivAlbum, to callers of the layout's binding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_photo_album. */
public abstract class ItemPhotoAlbumBinding extends ViewDataBinding {
    /**
     * Set once from the caller's mapped views and final, so it cannot be replaced after
     * construction.
     */
    @NonNull public final ImageView ivAlbum;

    protected ItemPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAlbum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAlbum = ivAlbum;
    }
}
