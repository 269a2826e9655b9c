/*
 * Finds pop_web_view's root and five descendants with ids in one pass and hands them to the base
 * constructor as typed fields. sViewsWithIds tells mapBindings which slot each id goes into, and
 * the root takes slot 0. After construction only the dirty flag changes, because the layout binds
 * no expressions.
 */
package com.calnelio.play.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelio.play.R;

/** Binding for R.layout.pop_web_view, which declares no variables. */
public class PopWebViewBindingImpl extends PopWebViewBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indexes in the array that mapBindings returns; for
     * example, the view with id fl_container lands in bindings[4].
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.appbar_layout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.fl_container, 4);
        sViewsWithIds.put(R.id.web_view_show, 5);
    }

    public PopWebViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: the root at 0 plus the five ids mapped above. No layouts are
        // included.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PopWebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers: slot 0 (the root)
        // is passed second as clRoot, and slot 4 is passed third as flContainer.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[5]
            );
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
