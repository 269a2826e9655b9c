/*
 * Binds the fragment_im layout to typed final fields so callers can reach its 41 child views
 * without repeated lookups. Callers get an instance from one of the inflate overloads, which
 * inflate the layout and pass the root to bind, or by calling bind on a view they have already
 * inflated. bind looks up each child id in a fixed order, casts each result to the field's widget
 * class, and passes them all with the root to the private constructor. The first id it cannot find
 * ends the lookup with a NullPointerException naming that id, so the instance either has every
 * reference set or is never created.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.calnelio.component.base.widget.RecyclerViewAtViewPager;
import com.calnelio.component.base.widget.UPMarqueeView;
import com.calnelio.play.R;
import com.calnelio.play.common.widget.recyclerview.refreshloadmore.SuperRefreshLayout;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentImBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, whose RelativeLayout return type narrows the View
   * that ViewBinding declares, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final Button btnToHome;

  @NonNull
  public final ConstraintLayout clLoading;

  /**
   * The four item* containers share their name stems with iv* and tv* fields below; every one of
   * them is required, so a layout variant lacking any of them fails in bind.
   */
  @NonNull
  public final ConstraintLayout itemHelp;

  @NonNull
  public final ConstraintLayout itemNoReply;

  @NonNull
  public final ConstraintLayout itemOnlinePush;

  @NonNull
  public final ConstraintLayout itemSysMsg;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivNoReply;

  @NonNull
  public final ImageView ivOnlinePush;

  /**
   * Typed TextView even though the name starts with iv; bind casts the iv_rule view to TextView,
   * so the layout must keep a TextView or a subclass at that id, or the cast throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivRule;

  @NonNull
  public final ImageView ivSysMsgIcon;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Typed as the project's RecyclerViewAtViewPager, not plain RecyclerView; the cast in bind
   * succeeds only if the layout declares that class or a subclass at recycler_im.
   */
  @NonNull
  public final RecyclerViewAtViewPager recyclerIm;

  @NonNull
  public final SuperRefreshLayout refreshView;

  @NonNull
  public final TextView textView39;

  @NonNull
  public final TextView tvHelpLastMessage;

  @NonNull
  public final TextView tvHelpLastTime;

  @NonNull
  public final TextView tvHelpMsgNum;

  @NonNull
  public final TextView tvHelpName;

  @NonNull
  public final TextView tvLastTime;

  @NonNull
  public final TextView tvMsgNum;

  @NonNull
  public final TextView tvNoReplyLastMessage;

  @NonNull
  public final TextView tvNoReplyLastTime;

  @NonNull
  public final TextView tvNoReplyMsgNum;

  @NonNull
  public final TextView tvNoReplyName;

  @NonNull
  public final TextView tvOnlinePushLastMessage;

  @NonNull
  public final TextView tvOnlinePushName;

  @NonNull
  public final TextView tvSysMsg;

  @NonNull
  public final TextView tvSysMsgLastMessage;

  @NonNull
  public final TextView tvSysMsgLastTime;

  @NonNull
  public final TextView tvSysMsgNum;

  @NonNull
  public final UPMarqueeView upGift;

  /**
   * Like viewLine through viewLine4 and viewTop, typed plain View, so bind applies no cast and any
   * widget class at this id is accepted.
   */
  @NonNull
  public final View view18;

  @NonNull
  public final ConstraintLayout viewEmpty;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLine2;

  @NonNull
  public final View viewLine3;

  @NonNull
  public final View viewLine4;

  @NonNull
  public final View viewTop;

  /**
   * Only bind calls this, and only after every reference has been checked non-null. Many
   * parameters share a type (TextView, View, ConstraintLayout), so swapping two in the argument
   * list would still compile but wire the wrong views; the order must match the call in bind.
   */
  private FragmentImBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerView,
      @NonNull Button btnToHome, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout itemHelp, @NonNull ConstraintLayout itemNoReply,
      @NonNull ConstraintLayout itemOnlinePush, @NonNull ConstraintLayout itemSysMsg,
      @NonNull ImageView ivHelp, @NonNull ImageView ivLoading, @NonNull ImageView ivNoReply,
      @NonNull ImageView ivOnlinePush, @NonNull TextView ivRule, @NonNull ImageView ivSysMsgIcon,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerViewAtViewPager recyclerIm,
      @NonNull SuperRefreshLayout refreshView, @NonNull TextView textView39,
      @NonNull TextView tvHelpLastMessage, @NonNull TextView tvHelpLastTime,
      @NonNull TextView tvHelpMsgNum, @NonNull TextView tvHelpName, @NonNull TextView tvLastTime,
      @NonNull TextView tvMsgNum, @NonNull TextView tvNoReplyLastMessage,
      @NonNull TextView tvNoReplyLastTime, @NonNull TextView tvNoReplyMsgNum,
      @NonNull TextView tvNoReplyName, @NonNull TextView tvOnlinePushLastMessage,
      @NonNull TextView tvOnlinePushName, @NonNull TextView tvSysMsg,
      @NonNull TextView tvSysMsgLastMessage, @NonNull TextView tvSysMsgLastTime,
      @NonNull TextView tvSysMsgNum, @NonNull UPMarqueeView upGift, @NonNull View view18,
      @NonNull ConstraintLayout viewEmpty, @NonNull View viewLine, @NonNull View viewLine2,
      @NonNull View viewLine3, @NonNull View viewLine4, @NonNull View viewTop) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnToHome = btnToHome;
    this.clLoading = clLoading;
    this.itemHelp = itemHelp;
    this.itemNoReply = itemNoReply;
    this.itemOnlinePush = itemOnlinePush;
    this.itemSysMsg = itemSysMsg;
    this.ivHelp = ivHelp;
    this.ivLoading = ivLoading;
    this.ivNoReply = ivNoReply;
    this.ivOnlinePush = ivOnlinePush;
    this.ivRule = ivRule;
    this.ivSysMsgIcon = ivSysMsgIcon;
    this.nestedScrollView = nestedScrollView;
    this.recyclerIm = recyclerIm;
    this.refreshView = refreshView;
    this.textView39 = textView39;
    this.tvHelpLastMessage = tvHelpLastMessage;
    this.tvHelpLastTime = tvHelpLastTime;
    this.tvHelpMsgNum = tvHelpMsgNum;
    this.tvHelpName = tvHelpName;
    this.tvLastTime = tvLastTime;
    this.tvMsgNum = tvMsgNum;
    this.tvNoReplyLastMessage = tvNoReplyLastMessage;
    this.tvNoReplyLastTime = tvNoReplyLastTime;
    this.tvNoReplyMsgNum = tvNoReplyMsgNum;
    this.tvNoReplyName = tvNoReplyName;
    this.tvOnlinePushLastMessage = tvOnlinePushLastMessage;
    this.tvOnlinePushName = tvOnlinePushName;
    this.tvSysMsg = tvSysMsg;
    this.tvSysMsgLastMessage = tvSysMsgLastMessage;
    this.tvSysMsgLastTime = tvSysMsgLastTime;
    this.tvSysMsgNum = tvSysMsgNum;
    this.upGift = upGift;
    this.view18 = view18;
    this.viewEmpty = viewEmpty;
    this.viewLine = viewLine;
    this.viewLine2 = viewLine2;
    this.viewLine3 = viewLine3;
    this.viewLine4 = viewLine4;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, so it is the view a fragment returns from
    // onCreateView.
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the root's layout_
   * attributes take effect only once the caller adds the view to a container.
   */
  @NonNull
  public static FragmentImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentImBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent while still returning the layout root itself; attaching here would return parent
    // instead, and bind needs the layout root.
    View root = inflater.inflate(R.layout.fragment_im, parent, false);
    if (attachToParent) {
      // The view is attached only after a successful inflate, and before bind runs, so a missing
      // child id throws with the view already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_im and must be a RelativeLayout; otherwise the cast at
   * the return throws ClassCastException after all the lookups have passed.
   */
  @NonNull
  public static FragmentImBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    // The only way to leave this labelled block without a break is the return at its end, so the
    // code after the block runs only when a lookup has failed.
    missingId: {
      id = R.id.banner_view;
      // Each cast runs right after the lookup; a view of the wrong class throws ClassCastException
      // here rather than the missing-id exception, and lookups stop at the first problem, so at
      // most one id is reported.
      Banner bannerView = (Banner) ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btn_to_home;
      Button btnToHome = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnToHome == null) {
        break missingId;
      }

      id = R.id.cl_loading;
      ConstraintLayout clLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.item_help;
      ConstraintLayout itemHelp = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemHelp == null) {
        break missingId;
      }

      id = R.id.item_no_reply;
      ConstraintLayout itemNoReply = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemNoReply == null) {
        break missingId;
      }

      id = R.id.item_online_push;
      ConstraintLayout itemOnlinePush = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemOnlinePush == null) {
        break missingId;
      }

      id = R.id.item_sys_msg;
      ConstraintLayout itemSysMsg = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemSysMsg == null) {
        break missingId;
      }

      id = R.id.iv_help;
      ImageView ivHelp = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_no_reply;
      ImageView ivNoReply = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoReply == null) {
        break missingId;
      }

      id = R.id.iv_online_push;
      ImageView ivOnlinePush = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOnlinePush == null) {
        break missingId;
      }

      id = R.id.iv_rule;
      TextView ivRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.iv_sys_msg_icon;
      ImageView ivSysMsgIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSysMsgIcon == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recycler_im;
      RecyclerViewAtViewPager recyclerIm = (RecyclerViewAtViewPager) ViewBindings.findChildViewById(rootView, id);
      if (recyclerIm == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SuperRefreshLayout refreshView = (SuperRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.textView39;
      TextView textView39 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView39 == null) {
        break missingId;
      }

      id = R.id.tv_help_last_message;
      TextView tvHelpLastMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_help_last_time;
      TextView tvHelpLastTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpLastTime == null) {
        break missingId;
      }

      id = R.id.tv_help_msg_num;
      TextView tvHelpMsgNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpMsgNum == null) {
        break missingId;
      }

      id = R.id.tv_help_name;
      TextView tvHelpName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHelpName == null) {
        break missingId;
      }

      id = R.id.tv_last_time;
      TextView tvLastTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLastTime == null) {
        break missingId;
      }

      id = R.id.tv_msg_num;
      TextView tvMsgNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsgNum == null) {
        break missingId;
      }

      id = R.id.tv_no_reply_last_message;
      TextView tvNoReplyLastMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoReplyLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_no_reply_last_time;
      TextView tvNoReplyLastTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoReplyLastTime == null) {
        break missingId;
      }

      id = R.id.tv_no_reply_msg_num;
      TextView tvNoReplyMsgNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoReplyMsgNum == null) {
        break missingId;
      }

      id = R.id.tv_no_reply_name;
      TextView tvNoReplyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNoReplyName == null) {
        break missingId;
      }

      id = R.id.tv_online_push_last_message;
      TextView tvOnlinePushLastMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePushLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_online_push_name;
      TextView tvOnlinePushName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOnlinePushName == null) {
        break missingId;
      }

      id = R.id.tv_sys_msg;
      TextView tvSysMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSysMsg == null) {
        break missingId;
      }

      id = R.id.tv_sys_msg_last_message;
      TextView tvSysMsgLastMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSysMsgLastMessage == null) {
        break missingId;
      }

      id = R.id.tv_sys_msg_last_time;
      TextView tvSysMsgLastTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSysMsgLastTime == null) {
        break missingId;
      }

      id = R.id.tv_sys_msg_num;
      TextView tvSysMsgNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSysMsgNum == null) {
        break missingId;
      }

      id = R.id.up_gift;
      UPMarqueeView upGift = (UPMarqueeView) ViewBindings.findChildViewById(rootView, id);
      if (upGift == null) {
        break missingId;
      }

      id = R.id.view18;
      // No cast is needed because the field is typed plain View; only absence of the id can fail
      // here.
      View view18 = ViewBindings.findChildViewById(rootView, id);
      if (view18 == null) {
        break missingId;
      }

      id = R.id.view_empty;
      ConstraintLayout viewEmpty = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_line2;
      View viewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine2 == null) {
        break missingId;
      }

      id = R.id.view_line3;
      View viewLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine3 == null) {
        break missingId;
      }

      id = R.id.view_line4;
      View viewLine4 = ViewBindings.findChildViewById(rootView, id);
      if (viewLine4 == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned non-null views; the root is cast to
      // RelativeLayout here, not checked earlier.
      return new FragmentImBinding((RelativeLayout) rootView, bannerView, btnToHome, clLoading,
          itemHelp, itemNoReply, itemOnlinePush, itemSysMsg, ivHelp, ivLoading, ivNoReply,
          ivOnlinePush, ivRule, ivSysMsgIcon, nestedScrollView, recyclerIm, refreshView, textView39,
          tvHelpLastMessage, tvHelpLastTime, tvHelpMsgNum, tvHelpName, tvLastTime, tvMsgNum,
          tvNoReplyLastMessage, tvNoReplyLastTime, tvNoReplyMsgNum, tvNoReplyName,
          tvOnlinePushLastMessage, tvOnlinePushName, tvSysMsg, tvSysMsgLastMessage,
          tvSysMsgLastTime, tvSysMsgNum, upGift, view18, viewEmpty, viewLine, viewLine2, viewLine3,
          viewLine4, viewTop);
    }
    // getResourceName returns the full name in package:type/entry form and throws
    // Resources.NotFoundException for an unknown id; id here always comes from R.id, so it
    // resolves.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if tv_help_name is absent, the lookups before it succeed, id holds
    // R.id.tv_help_name when the break happens, and the message ends with ":id/tv_help_name" after
    // the package prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
