/*
 * Declares the activity_open_close_youth binding's three view references, a MaterialToolbar and
 * two TextViews, as final fields that the protected constructor sets once from views a subclass
 * supplies.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** Abstract binding for R.layout.activity_open_close_youth. */
public abstract class ActivityOpenCloseYouthBinding extends ViewDataBinding {
    @NonNull public final MaterialToolbar toolbar;
    @NonNull public final TextView tvHeadTip;
    @NonNull public final TextView tvOpen;

    /**
     * tvHeadTip and tvOpen are both TextView, so their order must match the field names, or the
     * two are silently swapped.
     */
    protected ActivityOpenCloseYouthBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialToolbar toolbar, TextView tvHeadTip, TextView tvOpen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.tvHeadTip = tvHeadTip;
        this.tvOpen = tvOpen;
    }
}
