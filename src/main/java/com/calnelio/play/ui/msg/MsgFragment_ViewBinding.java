/*
 * Wires MsgFragment's fields to views found by id under the given root view and sends clicks on
 * the open-notice text, the notice-tips text and the close icon to the fragment's single
 * click(View) method. The constructor does all lookups and listener setup at once, and unbind()
 * reverses it by nulling the fragment's fields and detaching those three listeners. The three view
 * fields exist only so unbind() can still reach the clickable views after the fragment's fields
 * are cleared.
 */
package com.calnelio.play.ui.msg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.google.android.material.tabs.TabLayout;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  /**
   * Kept apart from the target's field so unbind() can detach the listener even after the target's
   * reference is nulled.
   */
  private View viewOpenNotice;

  private View viewNoticeTips;

  private View viewClose;

  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout_msg, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_msg, "field 'viewPager'", ViewPager2.class);
    View view;
    // Looked up as a plain View first so the same reference can take the listener and be cast; the
    // description string names both the field and the click method in the lookup's failure
    // message.
    target.tv_open_notice = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_open_notice, "field 'tv_open_notice' and method 'click'"), R.id.tv_open_notice, "field 'tv_open_notice'", TextView.class);
    viewOpenNotice = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself, so a rapid double
    // tap reaches click only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.tv_notice_tips = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_notice_tips, "field 'tv_notice_tips' and method 'click'"), R.id.tv_notice_tips, "field 'tv_notice_tips'", TextView.class);
    viewNoticeTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    // Bound only as a field, with no click handling.
    target.cl_notice = Utils.findRequiredViewAsType(source, R.id.cl_notice, "field 'cl_notice'", ConstraintLayout.class);
    target.iv_close = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_close, "field 'iv_close' and method 'click'"), R.id.iv_close, "field 'iv_close'", ImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgFragment target = this.target;
    // A null target marks the bindings as already cleared, so a second unbind() throws instead of
    // failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tv_open_notice = null;
    target.tv_notice_tips = null;
    target.cl_notice = null;
    target.iv_close = null;

    // Each listener captures the fragment, so clearing them cuts the path from the views back to
    // it.
    viewOpenNotice.setOnClickListener(null);
    viewOpenNotice = null;
    viewNoticeTips.setOnClickListener(null);
    viewNoticeTips = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
