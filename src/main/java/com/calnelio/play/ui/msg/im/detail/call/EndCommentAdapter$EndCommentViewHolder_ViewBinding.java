/*
 * Attaches the two check boxes of an EndCommentAdapter row holder to their views in an inflated
 * row, and detaches them again on unbind. The constructor looks each view up by id under the given
 * source and casts it to CheckBox. unbind clears the holder's references and may run only once.
 */
package com.calnelio.play.ui.msg.im.detail.call;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnelio.play.R;

public class EndCommentAdapter$EndCommentViewHolder_ViewBinding implements Unbinder {
  private EndCommentAdapter.EndCommentViewHolder target;

  @UiThread
  public EndCommentAdapter$EndCommentViewHolder_ViewBinding(
      EndCommentAdapter.EndCommentViewHolder target, View source) {
    this.target = target;

    target.checkDisappointment = Utils.findRequiredViewAsType(source, R.id.check_disappointment, "field 'checkDisappointment'", CheckBox.class);
    target.checkSatisfied = Utils.findRequiredViewAsType(source, R.id.check_satisfied, "field 'checkSatisfied'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EndCommentAdapter.EndCommentViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkDisappointment = null;
    target.checkSatisfied = null;
  }
}
