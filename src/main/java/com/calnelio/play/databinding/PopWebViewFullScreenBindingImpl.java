/*
 * Looks up pop_web_view_full_screen's root and three views with ids through mapBindings and passes
 * them, cast, to the base constructor. Slot numbers come from sViewsWithIds, with the root fixed
 * at 0. No expressions are bound, so rebinding only resets the dirty flag.
 */
package com.calnelio.play.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calnelio.play.R;

/** Binding for R.layout.pop_web_view_full_screen, which declares no variables. */
public class PopWebViewFullScreenBindingImpl extends PopWebViewFullScreenBinding {
    @Nullable private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Its three entries plus the root give the array length of 4 used below; adding an id here
     * means raising that count to match, or the new slot would not exist.
     */
    @Nullable private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.web_view_show, 3);
    }

    public PopWebViewFullScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PopWebViewFullScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and argument order match: bindings[0] goes to clRoot and so on through
        // bindings[3] to webViewShow.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.webkit.WebView) bindings[3]
            );
        // Drops the root's lookup tag now that the root has been mapped.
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
