/*
 * Holds the expenditure list layout's refresh layout and RecyclerView, which a subclass passes in
 * and the constructor stores in final public fields.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Abstract binding for R.layout.activity_expenditure_list. */
public abstract class ActivityExpenditureListBinding extends ViewDataBinding {
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView rvExpenditure;

    /**
     * Views arrive in alphabetical order of field name; the other arguments are forwarded to
     * ViewDataBinding.
     */
    protected ActivityExpenditureListBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvExpenditure) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvExpenditure = rvExpenditure;
    }
}
