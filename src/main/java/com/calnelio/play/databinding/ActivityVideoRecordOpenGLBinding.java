/*
 * Binds the OpenGL recording layout, whose root is a ConstraintLayout, to thirteen typed child
 * views. These include a GLSurfaceView, a record button view and a nested ConstraintLayout used
 * for loading. The inflate overloads inflate the layout and delegate to bind, which may also be
 * called directly. bind looks up each child by id in a fixed order. It constructs the binding only
 * when every view exists and otherwise throws naming the first missing id.
 */
package com.calnelio.play.databinding;

import android.opengl.GLSurfaceView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calnelio.play.R;
import com.calnelio.play.ui.mine.videomusic.RecordButtonVideoView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVideoRecordOpenGLBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; distinct from the loading field, which is a
   * ConstraintLayout child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final GLSurfaceView fuBaseGlSurface;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final RecordButtonVideoView ivRecordVideo;

  @NonNull
  public final ImageView ivVideoPic;

  /**
   * A child found by R.id.loading, not the root, even though both are ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout loading;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBtnHint;

  @NonNull
  public final TextView tvResetRecord;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUseVideo;

  /**
   * Declared as plain View, so any view class with id view18 satisfies the lookup.
   */
  @NonNull
  public final View view18;

  /**
   * Called only by bind after all thirteen lookups succeed, so none of the public fields can be
   * null.
   */
  private ActivityVideoRecordOpenGLBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull GLSurfaceView fuBaseGlSurface,
      @NonNull ImageView ivLoading, @NonNull ImageView ivPlayer,
      @NonNull RecordButtonVideoView ivRecordVideo, @NonNull ImageView ivVideoPic,
      @NonNull ConstraintLayout loading, @NonNull Toolbar toolbar, @NonNull TextView tvBtnHint,
      @NonNull TextView tvResetRecord, @NonNull TextView tvTitle, @NonNull TextView tvUseVideo,
      @NonNull View view18) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.fuBaseGlSurface = fuBaseGlSurface;
    this.ivLoading = ivLoading;
    this.ivPlayer = ivPlayer;
    this.ivRecordVideo = ivRecordVideo;
    this.ivVideoPic = ivVideoPic;
    this.loading = loading;
    this.toolbar = toolbar;
    this.tvBtnHint = tvBtnHint;
    this.tvResetRecord = tvResetRecord;
    this.tvTitle = tvTitle;
    this.tvUseVideo = tvUseVideo;
    this.view18 = view18;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoRecordOpenGLBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent; the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoRecordOpenGLBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the next step, with parent, when given, only supplying
    // layout params. attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_video_record_open_g_l, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoRecordOpenGLBinding bind(@NonNull View rootView) {
    int id;
    // Every step stores its id before searching, and the first null result breaks out with that id
    // still set. So with both toolbar and tv_title missing, only toolbar is reported because it is
    // looked up first.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.fu_base_gl_surface;
      GLSurfaceView fuBaseGlSurface = ViewBindings.findChildViewById(rootView, id);
      if (fuBaseGlSurface == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_record_video;
      RecordButtonVideoView ivRecordVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_pic;
      ImageView ivVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPic == null) {
        break missingId;
      }

      id = R.id.loading;
      ConstraintLayout loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_btn_hint;
      TextView tvBtnHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnHint == null) {
        break missingId;
      }

      id = R.id.tv_reset_record;
      TextView tvResetRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvResetRecord == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use_video;
      TextView tvUseVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvUseVideo == null) {
        break missingId;
      }

      id = R.id.view18;
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      // The root cast runs only after all children were found; a root of another type fails here
      // with ClassCastException.
      return new ActivityVideoRecordOpenGLBinding((ConstraintLayout) rootView, appbarLayout,
          fuBaseGlSurface, ivLoading, ivPlayer, ivRecordVideo, ivVideoPic, loading, toolbar,
          tvBtnHint, tvResetRecord, tvTitle, tvUseVideo, view18);
    }
    // Only reachable via a break; getResourceName turns the stored id into its resource name, so a
    // missing view18 gives a message ending in id/view18.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
