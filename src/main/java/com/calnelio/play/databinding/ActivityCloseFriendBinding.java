package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calnelio.play.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract binding for R.layout.activity_close_friend.
 */
public abstract class ActivityCloseFriendBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbOnline;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RelativeLayout rlSort;

    @NonNull
    public final RecyclerView rvCloseFriend;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final AppCompatTextView tvSort;

    protected ActivityCloseFriendBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbOnline, SmartRefreshLayout refreshLayout, RelativeLayout rlSort, RecyclerView rvCloseFriend, MaterialToolbar toolbar, AppCompatTextView tvSort) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbOnline = cbOnline;
        this.refreshLayout = refreshLayout;
        this.rlSort = rlSort;
        this.rvCloseFriend = rvCloseFriend;
        this.toolbar = toolbar;
        this.tvSort = tvSort;
    }

    @NonNull
    public static ActivityCloseFriendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCloseFriendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_close_friend, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCloseFriendBinding bind(@NonNull View view) {
        return (ActivityCloseFriendBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_close_friend);
    }
}
