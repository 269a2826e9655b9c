package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calnelio.play.R;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract binding for R.layout.activity_no_reply.
 */
public abstract class ActivityNoReplyBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvRecent;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    protected ActivityNoReplyBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, SmartRefreshLayout refreshLayout, RecyclerView rvRecent, Toolbar toolbar, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.refreshLayout = refreshLayout;
        this.rvRecent = rvRecent;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ActivityNoReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNoReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_no_reply, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNoReplyBinding bind(@NonNull View view) {
        return (ActivityNoReplyBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_no_reply);
    }
}
