/*
 * Base binding type that exposes two TextViews, tvTitle and tvViewerAll. The subclass finds them
 * and passes them in.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.item_user_info_header_title. */
public abstract class ItemUserInfoHeaderTitleBinding extends ViewDataBinding {
    @NonNull public final TextView tvTitle;
    @NonNull public final TextView tvViewerAll;

    /**
     * Takes tvTitle before tvViewerAll, and callers must keep that order because both parameters
     * share one type.
     */
    protected ItemUserInfoHeaderTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvTitle, TextView tvViewerAll) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitle = tvTitle;
        this.tvViewerAll = tvViewerAll;
    }
}
