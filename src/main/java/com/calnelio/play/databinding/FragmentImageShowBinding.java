/*
 * Binds the fragment_image_show layout, a FrameLayout root holding an ImageView, a PhotoView and a
 * ContentLoadingProgressBar, to typed final fields. inflate inflates the layout and passes the
 * root to bind. bind looks up the three ids in order and builds the instance through the private
 * constructor, or it throws a NullPointerException naming the first id it cannot find.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;

import com.calnelio.play.R;
import com.calnelio.play.common.widget.photoview.PhotoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentImageShowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * Typed as the project's PhotoView, so the layout must declare that class at iv_show or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoView ivShow;

  @NonNull
  public final ContentLoadingProgressBar vProgress;

  private FragmentImageShowBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivImage,
      @NonNull PhotoView ivShow, @NonNull ContentLoadingProgressBar vProgress) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivShow = ivShow;
    this.vProgress = vProgress;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView fails.
   */
  @NonNull
  public static FragmentImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_image_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageShowBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_show;
      PhotoView ivShow = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (ivShow == null) {
        break missingId;
      }

      id = R.id.v_progress;
      ContentLoadingProgressBar vProgress = (ContentLoadingProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (vProgress == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root must be a FrameLayout for this
      // cast.
      return new FragmentImageShowBinding((FrameLayout) rootView, ivImage, ivShow, vProgress);
    }
    // Example: if v_progress is missing, the first two lookups pass, id still holds
    // R.id.v_progress, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
