/*
 * Links IOSItemMenuPopWindowV2's RecyclerView and cancel button to the inflated layout and routes
 * cancel clicks to its no-argument onClick. A missing or wrongly typed view fails the lookup.
 * unbind clears both fields and the cancel listener, and it throws if called again.
 */
package com.calnelio.play.common.popup;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelio.play.R;

public class IOSItemMenuPopWindowV2_ViewBinding implements Unbinder {
  private IOSItemMenuPopWindowV2 target;

  /**
   * Kept only so that unbind can detach the cancel click listener.
   */
  private View view2131363312;

  public IOSItemMenuPopWindowV2_ViewBinding(final IOSItemMenuPopWindowV2 target, View source) {
    this.target = target;

    View view;
    target.rvc = Utils.findRequiredViewAsType(source, R.id.rvc, "field 'rvc'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onClick'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    view2131363312 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The popup's onClick takes no view, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    IOSItemMenuPopWindowV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvc = null;
    target.mTvCancel = null;

    // Removing the listener prevents later taps from reaching the popup after unbinding.
    view2131363312.setOnClickListener(null);
    view2131363312 = null;
  }
}
