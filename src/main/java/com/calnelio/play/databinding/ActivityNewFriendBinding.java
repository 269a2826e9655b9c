/*
 * Declares the data-binding base for the activity_new_friend layout: four final view fields are
 * filled by a subclass constructor, and static factories either inflate that layout or bind a view
 * already inflated from it, both through ViewDataBinding. The short overloads fill in
 * DataBindingUtil's default component and forward to the deprecated overloads that take an
 * explicit component. ActivityNewFriendBindingImpl is the subclass shown that locates the views
 * and passes them up.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNewFriendBinding extends ViewDataBinding {

    @NonNull
    public final View bg;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvNewFriend;

    @NonNull
    public final TextView tvTips;

    /**
     * Subclasses pass views already found in the inflated hierarchy, and _localFieldCount goes to
     * ViewDataBinding unchanged.
     */
    protected ActivityNewFriendBinding(Object _bindingComponent, View _root, int _localFieldCount
            , View bg, SmartRefreshLayout refreshLayout, RecyclerView rvNewFriend, TextView tvTips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bg = bg;
        this.refreshLayout = refreshLayout;
        this.rvNewFriend = rvNewFriend;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, so the layout is inflated with no parent and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        // Only adds the default component; root and attachToRoot pass through untouched.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_new_friend and returns its binding, and the
        // cast relies on that binding being this type.
        return (ActivityNewFriendBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_new_friend, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityNewFriendBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable Object component) {
        // Passes a null parent and false, so the returned binding's root is not yet in any view
        // hierarchy.
        return (ActivityNewFriendBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_new_friend, null, false, component);
    }

    public static ActivityNewFriendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewFriendBinding bind(@NonNull View view, @Nullable Object component) {
        // Uses the same layout id as inflate, so the view passed in should come from
        // activity_new_friend.
        return (ActivityNewFriendBinding) bind(component, view, R.layout.activity_new_friend);
    }
}
