package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.item_photo_album.
 */
public abstract class ItemPhotoAlbumBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivAlbum;

    protected ItemPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAlbum) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivAlbum = ivAlbum;
    }

    @NonNull
    public static ItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_photo_album, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemPhotoAlbumBinding bind(@NonNull View view) {
        return (ItemPhotoAlbumBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_photo_album);
    }
}
