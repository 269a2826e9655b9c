/*
 * Exposes the single RecyclerView of the activity_privacy layout as a final field, set once by the
 * protected constructor from a view a subclass resolves.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding for R.layout.activity_privacy. */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
    @NonNull public final RecyclerView rvPrivacy;

    protected ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvPrivacy = rvPrivacy;
    }
}
