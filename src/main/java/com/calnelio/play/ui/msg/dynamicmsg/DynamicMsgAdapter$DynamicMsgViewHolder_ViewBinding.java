/*
 * Binds the view holder's fields to the views of one inflated row, then clears them again. The
 * constructor looks up each id under source and stores the match on the holder. unbind nulls those
 * same fields and drops the holder, so it can succeed only once per binding.
 */
package com.calnelio.play.ui.msg.dynamicmsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.calnelio.play.common.widget.RadiusImageView;

public class DynamicMsgAdapter$DynamicMsgViewHolder_ViewBinding implements Unbinder {
  private DynamicMsgAdapter.DynamicMsgViewHolder target;

  public DynamicMsgAdapter$DynamicMsgViewHolder_ViewBinding(
      DynamicMsgAdapter.DynamicMsgViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the id is missing from the row layout or the view has the
    // wrong type, and the quoted field name appears in the message.
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.ivDynamicImg = Utils.findRequiredViewAsType(source, R.id.iv_dynamic_img, "field 'ivDynamicImg'", RadiusImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
    target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView.class);
    target.mView = Utils.findRequiredView(source, R.id.view_line, "field 'mView'");
  }

  @Override
  public void unbind() {
    DynamicMsgAdapter.DynamicMsgViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivUserIcon = null;
    target.ivDynamicImg = null;
    target.tvUserName = null;
    target.tvCommentContent = null;
    target.tvCommentTime = null;
    target.mView = null;
  }
}
