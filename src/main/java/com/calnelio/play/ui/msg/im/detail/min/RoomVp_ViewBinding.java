/*
 * Links a RoomVp to the views of its call screen: the constructor looks up each view by id and
 * stores it in a RoomVp field, and unbind sets every one of those fields back to null. The
 * one-argument constructor searches the RoomVp itself, the two-argument one any given root view. A
 * binding may be unbound only once, and a field added to the lookup list should also be cleared in
 * unbind so no view outlives the screen.
 */
package com.calnelio.play.ui.msg.im.detail.min;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnelio.nim.login.utils.ImageAcceptView;
import com.calnelio.play.R;
import com.calnelio.play.common.widget.IndexerView;
import com.calnelio.play.common.widget.banner.BannerView;
import com.netease.nimlib.sdk.avchat.video.AVChatSurfaceViewRenderer;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

/**
 * Implements the butterknife Unbinder so the owner can release all bound views through one unbind
 * call.
 */
public class RoomVp_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks a binding that has already been
   * cleared.
   */
  private RoomVp target;

  public RoomVp_ViewBinding(RoomVp target) {
    // Passing target as the source means the lookups run inside RoomVp's own view tree.
    this(target, target);
  }

  /**
   * Each lookup fails at once, with the quoted field description in its message, if the id is
   * missing from source or the view is not of the named class.
   */
  public RoomVp_ViewBinding(RoomVp target, View source) {
    this.target = target;

    // The recharge banner group is looked up first; once the constructor returns, none of these
    // fields is null.
    target.cl_recharge_bg = Utils.findRequiredViewAsType(source, R.id.cl_recharge_bg, "field 'cl_recharge_bg'", ConstraintLayout.class);
    target.tv_connect_time = Utils.findRequiredViewAsType(source, R.id.tv_connect_time, "field 'tv_connect_time'", TextView.class);
    target.tv_recharge_content = Utils.findRequiredViewAsType(source, R.id.tv_recharge_content, "field 'tv_recharge_content'", TextView.class);
    target.tv_recharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tv_recharge'", TextView.class);
    target.rv_banner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rv_banner'", Banner.class);
    target.index_dot = Utils.findRequiredViewAsType(source, R.id.index_dot, "field 'index_dot'", IndexerView.class);
    target.svg_send_gift = Utils.findRequiredViewAsType(source, R.id.svg_send_gift, "field 'svg_send_gift'", SVGAImageView.class);
    target.iv_send_tip = Utils.findRequiredViewAsType(source, R.id.iv_send_tip, "field 'iv_send_tip'", ImageView.class);
    target.tv_huang_up = Utils.findRequiredViewAsType(source, R.id.tv_huang_up, "field 'tv_huang_up'", TextView.class);
    target.tv_wait_hangup = Utils.findRequiredViewAsType(source, R.id.tv_wait_hangup, "field 'tv_wait_hangup'", TextView.class);
    target.recycler_message_auto = Utils.findRequiredViewAsType(source, R.id.recycler_message_auto, "field 'recycler_message_auto'", RecyclerView.class);
    // Bound as TextView, so the layout element with this id must be a TextView or subclass even
    // though other iv_ fields are images.
    target.iv_gift_send_auto = Utils.findRequiredViewAsType(source, R.id.iv_gift_send_auto, "field 'iv_gift_send_auto'", TextView.class);
    target.ll_min_auto = Utils.findRequiredViewAsType(source, R.id.ll_min_auto, "field 'll_min_auto'", LinearLayout.class);
    target.iv_guard = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'iv_guard'", AppCompatImageView.class);
    target.fl_blind_box = Utils.findRequiredViewAsType(source, R.id.fl_blind_box, "field 'fl_blind_box'", FrameLayout.class);
    target.iv_blind_box = Utils.findRequiredViewAsType(source, R.id.iv_blind_box, "field 'iv_blind_box'", AppCompatImageView.class);
    target.tv_blind_box = Utils.findRequiredViewAsType(source, R.id.tv_blind_box, "field 'tv_blind_box'", AppCompatTextView.class);
    // smallView is a LinearLayout container, while bigView must itself be the
    // AVChatSurfaceViewRenderer that draws video.
    target.smallView = Utils.findRequiredViewAsType(source, R.id.surface_small_view, "field 'smallView'", LinearLayout.class);
    target.bigView = Utils.findRequiredViewAsType(source, R.id.surface_big_view, "field 'bigView'", AVChatSurfaceViewRenderer.class);
    // findRequiredView skips the type check, so faceTimeLayout accepts any View under this id;
    // viewPicBg, waitLayout and popupView are bound the same way.
    target.faceTimeLayout = Utils.findRequiredView(source, R.id.face_time_layout, "field 'faceTimeLayout'");
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.view_pager_pic, "field 'mBannerView'", BannerView.class);
    target.viewPicBg = Utils.findRequiredView(source, R.id.view_pic_bg, "field 'viewPicBg'");
    target.ivSvga = Utils.findRequiredViewAsType(source, R.id.iv_svga, "field 'ivSvga'", SVGAImageView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'mFrameLayout'", FrameLayout.class);
    target.btnRecharge = Utils.findRequiredViewAsType(source, R.id.btn_call_recharge, "field 'btnRecharge'", Button.class);
    target.waitLayout = Utils.findRequiredView(source, R.id.wait_answer_layout, "field 'waitLayout'");
    target.ll_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    target.ivHangUp = Utils.findRequiredViewAsType(source, R.id.iv_hang_up, "field 'ivHangUp'", ImageView.class);
    target.tvBubble = Utils.findRequiredViewAsType(source, R.id.tv_bubble, "field 'tvBubble'", TextView.class);
    target.tvBubble1 = Utils.findRequiredViewAsType(source, R.id.tv_bubble1, "field 'tvBubble1'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
    // ivAnswer and ivChangeUser both require the ImageAcceptView class from the login utilities
    // package.
    target.ivAnswer = Utils.findRequiredViewAsType(source, R.id.iv_answer, "field 'ivAnswer'", ImageAcceptView.class);
    target.ivChangeUser = Utils.findRequiredViewAsType(source, R.id.iv_change_user, "field 'ivChangeUser'", ImageAcceptView.class);
    // The popup texts come from ids numbered out of field order: tv1 is the title, tv3 the
    // call-type title and tv2 the content.
    target.popupView = Utils.findRequiredView(source, R.id.view, "field 'popupView'");
    target.tvPopupTitle = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tvPopupTitle'", TextView.class);
    target.tvCallTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvCallTypeTitle'", TextView.class);
    target.tvPopupContent = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tvPopupContent'", TextView.class);
    target.btnPopupClose = Utils.findRequiredViewAsType(source, R.id.btn_close_popup, "field 'btnPopupClose'", Button.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
    target.tvCallTitle = Utils.findRequiredViewAsType(source, R.id.tv_call_title, "field 'tvCallTitle'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvSexAndAge = Utils.findRequiredViewAsType(source, R.id.tv_sex_and_age, "field 'tvSexAndAge'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvCallTime = Utils.findRequiredViewAsType(source, R.id.tv_call_time, "field 'tvCallTime'", TextView.class);
    target.tvLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvLastTime'", TextView.class);
    target.tvLastTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_last_time_title, "field 'tvLastTimeTitle'", TextView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    // The last lookup; a view missing here still aborts the whole constructor after the earlier
    // fields were already assigned.
    target.iv_send_tip_auto = Utils.findRequiredViewAsType(source, R.id.iv_send_tip_auto, "field 'iv_send_tip_auto'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the nulling below still has the
    // instance.
    RoomVp target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, one per lookup above.
    target.cl_recharge_bg = null;
    target.tv_connect_time = null;
    target.tv_recharge_content = null;
    target.tv_recharge = null;
    target.rv_banner = null;
    target.index_dot = null;
    target.svg_send_gift = null;
    target.iv_send_tip = null;
    target.tv_huang_up = null;
    target.tv_wait_hangup = null;
    target.recycler_message_auto = null;
    target.iv_gift_send_auto = null;
    target.ll_min_auto = null;
    target.iv_guard = null;
    target.fl_blind_box = null;
    target.iv_blind_box = null;
    target.tv_blind_box = null;
    target.smallView = null;
    target.bigView = null;
    target.faceTimeLayout = null;
    target.mBannerView = null;
    target.viewPicBg = null;
    target.ivSvga = null;
    target.mFrameLayout = null;
    target.btnRecharge = null;
    target.waitLayout = null;
    target.ll_activity = null;
    target.ivHangUp = null;
    target.tvBubble = null;
    target.tvBubble1 = null;
    target.tvAnswer = null;
    target.ivAnswer = null;
    target.ivChangeUser = null;
    target.popupView = null;
    target.tvPopupTitle = null;
    target.tvCallTypeTitle = null;
    target.tvPopupContent = null;
    target.btnPopupClose = null;
    target.ll2 = null;
    target.tvCallTitle = null;
    target.tvUserName = null;
    target.tvSexAndAge = null;
    target.tvCity = null;
    target.tvCallTime = null;
    target.tvLastTime = null;
    target.tvLastTimeTitle = null;
    target.ivUserIcon = null;
    // Last field cleared; after this RoomVp holds no references to the bound views.
    target.iv_send_tip_auto = null;
  }
}
