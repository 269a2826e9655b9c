/*
 * Binds the video-music screen layout, whose root is a MotionLayout, to typed fields, one per
 * required child view. Callers either inflate the layout through one of the two inflate overloads
 * or hand an already inflated root to bind. Both paths end in bind, which looks up every child by
 * resource id in a fixed order. It builds the binding only when all lookups succeed. Otherwise it
 * throws with the name of the first id it could not find.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnelio.play.R;
import com.calnelio.play.common.widget.RadiusImageView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVideoMusicBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; bind stores the same object here
   * and in motionlayout.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final Button btnRecord;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final SurfaceView exoView;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivPlayer;

  @NonNull
  public final RadiusImageView ivVideoPic;

  /**
   * Not looked up by id: bind casts the root itself into this field, so motionlayout and getRoot()
   * refer to one view.
   */
  @NonNull
  public final MotionLayout motionlayout;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUse;

  private ActivityVideoMusicBinding(@NonNull MotionLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull Button btnRecord,
      @NonNull ConstraintLayout constraint, @NonNull SurfaceView exoView,
      @NonNull ImageView imageView5, @NonNull ImageView ivPlayer,
      @NonNull RadiusImageView ivVideoPic, @NonNull MotionLayout motionlayout,
      @NonNull NestedScrollView nestedScrollView, @NonNull Toolbar toolbar, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusTitle, @NonNull TextView tvTitle, @NonNull TextView tvUse) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.btnRecord = btnRecord;
    this.constraint = constraint;
    this.exoView = exoView;
    this.imageView5 = imageView5;
    this.ivPlayer = ivPlayer;
    this.ivVideoPic = ivVideoPic;
    this.motionlayout = motionlayout;
    this.nestedScrollView = nestedScrollView;
    this.toolbar = toolbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvStatus = tvStatus;
    this.tvStatusTitle = tvStatusTitle;
    this.tvTitle = tvTitle;
    this.tvUse = tvUse;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoMusicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build layout params; attaching happens in
    // the next step instead. If attachToParent is true while parent is null, the addView call
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_video_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoMusicBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the view that
    // was not found. Because the lookups stop at the first miss, only the earliest missing id in
    // this order is reported.
    missingId: {
      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.btn_record;
      Button btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.exoView;
      SurfaceView exoView = ViewBindings.findChildViewById(rootView, id);
      if (exoView == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_player;
      ImageView ivPlayer = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayer == null) {
        break missingId;
      }

      id = R.id.iv_video_pic;
      RadiusImageView ivVideoPic = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPic == null) {
        break missingId;
      }

      // Runs after the first seven lookups succeed; a root that is not a MotionLayout fails here
      // with ClassCastException rather than the missing-view error.
      MotionLayout motionlayout = (MotionLayout) rootView;

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_title;
      TextView tvStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_use;
      TextView tvUse = ViewBindings.findChildViewById(rootView, id);
      if (tvUse == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, giving the same instance as
      // motionlayout.
      return new ActivityVideoMusicBinding((MotionLayout) rootView, appbarLayout, btnRecord,
          constraint, exoView, imageView5, ivPlayer, ivVideoPic, motionlayout, nestedScrollView,
          toolbar, tv1, tv2, tv3, tvStatus, tvStatusTitle, tvTitle, tvUse);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // "package:id/name" form, so a missing tv_use yields "Missing required view with ID: "
    // followed by that name ending in id/tv_use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
