/*
 * Binds the blind box dialog layout. mapBindings fills an eight-slot array from the inflated tree;
 * the constructor casts slots 1 to 7 into the parent's view fields and keeps slot 0 as the root
 * ConstraintLayout. With no variables or observed fields, the dirty flag is set once at
 * construction and cleared by executeBindings without writing to any view.
 */
package com.calnelio.play.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelio.play.R;

/** Binding for R.layout.dialog_blind_box_opening, which declares no variables. */
public class DialogBlindBoxOpeningBindingImpl extends DialogBlindBoxOpeningBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the order listed here, not the parent's parameter order. For example,
     * R.id.iv_close maps to slot 7, which the constructor passes first as ivClose, and
     * R.id.tv_title maps to slot 1, passed last as tvTitle.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.iv_gift_icon, 2);
        sViewsWithIds.put(R.id.tv_blessing_name, 3);
        sViewsWithIds.put(R.id.tv_auto_close, 4);
        sViewsWithIds.put(R.id.tv_do_action, 5);
        sViewsWithIds.put(R.id.iv_do_action, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }
    @NonNull private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogBlindBoxOpeningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight covers the root slot 0 plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogBlindBoxOpeningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view found under that id has a different
        // type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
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
