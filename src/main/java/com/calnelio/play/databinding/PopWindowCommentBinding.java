/*
 * Gives typed access to the two text views and the WheelView of pop_window_comment without using
 * data binding. inflate builds the view tree and delegates to bind. bind finds each child by id,
 * stops at the first one that is absent, and builds the binding with the root cast to
 * ConstraintLayout.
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
import com.calnelio.play.common.widget.wheelview.WheelView;

/**
 * Holds direct references to the views of R.layout.pop_window_comment.
 */
public final class PopWindowCommentBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvCancelChose;

    @NonNull
    public final TextView tvOkMoney;

    @NonNull
    public final WheelView idProvince;

    private PopWindowCommentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancelChose, @NonNull TextView tvOkMoney, @NonNull WheelView idProvince) {
        this.rootView = rootView;
        this.tvCancelChose = tvCancelChose;
        this.tvOkMoney = tvOkMoney;
        this.idProvince = idProvince;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopWindowCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopWindowCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot set to false returns the layout's own root rather than
        // parent, which is what bind needs; a non-null parent still supplies the layout params.
        // The root is then attached by hand.
        View root = inflater.inflate(R.layout.pop_window_comment, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopWindowCommentBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it holds the view that was not found; for
        // example, if tv_ok_money is absent, the message names that id and not tv_cancel_chose.
        missingId: {
            id = R.id.tv_cancel_chose;
            TextView tvCancelChose = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelChose == null) {
                break missingId;
            }

            id = R.id.tv_ok_money;
            TextView tvOkMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvOkMoney == null) {
                break missingId;
            }

            id = R.id.id_province;
            WheelView idProvince = ViewBindings.findChildViewById(rootView, id);
            if (idProvince == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new PopWindowCommentBinding((ConstraintLayout) rootView, tvCancelChose, tvOkMoney, idProvince);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
