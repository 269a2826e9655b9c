/*
 * Holds the confirm text view of the common tip dialog layout, found once under its
 * ConstraintLayout root. inflate creates the view tree without attaching it and optionally adds it
 * to the parent, then hands it to bind. bind looks up tv_confirm and throws NullPointerException
 * with that id's resource name if the view is absent.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnelio.play.R;

/**
 * Holds direct references to the views of R.layout.dialog_tip_common.
 */
public final class DialogTipCommonBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvConfirm;

    private DialogTipCommonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTipCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTipCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView below rather than by the inflater, so the returned root is
        // the dialog's own view. parent must not be null when attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_tip_common, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogTipCommonBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before the lookup so that the code after the labeled block can report
        // which view was missing.
        missingId: {
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new DialogTipCommonBinding((ConstraintLayout) rootView, tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
