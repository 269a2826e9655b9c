package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.activity_common_phrases.
 */
public abstract class ActivityCommonPhrasesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvUserWord;

    @NonNull
    public final TextView tvTips;

    protected ActivityCommonPhrasesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvUserWord, TextView tvTips) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvUserWord = rvUserWord;
        this.tvTips = tvTips;
    }

    @NonNull
    public static ActivityCommonPhrasesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommonPhrasesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_common_phrases, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityCommonPhrasesBinding bind(@NonNull View view) {
        return (ActivityCommonPhrasesBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_common_phrases);
    }
}
