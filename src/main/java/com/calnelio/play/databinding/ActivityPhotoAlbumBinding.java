/*
 * Exposes the RecyclerView and MaterialToolbar of the activity_photo_album layout as final fields,
 * filled once by the protected constructor. Its arguments come in field-name order, with rvAlbum
 * before toolbar.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;

/** Abstract binding for R.layout.activity_photo_album. */
public abstract class ActivityPhotoAlbumBinding extends ViewDataBinding {
    @NonNull public final RecyclerView rvAlbum;
    @NonNull public final MaterialToolbar toolbar;

    protected ActivityPhotoAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvAlbum, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAlbum = rvAlbum;
        this.toolbar = toolbar;
    }
}
