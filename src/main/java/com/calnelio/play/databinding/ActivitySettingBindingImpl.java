/*
 * Connects the settings layout to its binding. The library's mapBindings walks the inflated tree
 * into a seven-slot array, and the private constructor casts each slot to the view type the parent
 * class declares. A cast throws ClassCastException if the layout holds another type under that id.
 * With no variables or observed fields, the rebind cycle only sets and clears one dirty bit, so
 * executeBindings never writes to a view.
 */
package com.calnelio.play.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelio.play.R;

/** Binding for R.layout.activity_setting, which declares no variables. */
public class ActivitySettingBindingImpl extends ActivitySettingBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the ids use 1
     * to 6; for example R.id.btn_out_login goes to slot 4, which the constructor hands over as
     * btnOutLogin.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.space_v, 2);
        sViewsWithIds.put(R.id.rv_setting, 3);
        sViewsWithIds.put(R.id.btn_out_login, 4);
        sViewsWithIds.put(R.id.tv_service_agreement, 5);
        sViewsWithIds.put(R.id.tv_privacy, 6);
    }
    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivitySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the root slot plus the six mapped ids, one more than the highest slot
        // number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.view.View) bindings[2]
            , (com.google.android.material.appbar.MaterialToolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones. It lowers the flags to
        // the single bit 0x1 and asks for a rebind, so one executeBindings pass is pending.
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
