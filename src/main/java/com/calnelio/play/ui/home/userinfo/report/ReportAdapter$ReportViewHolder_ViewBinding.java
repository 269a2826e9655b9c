/*
 * Fills and clears the single reason text view of a ReportAdapter row holder; unbind may be called
 * only once.
 */
package com.calnelio.play.ui.home.userinfo.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnelio.play.R;

public class ReportAdapter$ReportViewHolder_ViewBinding implements Unbinder {
  private ReportAdapter.ReportViewHolder target;

  public ReportAdapter$ReportViewHolder_ViewBinding(ReportAdapter.ReportViewHolder target,
      View source) {
    this.target = target;

    // Looked up as a TextView to match the holder field's declared type; a missing or mistyped id
    // throws.
    target.radioBtnReason = Utils.findRequiredViewAsType(source, R.id.radio_btn_reason, "field 'radioBtnReason'", TextView.class);
  }

  @Override
  public void unbind() {
    ReportAdapter.ReportViewHolder target = this.target;
    // A repeated unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioBtnReason = null;
  }
}
