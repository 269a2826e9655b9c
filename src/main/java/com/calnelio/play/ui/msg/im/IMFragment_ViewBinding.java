/*
 * Binds the views of an IMFragment layout to the fragment's fields and wires six clickable views
 * to the fragment's single onClick method. unbind then undoes these bindings. The constructor
 * looks up each view under the given source root and stores most of them in the fragment. It also
 * keeps its own references to the clickable views so unbind can detach their listeners. unbind may
 * run only once after construction; it nulls the fragment's view fields and the listener
 * references so neither object keeps the views reachable.
 */
package com.calnelio.play.ui.msg.im;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelio.component.base.widget.RecyclerViewAtViewPager;
import com.calnelio.component.base.widget.UPMarqueeView;
import com.calnelio.play.R;
import com.calnelio.play.common.widget.recyclerview.refreshloadmore.SuperRefreshLayout;
import com.youth.banner.Banner;

public class IMFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, which is how a second unbind call is detected.
   */
  private IMFragment target;

  /**
   * These clickable views are kept only so unbind can remove their listeners. Three of them
   * (system message, help and home button) are not stored in the fragment at all.
   */
  private View onlinePushView;

  private View ruleView;

  private View noReplyView;

  private View sysMsgView;

  private View helpView;

  private View btnToHomeView;

  /**
   * source is the root searched for every id. Each findRequired call throws if the id is missing
   * or has the wrong type, and the description string names the field. A layout that drops or
   * retypes one of these ids therefore fails here rather than later with a null field.
   */
  public IMFragment_ViewBinding(final IMFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the fragment field if
    // there is one, remembered for unbind, then given a listener.
    View view;
    target.recyclerIm = Utils.findRequiredViewAsType(source, R.id.recycler_im, "field 'recyclerIm'", RecyclerViewAtViewPager.class);
    target.tvPushNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvPushNum'", TextView.class);
    target.tvPushLastTime = Utils.findRequiredViewAsType(source, R.id.tv_last_time, "field 'tvPushLastTime'", TextView.class);
    target.tvSystemMsg = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg, "field 'tvSystemMsg'", TextView.class);
    target.tvHelpName = Utils.findRequiredViewAsType(source, R.id.tv_help_name, "field 'tvHelpName'", TextView.class);
    target.tvOnLinePushName = Utils.findRequiredViewAsType(source, R.id.tv_online_push_name, "field 'tvOnLinePushName'", TextView.class);
    target.tvSystemNum = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg_num, "field 'tvSystemNum'", TextView.class);
    target.tvSystemLastTime = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg_last_time, "field 'tvSystemLastTime'", TextView.class);
    target.tvSystemLastMessage = Utils.findRequiredViewAsType(source, R.id.tv_sys_msg_last_message, "field 'tvSystemLastMessage'", TextView.class);
    target.tvHelpLastTime = Utils.findRequiredViewAsType(source, R.id.tv_help_last_time, "field 'tvHelpLastTime'", TextView.class);
    target.tvHelpLastMessage = Utils.findRequiredViewAsType(source, R.id.tv_help_last_message, "field 'tvHelpLastMessage'", TextView.class);
    target.tvHelpLastNum = Utils.findRequiredViewAsType(source, R.id.tv_help_msg_num, "field 'tvHelpLastNum'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshLayout'", SuperRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    target.view = Utils.findRequiredViewAsType(source, R.id.view_empty, "field 'view'", ConstraintLayout.class);
    // The description names both the field and the method, so a lookup error reports every binding
    // that needed this view.
    view = Utils.findRequiredView(source, R.id.item_online_push, "field 'itemOnlinePush' and method 'onClick'");
    target.itemOnlinePush = Utils.castView(view, R.id.item_online_push, "field 'itemOnlinePush'", ConstraintLayout.class);
    onlinePushView = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still being
    // handled, so a rapid double tap reaches onClick once. Every listener forwards to the same
    // target.onClick, which must tell the views apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_rule, "field 'ivRule' and method 'onClick'");
    target.ivRule = Utils.castView(view, R.id.iv_rule, "field 'ivRule'", TextView.class);
    ruleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_no_reply, "field 'item_no_reply' and method 'onClick'");
    target.item_no_reply = Utils.castView(view, R.id.item_no_reply, "field 'item_no_reply'", ConstraintLayout.class);
    noReplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tv_no_reply_msg_num = Utils.findRequiredViewAsType(source, R.id.tv_no_reply_msg_num, "field 'tv_no_reply_msg_num'", TextView.class);
    target.up_gift = Utils.findRequiredViewAsType(source, R.id.up_gift, "field 'up_gift'", UPMarqueeView.class);
    target.clLoading = Utils.findRequiredViewAsType(source, R.id.cl_loading, "field 'clLoading'", ConstraintLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    // No fragment field here: this view only needs a click listener, so it is looked up without a
    // cast.
    view = Utils.findRequiredView(source, R.id.item_sys_msg, "method 'onClick'");
    sysMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_help, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_home, "method 'onClick'");
    btnToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IMFragment target = this.target;
    // A second unbind fails fast here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be released while the fragment
    // object still exists. Code that touches these fields after unbind sees null.
    target.recyclerIm = null;
    target.tvPushNum = null;
    target.tvPushLastTime = null;
    target.tvSystemMsg = null;
    target.tvHelpName = null;
    target.tvOnLinePushName = null;
    target.tvSystemNum = null;
    target.tvSystemLastTime = null;
    target.tvSystemLastMessage = null;
    target.tvHelpLastTime = null;
    target.tvHelpLastMessage = null;
    target.tvHelpLastNum = null;
    target.banner = null;
    target.refreshLayout = null;
    target.mNestedScrollView = null;
    target.view = null;
    target.itemOnlinePush = null;
    target.ivRule = null;
    target.item_no_reply = null;
    target.tv_no_reply_msg_num = null;
    target.up_gift = null;
    target.clLoading = null;
    target.ivLoading = null;

    // Each anonymous listener captures target, so removing the listener stops the views from
    // holding a reference to the fragment.
    onlinePushView.setOnClickListener(null);
    onlinePushView = null;
    ruleView.setOnClickListener(null);
    ruleView = null;
    noReplyView.setOnClickListener(null);
    noReplyView = null;
    sysMsgView.setOnClickListener(null);
    sysMsgView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    btnToHomeView.setOnClickListener(null);
    btnToHomeView = null;
  }
}
