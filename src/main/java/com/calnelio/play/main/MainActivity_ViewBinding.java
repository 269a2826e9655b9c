/*
 * Wires MainActivity's layout views into its fields and attaches click handlers, then undoes all
 * of it on unbind. The constructor looks up each required view under the source view, casts it to
 * the field's type and stores it on the target. Three radio buttons also get debouncing click
 * listeners that forward to target.onClick, and those views are kept so unbind can detach them.
 * unbind clears the target reference first, then nulls every bound field and removes the
 * listeners.
 */
package com.calnelio.play.main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelio.play.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value is what marks the bindings as
   * already released.
   */
  private MainActivity target;

  /**
   * Held only so unbind can detach the listener from this view; the other two view fields below
   * serve the same purpose.
   */
  private View radioBtnHomeClickView;

  private View radioBtnMsgClickView;

  private View radioBtnDynamicClickView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the activity must have set its content view
    // already or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a second unbind call hits the check above instead
    // of running the teardown again.
    this.target = null;

    target.frameLayout = null;
    target.radioBtnHome = null;
    target.radioBtnMsg = null;
    target.radioBtnMine = null;
    target.radioGroup = null;
    target.mRecyclerCall = null;
    target.mVUnreadNumberTip = null;
    target.mRadioBtnDynamic = null;
    target.rlDynamic = null;
    target.vUnreadNumberTipMine = null;
    target.tv_red_count = null;

    // Detaching the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    radioBtnHomeClickView.setOnClickListener(null);
    radioBtnHomeClickView = null;
    radioBtnMsgClickView.setOnClickListener(null);
    radioBtnMsgClickView = null;
    radioBtnDynamicClickView.setOnClickListener(null);
    radioBtnDynamicClickView = null;
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frameLayout'", FrameLayout.class);
    View view;
    // The description string is used only in the failure message when the id is absent or the view
    // has the wrong type.
    view = Utils.findRequiredView(source, R.id.radio_btn_home, "field 'radioBtnHome' and method 'onClick'");
    target.radioBtnHome = Utils.castView(view, R.id.radio_btn_home, "field 'radioBtnHome'", RadioButton.class);
    radioBtnHomeClickView = view;
    // A tap arriving while an earlier debounced click is still being handled is ignored; all three
    // buttons route to the same target.onClick, which must tell them apart by the view it
    // receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.radio_btn_msg, "field 'radioBtnMsg' and method 'onClick'");
    target.radioBtnMsg = Utils.castView(view, R.id.radio_btn_msg, "field 'radioBtnMsg'", RadioButton.class);
    radioBtnMsgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a listener, so taps on this button never reach onClick through this class.
    target.radioBtnMine = Utils.findRequiredViewAsType(source, R.id.radio_btn_mine, "field 'radioBtnMine'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.mRecyclerCall = Utils.findRequiredViewAsType(source, R.id.recycler_call, "field 'mRecyclerCall'", RecyclerView.class);
    target.mVUnreadNumberTip = Utils.findRequiredViewAsType(source, R.id.v_unread_number_tip, "field 'mVUnreadNumberTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.radio_btn_dynamic, "field 'mRadioBtnDynamic' and method 'onClick'");
    target.mRadioBtnDynamic = Utils.castView(view, R.id.radio_btn_dynamic, "field 'mRadioBtnDynamic'", RadioButton.class);
    radioBtnDynamicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rlDynamic = Utils.findRequiredViewAsType(source, R.id.rl_dynamic, "field 'rlDynamic'", RelativeLayout.class);
    target.vUnreadNumberTipMine = Utils.findRequiredViewAsType(source, R.id.v_unread_number_tip_mine, "field 'vUnreadNumberTipMine'", TextView.class);
    target.tv_red_count = Utils.findRequiredViewAsType(source, R.id.tv_red_count, "field 'tv_red_count'", TextView.class);
  }
}
