/*
 * Finds each view the chat room screen uses by its layout id and stores it in the matching
 * ChatRoomActivity field, then clears those fields again in unbind. The one-argument constructor
 * searches the activity's window decor view, so it must run after the layout is set. unbind may be
 * called once. After it, the fields are null and the binding no longer refers to the activity.
 */
package com.calnelio.play.ui.msg.im.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnelio.component.base.widget.UPMarqueeView;
import com.calnelio.play.R;
import com.calnelio.play.common.widget.IndexerView;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

/**
 * Ties one ChatRoomActivity to its views between construction and unbind.
 */
public class ChatRoomActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null while bound, null once unbind has run.
   */
  private ChatRoomActivity target;

  /**
   * Uses the decor view as the search root, so every id below must be found somewhere in the
   * activity's window.
   */
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Accepts any root view, so the same lookups can run against a view other than the decor view.
   */
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target, View source) {
    this.target = target;

    // Each lookup is required. A missing id or a view of another class stops binding with an
    // exception whose message names the field from the string argument, and fields after it stay
    // unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_room_title, "field 'tvTitle'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tv_chat_user_statue = Utils.findRequiredViewAsType(source, R.id.tv_chat_user_statue, "field 'tv_chat_user_statue'", TextView.class);
    target.rlAddFriend = Utils.findRequiredViewAsType(source, R.id.rl_add_friend, "field 'rlAddFriend'", RelativeLayout.class);
    target.tvAddFriend = Utils.findRequiredViewAsType(source, R.id.tv_add_friend, "field 'tvAddFriend'", TextView.class);
    target.llAddFriend = Utils.findRequiredViewAsType(source, R.id.ll_add_friend, "field 'llAddFriend'", LinearLayout.class);
    target.tvFirstTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_first_title_2, "field 'tvFirstTitle2'", TextView.class);
    // Library view classes such as SVGAImageView, Banner and UPMarqueeView must match the layout's
    // declared view, or the type check fails.
    target.ivSvga = Utils.findRequiredViewAsType(source, R.id.iv_svga, "field 'ivSvga'", SVGAImageView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.message_activity_list_view_container, "field 'mFrameLayout'", FrameLayout.class);
    target.ivActiveImg = Utils.findRequiredViewAsType(source, R.id.iv_active_img, "field 'ivActiveImg'", ImageView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_active_close, "field 'ivClose'", ImageView.class);
    target.rlActive = Utils.findRequiredViewAsType(source, R.id.rl_active, "field 'rlActive'", RelativeLayout.class);
    target.ll_activity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'll_activity'", LinearLayout.class);
    target.rv_common_words = Utils.findRequiredViewAsType(source, R.id.rv_common_words, "field 'rv_common_words'", RecyclerView.class);
    target.rv_snatch = Utils.findRequiredViewAsType(source, R.id.rv_snatch, "field 'rv_snatch'", RecyclerView.class);
    target.rv_banner = Utils.findRequiredViewAsType(source, R.id.rv_banner, "field 'rv_banner'", Banner.class);
    target.index_dot = Utils.findRequiredViewAsType(source, R.id.index_dot, "field 'index_dot'", IndexerView.class);
    target.up_marquee_notice = Utils.findRequiredViewAsType(source, R.id.up_marquee_notice, "field 'up_marquee_notice'", UPMarqueeView.class);
    target.rl_forbidden = Utils.findRequiredViewAsType(source, R.id.rl_forbidden, "field 'rl_forbidden'", RelativeLayout.class);
    target.iv_guard = Utils.findRequiredViewAsType(source, R.id.iv_guard, "field 'iv_guard'", AppCompatImageView.class);
    target.tv_add_friend_price = Utils.findRequiredViewAsType(source, R.id.tv_add_friend_price, "field 'tv_add_friend_price'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatRoomActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the check above trips on any later call.
    this.target = null;

    // Nulling every field drops the activity's references to its views. Code that reads these
    // fields after unbind gets null.
    target.toolbar = null;
    target.tvTitle = null;
    target.tvCity = null;
    target.tv_chat_user_statue = null;
    target.rlAddFriend = null;
    target.tvAddFriend = null;
    target.llAddFriend = null;
    target.tvFirstTitle2 = null;
    target.ivSvga = null;
    target.mFrameLayout = null;
    target.ivActiveImg = null;
    target.ivClose = null;
    target.rlActive = null;
    target.ll_activity = null;
    target.rv_common_words = null;
    target.rv_snatch = null;
    target.rv_banner = null;
    target.index_dot = null;
    target.up_marquee_notice = null;
    target.rl_forbidden = null;
    target.iv_guard = null;
    target.tv_add_friend_price = null;
  }
}
