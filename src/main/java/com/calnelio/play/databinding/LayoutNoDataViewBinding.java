/*
 * Wraps the layout_no_data_view layout in a plain view binding that keeps only its root
 * ConstraintLayout. Both inflate overloads end in bind, which rejects null and wraps the root; no
 * dirty flags or rebind scheduling are involved.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.calnelio.play.R;

/**
 * Holds direct references to the views of R.layout.layout_no_data_view.
 */
public final class LayoutNoDataViewBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private LayoutNoDataViewBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNoDataViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNoDataViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; the parent only supplies layout params, and the view
        // is added by hand below, so attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.layout_no_data_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNoDataViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the given view is not a ConstraintLayout.
        return new LayoutNoDataViewBinding((ConstraintLayout) rootView);
    }
}
