/*
 * Binds the recording layout, whose root is a ConstraintLayout, to its five required child views,
 * including a camera PreviewView. The inflate overloads inflate the layout and delegate to bind.
 * bind resolves the children by id in order and fails fast with the first id it cannot find.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnelio.play.R;
import com.calnelio.play.ui.mine.videomusic.RecordButtonVideoView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVideoMusicRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecordButtonVideoView ivRecordVideo;

  @NonNull
  public final TextView tvBtnHint;

  @NonNull
  public final TextView tvPhoto;

  /**
   * Typed only as View, so the lookup for R.id.view succeeds for a child of any view class
   * carrying that id.
   */
  @NonNull
  public final View view;

  @NonNull
  public final PreviewView viewCamera;

  /**
   * Reached only from bind once all five lookups returned non-null.
   */
  private ActivityVideoMusicRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecordButtonVideoView ivRecordVideo, @NonNull TextView tvBtnHint,
      @NonNull TextView tvPhoto, @NonNull View view, @NonNull PreviewView viewCamera) {
    this.rootView = rootView;
    this.ivRecordVideo = ivRecordVideo;
    this.tvBtnHint = tvBtnHint;
    this.tvPhoto = tvPhoto;
    this.view = view;
    this.viewCamera = viewCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMusicRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMusicRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attachment happens in one place; a true attachToParent
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_video_music_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMusicRecordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and id tracks the current one, so a break reports exactly
    // the first child absent from the root.
    missingId: {
      id = R.id.iv_record_video;
      RecordButtonVideoView ivRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordVideo == null) {
        break missingId;
      }

      id = R.id.tv_btn_hint;
      TextView tvBtnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnHint == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_camera;
      PreviewView viewCamera = ViewBindings.findChildViewById(rootView, id);
      if (viewCamera == null) {
        break missingId;
      }

      return new ActivityVideoMusicRecordBinding((ConstraintLayout) rootView, ivRecordVideo,
          tvBtnHint, tvPhoto, view, viewCamera);
    }
    // Converts the remaining id to its resource name; for example, a layout lacking view_camera
    // fails with a message ending in id/view_camera.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
