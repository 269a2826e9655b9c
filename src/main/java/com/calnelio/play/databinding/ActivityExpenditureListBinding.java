package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calnelio.play.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract binding for R.layout.activity_expenditure_list.
 */
public abstract class ActivityExpenditureListBinding extends ViewDataBinding {

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvExpenditure;

    protected ActivityExpenditureListBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvExpenditure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvExpenditure = rvExpenditure;
    }

    @NonNull
    public static ActivityExpenditureListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityExpenditureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_expenditure_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityExpenditureListBinding bind(@NonNull View view) {
        return (ActivityExpenditureListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_expenditure_list);
    }
}
