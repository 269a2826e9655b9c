/*
 * Binds the back pack fragment layout, which has no variables and no mapped views besides the root
 * in slot 0. setVariable accepts any id without effect, and onFieldChange reports no change. The
 * dirty-flag word set by invalidateAll is zeroed by executeBindings, so hasPendingBindings turns
 * false after the first pass.
 */
package com.calnelio.play.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for R.layout.fragment_back_pack, which declares no variables. */
public class FragmentBackPackBindingImpl extends FragmentBackPackBinding {
    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentBackPackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentBackPackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The flag is written inside the lock and requestRebind is called after the lock is released,
     * so the lock is not held while the rebind is scheduled.
     */
    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
    private long mDirtyFlags = 0xffffffffffffffffL;
}
