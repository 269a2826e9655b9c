/*
 * Connects UserInfoActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's field, and for nine clickable views it also installs a listener that
 * forwards the click to the activity's single onClick. References to those nine views are kept
 * here so unbind can detach their listeners after nulling every activity field. Binding with only
 * the activity uses its window's decor view as the root, so the content view must already be set;
 * unbind may run at most once.
 */
package com.calnelio.play.ui.home.userinfo;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.google.android.material.appbar.AppBarLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.youth.banner.Banner;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private UserInfoActivity target;

  /**
   * Raw View handles for the clickable views are kept apart from the activity's typed fields.
   * unbind nulls the activity fields first and still needs these handles to remove the listeners.
   */
  private View llAudioView;

  private View tvFollowView;

  private View ivUserIconView;

  private View ivGuardAngelView;

  private View btnToImView;

  private View llCallVideoView;

  private View tvCallVideoView;

  private View ivLockVideoView;

  private View llWxView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // The decor view spans the whole window, so ids are searched across everything setContentView
    // placed.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view from lookup through cast, storing
    // and listener setup.
    View view;
    // Each lookup throws IllegalStateException with the quoted field description when the id is
    // missing or, for the AsType form, the view has another class. For example, mBannerView is
    // bound from the id iv_user_image and must be a Banner.
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'mBannerView'", Banner.class);
    target.rv_snatch = Utils.findRequiredViewAsType(source, R.id.rv_snatch, "field 'rv_snatch'", RecyclerView.class);
    target.tvAudioPlayer = Utils.findRequiredViewAsType(source, R.id.tv_audio_player, "field 'tvAudioPlayer'", TextView.class);
    // Clickable views are found untyped and then cast with castView, so the same object is saved
    // both as a raw View for unbind and as a typed field on the activity.
    view = Utils.findRequiredView(source, R.id.ll_audio, "field 'llAudio' and method 'onClick'");
    target.llAudio = Utils.castView(view, R.id.ll_audio, "field 'llAudio'", LinearLayout.class);
    llAudioView = view;
    // ButterKnife's DebouncingOnClickListener ignores repeated clicks until the previous one has
    // been handled, then calls doClick. Every listener here passes the clicked view to
    // target.onClick, so the activity must tell the nine views apart by view or id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserStatus = Utils.findRequiredViewAsType(source, R.id.tv_user_status, "field 'tvUserStatus'", TextView.class);
    target.tv_user_ver = Utils.findRequiredViewAsType(source, R.id.tv_user_ver, "field 'tv_user_ver'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onClick'");
    target.tvFollow = Utils.castView(view, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    tvFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_user_icon, "field 'ivUserIcon' and method 'onClick'");
    target.ivUserIcon = Utils.castView(view, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    ivUserIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_guard_angel, "field 'ivGuardAngel' and method 'onClick'");
    target.ivGuardAngel = Utils.castView(view, R.id.iv_guard_angel, "field 'ivGuardAngel'", ImageView.class);
    ivGuardAngelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvYearOld = Utils.findRequiredViewAsType(source, R.id.tv_year_old, "field 'tvYearOld'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_im, "field 'btnToIm' and method 'onClick'");
    target.btnToIm = Utils.castView(view, R.id.btn_to_im, "field 'btnToIm'", LinearLayout.class);
    btnToImView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_call_video, "field 'llCallVideo' and method 'onClick'");
    target.llCallVideo = Utils.castView(view, R.id.ll_call_video, "field 'llCallVideo'", LinearLayout.class);
    llCallVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call_video, "field 'tvCallVideo' and method 'onClick'");
    target.tvCallVideo = Utils.castView(view, R.id.tv_call_video, "field 'tvCallVideo'", TextView.class);
    tvCallVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToIm = Utils.findRequiredViewAsType(source, R.id.tv_to_im, "field 'tvToIm'", TextView.class);
    target.ivAudioPlayer = Utils.findRequiredViewAsType(source, R.id.iv_audio_player, "field 'ivAudioPlayer'", ImageView.class);
    target.ivGreetImg = Utils.findRequiredViewAsType(source, R.id.iv_greet_img, "field 'ivGreetImg'", ImageView.class);
    target.appbarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'appbarLayout'", AppBarLayout.class);
    // The field mSurfaceView holds a TXCloudVideoView bound from the id exoView, so the view with
    // that id must be a TXCloudVideoView or the cast throws.
    target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.exoView, "field 'mSurfaceView'", TXCloudVideoView.class);
    view = Utils.findRequiredView(source, R.id.iv_lock_video, "field 'iv_lock_video' and method 'onClick'");
    target.iv_lock_video = Utils.castView(view, R.id.iv_lock_video, "field 'iv_lock_video'", AppCompatImageView.class);
    ivLockVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivAudioStatus = Utils.findRequiredViewAsType(source, R.id.iv_audio_status, "field 'ivAudioStatus'", ImageView.class);
    // videoBg uses the untyped lookup, so any View class is accepted for this id.
    target.videoBg = Utils.findRequiredView(source, R.id.video_bg, "field 'videoBg'");
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'll_wx' and method 'onClick'");
    target.ll_wx = Utils.castView(view, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    llWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tip_wx = Utils.findRequiredViewAsType(source, R.id.tv_tip_wx, "field 'tv_tip_wx'", TextView.class);
    target.rl_forbidden = Utils.findRequiredViewAsType(source, R.id.rl_forbidden, "field 'rl_forbidden'", RelativeLayout.class);
    // tv_guard_time requires an AppCompatTextView, not just any TextView.
    target.tv_guard_time = Utils.findRequiredViewAsType(source, R.id.tv_guard_time, "field 'tv_guard_time'", AppCompatTextView.class);
    target.fl_guard_time = Utils.findRequiredViewAsType(source, R.id.fl_guard_time, "field 'fl_guard_time'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    // this.target is copied into a local first so the activity fields can still be cleared after
    // the instance field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBannerView = null;
    target.rv_snatch = null;
    target.tvAudioPlayer = null;
    target.llAudio = null;
    target.toolbar = null;
    target.tvUserName = null;
    target.tvUserStatus = null;
    target.tv_user_ver = null;
    target.tvSignature = null;
    target.tvFollow = null;
    target.ivUserIcon = null;
    target.ivGuardAngel = null;
    target.tvCity = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvYearOld = null;
    target.btnToIm = null;
    target.llCallVideo = null;
    target.tvCallVideo = null;
    target.tvToIm = null;
    target.ivAudioPlayer = null;
    target.ivGreetImg = null;
    target.appbarLayout = null;
    target.mSurfaceView = null;
    target.iv_lock_video = null;
    target.ivAudioStatus = null;
    target.videoBg = null;
    target.ll_wx = null;
    target.tv_tip_wx = null;
    target.rl_forbidden = null;
    target.tv_guard_time = null;
    target.fl_guard_time = null;

    // Each anonymous listener captures the activity, so clearing them stops these views from
    // referencing it after unbind.
    llAudioView.setOnClickListener(null);
    llAudioView = null;
    tvFollowView.setOnClickListener(null);
    tvFollowView = null;
    ivUserIconView.setOnClickListener(null);
    ivUserIconView = null;
    ivGuardAngelView.setOnClickListener(null);
    ivGuardAngelView = null;
    btnToImView.setOnClickListener(null);
    btnToImView = null;
    llCallVideoView.setOnClickListener(null);
    llCallVideoView = null;
    tvCallVideoView.setOnClickListener(null);
    tvCallVideoView = null;
    ivLockVideoView.setOnClickListener(null);
    ivLockVideoView = null;
    llWxView.setOnClickListener(null);
    llWxView = null;
  }
}
