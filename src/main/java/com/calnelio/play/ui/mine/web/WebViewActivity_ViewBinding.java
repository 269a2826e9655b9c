/*
 * Looks up the web view, title text, app bar layout and toolbar by id, stores them in the
 * activity's fields, and clears them again on unbind. unbind works once: it nulls the target, and
 * a second call throws.
 */
package com.calnelio.play.ui.mine.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the browser's web view, title, app bar and toolbar.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;
    // Each lookup is required: a missing id or a view of another type fails here instead of
    // leaving a null field.
    target.wv_Show = Utils.findRequiredViewAsType(source, R.id.wv_show, "field 'wv_Show'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_layout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.wv_Show = null;
    target.tvTitle = null;
    target.mAppBarLayout = null;
    target.toolbar = null;
  }
}
