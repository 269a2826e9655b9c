/*
 * Connects ReportCommitActivity's views to its fields, routes clicks on tv1 and on the submit
 * button to its click method, and undoes all of this in unbind. The constructor runs super before
 * its own lookups. unbind clears this class's fields and listeners before calling super.unbind.
 */
package com.calnelio.play.ui.home.userinfo.report;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.calnelio.play.common.base.ToolbarActivity_ViewBinding;

public class ReportCommitActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private ReportCommitActivity target;

  private View view7f0a05b9;

  private View view7f0a00c2;

  public ReportCommitActivity_ViewBinding(ReportCommitActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ReportCommitActivity_ViewBinding(final ReportCommitActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.etReport = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'etReport'", EditText.class);
    target.nineGridLayout = Utils.findRequiredViewAsType(source, R.id.nineGridLayout, "field 'nineGridLayout'", RecyclerView.class);
    View view;
    // tv1 is both a field and a click source, so it is found once as a plain View, kept in
    // view7f0a05b9 for unbind, and cast separately.
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'click'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view7f0a05b9 = view;
    // DebouncingOnClickListener ignores a click that arrives before it has re-enabled itself after
    // the previous one, so a rapid double tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.tv_text_num, "field 'tvTextNum'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    // The submit button has no field; only view7f0a00c2 keeps hold of it, so that its listener can
    // be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_submit_report, "method 'click'");
    view7f0a00c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportCommitActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReport = null;
    target.etReport = null;
    target.nineGridLayout = null;
    target.tv1 = null;
    target.tvTextNum = null;
    target.et_phone = null;

    // Listeners are removed so that the views no longer call into the unbound activity.
    view7f0a05b9.setOnClickListener(null);
    view7f0a05b9 = null;
    view7f0a00c2.setOnClickListener(null);
    view7f0a00c2 = null;

    super.unbind();
  }
}
