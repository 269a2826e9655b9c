/*
 * Declares the base binding for layout_arch_toolbar, holding one public MaterialToolbar reference
 * that the subclass supplies through the constructor while the remaining arguments go to
 * ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** Abstract binding for R.layout.layout_arch_toolbar. */
public abstract class LayoutArchToolbarBinding extends ViewDataBinding {
    @NonNull public final MaterialToolbar toolbar;

    protected LayoutArchToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
    }
}
