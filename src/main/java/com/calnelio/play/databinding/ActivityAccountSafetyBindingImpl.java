/*
 * Binds the account safety layout. At construction it locates the root ConstraintLayout and the
 * setting bar by id, hands the bar to the parent class, and marks itself dirty. Because the layout
 * has no variables, each rebind only clears the dirty flags.
 */
package com.calnelio.play.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelio.play.R;

/** Binding for R.layout.activity_account_safety, which declares no variables. */
public class ActivityAccountSafetyBindingImpl extends ActivityAccountSafetyBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each id-bearing view to its slot in the bindings array; slot 0 is always the root.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.setting_cancel_account, 1);
    }
    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityAccountSafetyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 2 slots: the root at 0 and the setting bar at 1, as set in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityAccountSafetyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are tracked, so there is nothing for onFieldChange to observe.
        super(bindingComponent, root, 0
            , (com.calnelio.component.base.widget.SettingBar) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag ties the root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes last so that all views are stored before the dirty flag is set and the first
        // rebind is requested.
        invalidateAll();
    }

    /**
     * Bit 0x1 is the only flag used. The lock guards it against concurrent reads in
     * hasPendingBindings.
     */
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    /**
     * Returns true for any id, so every variable is accepted and ignored.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
    /**
     * Field initialisers run right after super(...), so invalidateAll replaces this all-ones value
     * with 0x1 before the constructor ends.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
