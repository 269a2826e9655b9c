/*
 * Binds the popup layout, whose root is a ConstraintLayout, to ten typed child-view fields. The
 * two inflate overloads inflate the layout and pass the root to bind, and bind can also be called
 * directly on an existing root. bind finds each child by id in a fixed order and returns a binding
 * only when all of them exist. The first missing id stops the search and becomes the message of a
 * NullPointerException.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnelio.play.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVideoMusicPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SurfaceView exoView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivVideoPic;

  @NonNull
  public final LinearLayout llCallVideo;

  @NonNull
  public final LinearLayout llContainerBottom;

  @NonNull
  public final TextView tvChat;

  @NonNull
  public final TextView tvGenderAge;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToChat;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this, after all ten lookups have succeeded, so every public field is non-null
   * once the object exists.
   */
  private ActivityVideoMusicPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull SurfaceView exoView, @NonNull ImageView ivClose, @NonNull ImageView ivVideoPic,
      @NonNull LinearLayout llCallVideo, @NonNull LinearLayout llContainerBottom,
      @NonNull TextView tvChat, @NonNull TextView tvGenderAge, @NonNull TextView tvTime,
      @NonNull TextView tvToChat, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.exoView = exoView;
    this.ivClose = ivClose;
    this.ivVideoPic = ivVideoPic;
    this.llCallVideo = llCallVideo;
    this.llContainerBottom = llContainerBottom;
    this.tvChat = tvChat;
    this.tvGenderAge = tvGenderAge;
    this.tvTime = tvTime;
    this.tvToChat = tvToChat;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMusicPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is neither attached nor given
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMusicPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent, when given, only supplies layout params.
    // With attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_music_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMusicPopupBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so breaking out of this block carries the
    // failing id to the error path below.
    missingId: {
      id = R.id.exoView;
      SurfaceView exoView = ViewBindings.findChildViewById(rootView, id);
      if (exoView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_video_pic;
      ImageView ivVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPic == null) {
        break missingId;
      }

      id = R.id.ll_call_video;
      LinearLayout llCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (llCallVideo == null) {
        break missingId;
      }

      id = R.id.ll_container_bottom;
      LinearLayout llContainerBottom = ViewBindings.findChildViewById(rootView, id);
      if (llContainerBottom == null) {
        break missingId;
      }

      id = R.id.tv_chat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tv_gender_age;
      TextView tvGenderAge = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderAge == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_to_chat;
      TextView tvToChat = ViewBindings.findChildViewById(rootView, id);
      if (tvToChat == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast happens only after every child was found, so a root of another type fails with
      // ClassCastException and not with the missing-view message.
      return new ActivityVideoMusicPopupBinding((ConstraintLayout) rootView, exoView, ivClose,
          ivVideoPic, llCallVideo, llContainerBottom, tvChat, tvGenderAge, tvTime, tvToChat,
          tvUserName);
    }
    // Only a break reaches this point. The message names the resource, for example the entry
    // ending in id/tv_user_name when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
