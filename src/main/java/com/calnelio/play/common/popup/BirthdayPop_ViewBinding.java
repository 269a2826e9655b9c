/*
 * Links BirthdayPop's annotated fields to views in the inflated layout and routes both button
 * clicks to BirthdayPop.onClick. Each lookup by id fails if the view is missing or has a different
 * type. unbind clears the fields and the click listeners and may run only once.
 */
package com.calnelio.play.common.popup;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.calnelio.play.common.widget.wheelview.WheelView;

public class BirthdayPop_ViewBinding implements Unbinder {
  private BirthdayPop target;

  /**
   * Holds the cancel button so that unbind can remove its click listener.
   */
  private View view2131361969;

  /**
   * Holds the confirm button for the same reason.
   */
  private View view2131361970;

  public BirthdayPop_ViewBinding(final BirthdayPop target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler, and the description text names
    // both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_datetime_cancel, "field 'mBtnDatetimeCancel' and method 'onClick'");
    target.mBtnDatetimeCancel = Utils.castView(view, R.id.btn_datetime_cancel, "field 'mBtnDatetimeCancel'", Button.class);
    view2131361969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_datetime_sure, "field 'mBtnDatetimeSure' and method 'onClick'");
    target.mBtnDatetimeSure = Utils.castView(view, R.id.btn_datetime_sure, "field 'mBtnDatetimeSure'", Button.class);
    view2131361970 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The wheel fields are filled from R.id.day, R.id.hour and R.id.mins, as the annotations in
    // BirthdayPop list them.
    target.mYear = Utils.findRequiredViewAsType(source, R.id.day, "field 'mYear'", WheelView.class);
    target.mMonth = Utils.findRequiredViewAsType(source, R.id.hour, "field 'mMonth'", WheelView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.mins, "field 'mDay'", WheelView.class);
    target.mTimePicker1 = Utils.findRequiredViewAsType(source, R.id.timePicker1, "field 'mTimePicker1'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BirthdayPop target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnDatetimeCancel = null;
    target.mTvTitle = null;
    target.mBtnDatetimeSure = null;
    target.mYear = null;
    target.mMonth = null;
    target.mDay = null;
    target.mTimePicker1 = null;

    // Detaching the listeners stops the buttons from calling back into the popup after unbinding.
    view2131361969.setOnClickListener(null);
    view2131361969 = null;
    view2131361970.setOnClickListener(null);
    view2131361970 = null;
  }
}
