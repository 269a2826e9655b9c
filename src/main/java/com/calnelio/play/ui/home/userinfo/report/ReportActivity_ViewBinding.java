/*
 * Fills ReportActivity's five radio buttons and its recycler view from the layout and clears them
 * again on unbind. super(target, source) runs before these lookups, and super.unbind() runs after
 * this class's fields are nulled.
 */
package com.calnelio.play.ui.home.userinfo.report;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.calnelio.play.common.base.ToolbarActivity_ViewBinding;

public class ReportActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private ReportActivity target;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the root, so every id below must exist somewhere in the
    // inflated activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing or the view is not of the requested type,
    // and the quoted field name appears in that error message.
    target.radioBtnReason1 = Utils.findRequiredViewAsType(source, R.id.radio_btn_reason1, "field 'radioBtnReason1'", RadioButton.class);
    target.radioBtnReason2 = Utils.findRequiredViewAsType(source, R.id.radio_btn_reason2, "field 'radioBtnReason2'", RadioButton.class);
    target.radioBtnReason3 = Utils.findRequiredViewAsType(source, R.id.radio_btn_reason3, "field 'radioBtnReason3'", RadioButton.class);
    target.radioBtnReason4 = Utils.findRequiredViewAsType(source, R.id.radio_btn_reason4, "field 'radioBtnReason4'", RadioButton.class);
    target.radioBtnReason5 = Utils.findRequiredViewAsType(source, R.id.radio_btn_reason5, "field 'radioBtnReason5'", RadioButton.class);
    target.recyclerReport = Utils.findRequiredViewAsType(source, R.id.recycler_report, "field 'recyclerReport'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioBtnReason1 = null;
    target.radioBtnReason2 = null;
    target.radioBtnReason3 = null;
    target.radioBtnReason4 = null;
    target.radioBtnReason5 = null;
    target.recyclerReport = null;

    // Runs last, mirroring the constructor, where super ran first.
    super.unbind();
  }
}
