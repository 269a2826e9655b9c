/*
 * Butter Knife binding that fills ToolbarActivity's three view fields from a view tree and sets
 * them back to null on unbind. The lookups are optional, so a missing id leaves its field null and
 * the required-toolbar check happens in ToolbarActivity instead.
 */
package com.calnelio.play.common.base;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.google.android.material.appbar.AppBarLayout;

public class ToolbarActivity_ViewBinding implements Unbinder {
  private ToolbarActivity target;

  public ToolbarActivity_ViewBinding(ToolbarActivity target) {
    // With no view given, the views are searched for in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ToolbarActivity_ViewBinding(ToolbarActivity target, View source) {
    this.target = target;

    target.mAppBar = Utils.findOptionalViewAsType(source, R.id.appbar_layout, "field 'mAppBar'", AppBarLayout.class);
    target.toolbar = Utils.findOptionalViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ToolbarActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppBar = null;
    target.toolbar = null;
    target.tvTitle = null;
  }
}
