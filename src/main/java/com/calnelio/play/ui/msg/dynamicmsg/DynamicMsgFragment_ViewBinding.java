/*
 * Binds the screen's list, refresh layout and tv1 fields on top of the toolbar bindings of its
 * base class, and releases them in reverse order.
 */
package com.calnelio.play.ui.msg.dynamicmsg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.calnelio.play.R;
import com.calnelio.play.common.base.ToolbarActivity_ViewBinding;
import com.calnelio.play.common.widget.recyclerview.refreshloadmore.SuperRefreshLayout;

public class DynamicMsgFragment_ViewBinding extends ToolbarActivity_ViewBinding {
  private DynamicMsgFragment target;

  public DynamicMsgFragment_ViewBinding(DynamicMsgFragment target) {
    // Without an explicit root, views are looked up in the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DynamicMsgFragment_ViewBinding(DynamicMsgFragment target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerDynamicMsg = Utils.findRequiredViewAsType(source, R.id.recycler_dynamic_msg, "field 'recyclerDynamicMsg'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SuperRefreshLayout.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
  }

  @Override
  public void unbind() {
    DynamicMsgFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerDynamicMsg = null;
    target.refresh = null;
    target.tv1 = null;

    // The base class bindings are cleared last, after this class's own fields. A repeated unbind
    // throws before it gets here.
    super.unbind();
  }
}
