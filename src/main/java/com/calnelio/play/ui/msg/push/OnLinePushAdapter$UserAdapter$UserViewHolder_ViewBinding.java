/*
 * Fills the five view fields of a user row holder from its inflated layout, and nulls them on
 * unbind so the holder keeps no views. Each lookup is required, so a layout lacking any of these
 * ids fails at bind time. A second unbind throws because the target is already cleared.
 */
package com.calnelio.play.ui.msg.push;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnelio.play.R;

public class OnLinePushAdapter$UserAdapter$UserViewHolder_ViewBinding implements Unbinder {
  private OnLinePushAdapter.UserAdapter.UserViewHolder target;

  public OnLinePushAdapter$UserAdapter$UserViewHolder_ViewBinding(
      OnLinePushAdapter.UserAdapter.UserViewHolder target, View source) {
    this.target = target;

    target.tvYearAndAddress = Utils.findRequiredViewAsType(source, R.id.tv_year_and_address, "field 'tvYearAndAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivSendMsg = Utils.findRequiredViewAsType(source, R.id.iv_send_msg, "field 'ivSendMsg'", ImageView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    // The divider is bound as a plain View, so no type check is applied to it.
    target.view = Utils.findRequiredView(source, R.id.view_line, "field 'view'");
  }

  @Override
  public void unbind() {
    OnLinePushAdapter.UserAdapter.UserViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvYearAndAddress = null;
    target.tvUserName = null;
    target.ivSendMsg = null;
    target.ivUserIcon = null;
    target.view = null;
  }
}
