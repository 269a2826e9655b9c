/*
 * Holds direct references to the layout's SmartRefreshLayout and RecyclerView, set once in the
 * constructor after ViewDataBinding is initialised with the root view and field count.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Abstract binding for R.layout.fragment_income. */
public abstract class FragmentIncomeBinding extends ViewDataBinding {
    /**
     * Final and marked non-null, so whichever subclass calls the constructor must pass the mapped
     * view here.
     */
    @NonNull public final SmartRefreshLayout refreshLayout;
    @NonNull public final RecyclerView rvIncome;

    protected FragmentIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvIncome) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvIncome = rvIncome;
    }
}
