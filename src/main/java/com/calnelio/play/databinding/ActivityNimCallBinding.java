/*
 * Binds the activity_nim_call layout as a view binding. inflate inflates the layout, adds it to
 * the parent if asked, and hands the root to bind. bind looks up each required child by id and
 * returns a binding holding final references to all of them. If any lookup fails, bind throws a
 * NullPointerException naming the id that was not found. Two children, face_time_layout and
 * wait_answer_layout, are included layouts wrapped in their own binding classes, and frameLayout
 * is the root itself rather than a looked-up child. After construction the object holds only these
 * references and no other state.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.calnelio.play.R;
import com.calnelio.play.common.widget.IndexerView;
import com.calnelio.play.common.widget.banner.BannerView;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;


import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each public field is set once in bind, and callers reach the root through getRoot.
 */
public final class ActivityNimCallBinding implements ViewBinding {

  /**
   * This is the same object as frameLayout, because bind passes the cast root for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCallRecharge;

  /**
   * Holds the binding for the included layout, so views inside it are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final FaceTimeLayoutBinding faceTimeLayout;

  @NonNull
  public final FrameLayout flBlindBox;

  /**
   * Not found by id: bind assigns rootView cast to FrameLayout, so this equals getRoot().
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final IndexerView indexDot;

  @NonNull
  public final AppCompatImageView ivBlindBox;

  @NonNull
  public final AppCompatImageView ivGuard;

  @NonNull
  public final ImageView ivMinVideo;

  @NonNull
  public final SVGAImageView ivSvga;

  @NonNull
  public final LinearLayout llActivity;

  @NonNull
  public final LinearLayout llMinAuto;

  @NonNull
  public final Banner rvBanner;

  @NonNull
  public final AVChatSurfaceViewRenderer surfaceBigView;

  @NonNull
  public final LinearLayout surfaceSmallView;

  @NonNull
  public final SVGAImageView svgSendGift;

  @NonNull
  public final AppCompatTextView tvBlindBox;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvLastTimeTitle;

  @NonNull
  public final BannerView viewPagerPic;

  @NonNull
  public final View viewPicBg;

  /**
   * Like faceTimeLayout, this field holds the binding of an included layout rather than the bare
   * view.
   */
  @NonNull
  public final WaitAnswerLayoutBinding waitAnswerLayout;

  /**
   * The constructor is private, so only bind creates instances, and only after every lookup has
   * succeeded.
   */
  private ActivityNimCallBinding(@NonNull FrameLayout rootView, @NonNull Button btnCallRecharge,
      @NonNull FaceTimeLayoutBinding faceTimeLayout, @NonNull FrameLayout flBlindBox,
      @NonNull FrameLayout frameLayout, @NonNull IndexerView indexDot,
      @NonNull AppCompatImageView ivBlindBox, @NonNull AppCompatImageView ivGuard,
      @NonNull ImageView ivMinVideo, @NonNull SVGAImageView ivSvga,
      @NonNull LinearLayout llActivity, @NonNull LinearLayout llMinAuto, @NonNull Banner rvBanner,
      @NonNull AVChatSurfaceViewRenderer surfaceBigView, @NonNull LinearLayout surfaceSmallView,
      @NonNull SVGAImageView svgSendGift, @NonNull AppCompatTextView tvBlindBox,
      @NonNull TextView tvLastTime, @NonNull TextView tvLastTimeTitle,
      @NonNull BannerView viewPagerPic, @NonNull View viewPicBg,
      @NonNull WaitAnswerLayoutBinding waitAnswerLayout) {
    this.rootView = rootView;
    this.btnCallRecharge = btnCallRecharge;
    this.faceTimeLayout = faceTimeLayout;
    this.flBlindBox = flBlindBox;
    this.frameLayout = frameLayout;
    this.indexDot = indexDot;
    this.ivBlindBox = ivBlindBox;
    this.ivGuard = ivGuard;
    this.ivMinVideo = ivMinVideo;
    this.ivSvga = ivSvga;
    this.llActivity = llActivity;
    this.llMinAuto = llMinAuto;
    this.rvBanner = rvBanner;
    this.surfaceBigView = surfaceBigView;
    this.surfaceSmallView = surfaceSmallView;
    this.svgSendGift = svgSendGift;
    this.tvBlindBox = tvBlindBox;
    this.tvLastTime = tvLastTime;
    this.tvLastTimeTitle = tvLastTimeTitle;
    this.viewPagerPic = viewPagerPic;
    this.viewPicBg = viewPicBg;
    this.waitAnswerLayout = waitAnswerLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNimCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller is responsible for placing the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNimCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so inflate returns the
    // layout's own root for bind, while parent still supplies the layout params. An explicit
    // addView follows, which means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_nim_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNimCallBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break the error below can name exactly the
    // view that was missing.
    int id;
    // Every failed lookup breaks out of this labeled block to the throw at the end, and only a
    // fully successful pass returns from inside it.
    missingId: {
      id = R.id.btn_call_recharge;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches, which triggers the break.
      Button btnCallRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnCallRecharge == null) {
        break missingId;
      }

      id = R.id.face_time_layout;
      // The included root is fetched as a plain View because it is wrapped in
      // FaceTimeLayoutBinding next.
      View faceTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (faceTimeLayout == null) {
        break missingId;
      }
      // The field keeps FaceTimeLayoutBinding.bind's result for the included view, not the raw view.
      FaceTimeLayoutBinding binding_faceTimeLayout = FaceTimeLayoutBinding.bind(faceTimeLayout);

      id = R.id.fl_blind_box;
      FrameLayout flBlindBox = ViewBindings.findChildViewById(rootView, id);
      if (flBlindBox == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and the cast fails with ClassCastException if the
      // layout root is not a FrameLayout.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.index_dot;
      // Lookups run in field order, so when several views are missing, the first one in this
      // sequence decides the message.
      IndexerView indexDot = ViewBindings.findChildViewById(rootView, id);
      if (indexDot == null) {
        break missingId;
      }

      id = R.id.iv_blind_box;
      AppCompatImageView ivBlindBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBlindBox == null) {
        break missingId;
      }

      id = R.id.iv_guard;
      AppCompatImageView ivGuard = ViewBindings.findChildViewById(rootView, id);
      if (ivGuard == null) {
        break missingId;
      }

      id = R.id.iv_min_video;
      ImageView ivMinVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivMinVideo == null) {
        break missingId;
      }

