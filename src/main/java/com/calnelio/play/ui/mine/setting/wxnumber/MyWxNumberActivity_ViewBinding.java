/*
 * Binds MyWxNumberActivity's annotated view fields from a root view and routes taps on
 * tv_setting_wx to the activity's onClick. unbind nulls those fields again and removes the
 * listener, and it may run only once.
 */
package com.calnelio.play.ui.mine.setting.wxnumber;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.calnelio.play.common.base.ToolbarActivity_ViewBinding;

public class MyWxNumberActivity_ViewBinding extends ToolbarActivity_ViewBinding {
  private MyWxNumberActivity target;

  private View tvSettingWxView;

  /**
   * Uses the window's decor view as the root, so lookups cover the whole activity content.
   */
  public MyWxNumberActivity_ViewBinding(MyWxNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyWxNumberActivity_ViewBinding(final MyWxNumberActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method in that failure.
    view = Utils.findRequiredView(source, R.id.tv_setting_wx, "field 'tv_setting_wx' and method 'onClick'");
    target.tv_setting_wx = Utils.castView(view, R.id.tv_setting_wx, "field 'tv_setting_wx'", TextView.class);
    // Kept so that unbind can detach the click listener.
    tvSettingWxView = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of taps starts at most one
    // verification request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ll_wx_top = Utils.findRequiredViewAsType(source, R.id.ll_wx_top, "field 'll_wx_top'", LinearLayout.class);
    target.iv_wx_code = Utils.findRequiredViewAsType(source, R.id.iv_wx_code, "field 'iv_wx_code'", ImageView.class);
    target.iv_empty_wx = Utils.findRequiredViewAsType(source, R.id.iv_empty_wx, "field 'iv_empty_wx'", ImageView.class);
    target.tv_wx_num = Utils.findRequiredViewAsType(source, R.id.tv_wx_num, "field 'tv_wx_num'", TextView.class);
    target.tv_set_status = Utils.findRequiredViewAsType(source, R.id.tv_set_status, "field 'tv_set_status'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.ll_wx_bottom = Utils.findRequiredViewAsType(source, R.id.ll_wx_bottom, "field 'll_wx_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyWxNumberActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_setting_wx = null;
    target.ll_wx_top = null;
    target.iv_wx_code = null;
    target.iv_empty_wx = null;
    target.tv_wx_num = null;
    target.tv_set_status = null;
    target.tv_price = null;
    target.ll_wx_bottom = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    tvSettingWxView.setOnClickListener(null);
    tvSettingWxView = null;

    super.unbind();
  }
}
