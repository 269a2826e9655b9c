/*
 * Declares the activity_no_reply binding's view references: an AppBarLayout, a SmartRefreshLayout,
 * a RecyclerView, a Toolbar and a TextView. Each is a final field set once by the protected
 * constructor from views a subclass supplies.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Abstract binding for R.layout.activity_no_reply. */
public abstract class ActivityNoReplyBinding extends ViewDataBinding {
    @NonNull public final AppBarLayout appbarLayout;
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView rvRecent;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView tvTitle;

    /**
     * Parameters come in alphabetical field order, which any subclass must follow when handing
     * over its resolved views.
     */
    protected ActivityNoReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, SmartRefreshLayout refreshLayout, RecyclerView rvRecent, Toolbar toolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.refreshLayout = refreshLayout;
        this.rvRecent = rvRecent;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
}