      id = R.id.iv_svga;
      SVGAImageView ivSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivSvga == null) {
        break missingId;
      }

      id = R.id.ll_activity;
      LinearLayout llActivity = ViewBindings.findChildViewById(rootView, id);
      if (llActivity == null) {
        break missingId;
      }

      id = R.id.ll_min_auto;
      LinearLayout llMinAuto = ViewBindings.findChildViewById(rootView, id);
      if (llMinAuto == null) {
        break missingId;
      }

      id = R.id.rv_banner;
      Banner rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.surface_big_view;
      AVChatSurfaceViewRenderer surfaceBigView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceBigView == null) {
        break missingId;
      }

      id = R.id.surface_small_view;
      LinearLayout surfaceSmallView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceSmallView == null) {
        break missingId;
      }

      id = R.id.svg_send_gift;
      SVGAImageView svgSendGift = ViewBindings.findChildViewById(rootView, id);
      if (svgSendGift == null) {
        break missingId;
      }

      id = R.id.tv_blind_box;
      AppCompatTextView tvBlindBox = ViewBindings.findChildViewById(rootView, id);
      if (tvBlindBox == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_last_time_title;
      TextView tvLastTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimeTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_pic;
      BannerView viewPagerPic = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPic == null) {
        break missingId;
      }

      id = R.id.view_pic_bg;
      View viewPicBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPicBg == null) {
        break missingId;
      }

      id = R.id.wait_answer_layout;
      // The wait_answer_layout include is fetched as a plain View and then wrapped in its own
      // binding, just as face_time_layout was.
      View waitAnswerLayout = ViewBindings.findChildViewById(rootView, id);
      if (waitAnswerLayout == null) {
        break missingId;
      }
      // As with face_time_layout, the field keeps WaitAnswerLayoutBinding.bind's result, not the raw
      // view.
      WaitAnswerLayoutBinding binding_waitAnswerLayout = WaitAnswerLayoutBinding.bind(waitAnswerLayout);

      // The root is passed twice, first as rootView and again as frameLayout.
      return new ActivityNimCallBinding((FrameLayout) rootView, btnCallRecharge,
          binding_faceTimeLayout, flBlindBox, frameLayout, indexDot, ivBlindBox, ivGuard, ivMinVideo,
          ivSvga, llActivity, llMinAuto, rvBanner, surfaceBigView, surfaceSmallView, svgSendGift,
          tvBlindBox, tvLastTime, tvLastTimeTitle, viewPagerPic, viewPicBg,
          binding_waitAnswerLayout);
    }
    // getResourceName turns the id into its package:id/name form, so a missing iv_guard yields a
    // message ending in id/iv_guard.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns a partial binding: it either sets every field or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
