/*
 * Looks up the five views of one sign-in list row from the row's root view and stores them in the
 * holder's fields, and on unbind clears those fields and its own holder reference. The constructor
 * must run before unbind, and unbind may run only once.
 */
package com.calnelio.play.ui.home.signIn;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnelio.play.R;

public class SignInAdapter$SignInViewHolder_ViewBinding implements Unbinder {
  private SignInAdapter.SignInViewHolder target;

  public SignInAdapter$SignInViewHolder_ViewBinding(SignInAdapter.SignInViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // absent or the view has another class, so a row layout missing any of these ids fails at bind
    // time.
    target.ivItem = Utils.findRequiredViewAsType(source, R.id.iv_item, "field 'ivItem'", ImageView.class);
    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_content, "field 'ivContent'", ImageView.class);
    target.ivRightBottom = Utils.findRequiredViewAsType(source, R.id.iv_item_right_bottom, "field 'ivRightBottom'", ImageView.class);
    target.ivText = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'ivText'", ImageView.class);
    target.tvDayNum = Utils.findRequiredViewAsType(source, R.id.tv_day_num, "field 'tvDayNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInAdapter.SignInViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItem = null;
    target.ivContent = null;
    target.ivRightBottom = null;
    target.ivText = null;
    target.tvDayNum = null;
  }
}
