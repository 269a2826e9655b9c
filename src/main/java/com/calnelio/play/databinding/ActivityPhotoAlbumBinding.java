package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calnelio.play.R;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Abstract binding for R.layout.activity_photo_album.
 */
public abstract class ActivityPhotoAlbumBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvAlbum;

    @NonNull
    public final MaterialToolbar toolbar;

    protected ActivityPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvAlbum, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAlbum = rvAlbum;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPhotoAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_photo_album, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPhotoAlbumBinding bind(@NonNull View view) {
        return (ActivityPhotoAlbumBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_photo_album);
    }
}
