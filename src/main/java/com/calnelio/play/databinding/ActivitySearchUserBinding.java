package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.activity_search_user.
 */
public abstract class ActivitySearchUserBinding extends ViewDataBinding {

    @NonNull
    public final EditText etSearchContent;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RecyclerView rvSearchResult;

    @NonNull
    public final TextView tvSearch;

    protected ActivitySearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearchContent, ImageView ivBack, RecyclerView rvSearchResult, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchContent = etSearchContent;
        this.ivBack = ivBack;
        this.rvSearchResult = rvSearchResult;
        this.tvSearch = tvSearch;
    }

    @NonNull
    public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_user, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySearchUserBinding bind(@NonNull View view) {
        return (ActivitySearchUserBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_search_user);
    }
}
