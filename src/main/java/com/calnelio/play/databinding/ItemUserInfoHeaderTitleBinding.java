package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.item_user_info_header_title.
 */
public abstract class ItemUserInfoHeaderTitleBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvViewerAll;

    protected ItemUserInfoHeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvViewerAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvViewerAll = tvViewerAll;
    }

    @NonNull
    public static ItemUserInfoHeaderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserInfoHeaderTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_user_info_header_title, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserInfoHeaderTitleBinding bind(@NonNull View view) {
        return (ItemUserInfoHeaderTitleBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_user_info_header_title);
    }
}
