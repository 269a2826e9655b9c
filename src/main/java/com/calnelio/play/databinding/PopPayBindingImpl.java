/*
 * Binds the pop_pay layout by mapping its root and four children with IDs into a five-slot array
 * and passing each to the base constructor. The root is exposed as clRoot, so no separate private
 * root field exists. The ID map is static and shared by all instances; with no variables,
 * rebinding only clears the dirty flag.
 */
package com.calnelio.play.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelio.play.R;

/** Binding for R.layout.pop_pay, which declares no variables. */
public class PopPayBindingImpl extends PopPayBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the pay text at slot 1, the radio group at 2 and the two buttons at 3 and 4; slot 0 is
     * the root, so mapBindings needs 5 slots.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_pay, 1);
        sViewsWithIds.put(R.id.radio_group_pay, 2);
        sViewsWithIds.put(R.id.rtn_wechat, 3);
        sViewsWithIds.put(R.id.rtn_ali, 4);
    }

    public PopPayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private PopPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Buttons are matched by ID, not by parameter position: rtnAli reads bindings[4] and
        // rtnWechat reads bindings[3], because the map registers rtn_wechat before rtn_ali.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioGroup) bindings[2]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // clRoot is the root view, so clearing its tag clears the root's layout tag before
        // setRootTag.
        this.clRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
