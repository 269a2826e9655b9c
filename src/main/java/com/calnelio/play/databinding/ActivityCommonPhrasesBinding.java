/*
 * Holds the common phrases layout's RecyclerView and tips text view, which a subclass passes to
 * the constructor.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Abstract binding for R.layout.activity_common_phrases. */
public abstract class ActivityCommonPhrasesBinding extends ViewDataBinding {
    @NonNull public final RecyclerView rvUserWord;
    @NonNull public final TextView tvTips;

    /**
     * The views are passed in alphabetical order of field name; _root and _localFieldCount go on
     * to ViewDataBinding.
     */
    protected ActivityCommonPhrasesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvUserWord, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvUserWord = rvUserWord;
        this.tvTips = tvTips;
    }
}
