/*
 * Exposes four views of the activity_search_user layout, an EditText, an ImageView, a RecyclerView
 * and a TextView, as final fields set once by the protected constructor.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding for R.layout.activity_search_user. */
public abstract class ActivitySearchUserBinding extends ViewDataBinding {
    @NonNull public final EditText etSearchContent;
    @NonNull public final ImageView ivBack;
    @NonNull public final RecyclerView rvSearchResult;
    @NonNull public final TextView tvSearch;

    /**
     * Arguments come in field-name order, etSearchContent first and tvSearch last, and a subclass
     * must follow that order when it passes its views.
     */
    protected ActivitySearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etSearchContent, ImageView ivBack, RecyclerView rvSearchResult, TextView tvSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearchContent = etSearchContent;
        this.ivBack = ivBack;
        this.rvSearchResult = rvSearchResult;
        this.tvSearch = tvSearch;
    }
}
