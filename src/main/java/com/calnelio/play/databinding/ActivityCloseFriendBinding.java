/*
 * Holds the views of the close friend layout: an online check box, a refresh layout around the
 * friend list, a sort row with its text, and a toolbar. A subclass supplies each view to the
 * constructor, which keeps it in a final public field.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Abstract binding for R.layout.activity_close_friend. */
public abstract class ActivityCloseFriendBinding extends ViewDataBinding {
    @NonNull public final CheckBox cbOnline;
    /**
     * This SmartRefreshLayout is a third-party pull-to-refresh container, separate from the
     * RecyclerView field.
     */
    @NonNull public final SmartRefreshLayout refreshLayout;
    /**
     * The sort row and tvSort are separate fields, so the row container and its text can be
     * reached independently.
     */
    @NonNull public final RelativeLayout rlSort;
    @NonNull public final RecyclerView rvCloseFriend;
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final AppCompatTextView tvSort;

    /**
     * The view parameters are in alphabetical order of field name, and the subclass passes them by
     * position in that order.
     */
    protected ActivityCloseFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbOnline, SmartRefreshLayout refreshLayout, RelativeLayout rlSort, RecyclerView rvCloseFriend, MaterialToolbar toolbar, AppCompatTextView tvSort) {
        // _root and _localFieldCount are forwarded untouched to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbOnline = cbOnline;
        this.refreshLayout = refreshLayout;
        this.rlSort = rlSort;
        this.rvCloseFriend = rvCloseFriend;
        this.toolbar = toolbar;
        this.tvSort = tvSort;
    }
}
