/*
 * Connects the fragment's annotated fields to views in its inflated layout and routes clicks on
 * its two clickable views to its onClick. The constructor looks up each required view and keeps
 * the two clickable views so that unbind can detach their listeners. unbind nulls the fragment's
 * view fields and the listeners, and may be called only once.
 */
package com.calnelio.play.ui.msg.intimate;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnelio.component.base.widget.RatioFrameLayout;
import com.calnelio.play.R;
import com.calnelio.play.common.widget.recyclerview.refreshloadmore.SuperRefreshLayout;
import com.youth.banner.Banner;

public class IntimateFragment_ViewBinding implements Unbinder {
  private IntimateFragment target;

  private View btnToHomeView;

  private View clItemIntimateView;

  public IntimateFragment_ViewBinding(final IntimateFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and names
    // the field in the message.
    target.recyclerIm = Utils.findRequiredViewAsType(source, R.id.recycler_im, "field 'recyclerIm'", RecyclerView.class);
    target.fl_banner = Utils.findRequiredViewAsType(source, R.id.fl_banner, "field 'fl_banner'", RatioFrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshLayout'", SuperRefreshLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'mNestedScrollView'", NestedScrollView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_to_home, "method 'onClick'");
    btnToHomeView = view;
    // DebouncingOnClickListener ignores a click that comes right after an earlier one, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_item_intimate, "method 'onClick'");
    clItemIntimateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IntimateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null first, so a second call fails the check above instead of clearing the
    // views again.
    this.target = null;

    target.recyclerIm = null;
    target.fl_banner = null;
    target.banner = null;
    target.refreshLayout = null;
    target.mNestedScrollView = null;

    btnToHomeView.setOnClickListener(null);
    btnToHomeView = null;
    clItemIntimateView.setOnClickListener(null);
    clItemIntimateView = null;
  }
}
