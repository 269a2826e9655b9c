/*
 * Binds the outer row holder's push-time text and nested user list to views found in the inflated
 * row, and clears them on unbind. ButterKnife.bind in the holder's constructor creates this
 * binding, and unbind may run only once.
 */
package com.calnelio.play.ui.msg.push;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnelio.play.R;

public class OnLinePushAdapter$OnLinePushViewHolder_ViewBinding implements Unbinder {
  private OnLinePushAdapter.OnLinePushViewHolder target;

  public OnLinePushAdapter$OnLinePushViewHolder_ViewBinding(
      OnLinePushAdapter.OnLinePushViewHolder target, View source) {
    this.target = target;

    // A row layout without this id fails here with an exception naming the field, rather than
    // leaving the field null.
    target.tvPushTime = Utils.findRequiredViewAsType(source, R.id.tv_push_time, "field 'tvPushTime'", TextView.class);
    target.recyclerUser = Utils.findRequiredViewAsType(source, R.id.recycler_user, "field 'recyclerUser'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OnLinePushAdapter.OnLinePushViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPushTime = null;
    target.recyclerUser = null;
  }
}
