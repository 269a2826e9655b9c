/*
 * Binds the fragment_male_unread_msg layout, which has no variables or observed fields: the
 * constructor maps the root ConstraintLayout and marks the binding dirty, and executeBindings only
 * clears that dirty state under the object's lock.
 */
package com.calnelio.play.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for R.layout.fragment_male_unread_msg, which declares no variables. */
public class FragmentMaleUnreadMsgBindingImpl extends FragmentMaleUnreadMsgBinding {
    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentMaleUnreadMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private FragmentMaleUnreadMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override public void invalidateAll() { synchronized (this) { mDirtyFlags = 0x1L; } requestRebind(); }
    /**
     * True from construction until the first executeBindings clears the flags.
     */
    @Override public boolean hasPendingBindings() { synchronized (this) { return mDirtyFlags != 0; } }
    @Override public boolean setVariable(int variableId, @Nullable Object variable) { return true; }
    @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
    @Override protected void executeBindings() { synchronized (this) { mDirtyFlags = 0; } }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x1;
     * executeBindings then drops it to 0, so hasPendingBindings goes from true to false.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
