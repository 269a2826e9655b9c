/*
 * Binds the single message text view of a FaceTimeAdapter row holder by id under the row view,
 * casting it to TextView, and clears that reference on unbind.
 */
package com.calnelio.play.ui.msg.im.detail.call;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnelio.play.R;

public class FaceTimeAdapter$FaceTimeViewHolder_ViewBinding implements Unbinder {
  private FaceTimeAdapter.FaceTimeViewHolder target;

  @UiThread
  public FaceTimeAdapter$FaceTimeViewHolder_ViewBinding(
      FaceTimeAdapter.FaceTimeViewHolder target, View source) {
    this.target = target;

    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceTimeAdapter.FaceTimeViewHolder target = this.target;
    // Throws on a second unbind, because the first unbind already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
  }
}
