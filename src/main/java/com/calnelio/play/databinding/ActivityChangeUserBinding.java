/*
 * Holds direct references to the views of the change-user screen layout, so callers reach them
 * without repeated lookups. A binding comes either from inflate, which inflates the layout and
 * hands the new root to bind, or from bind alone on a view tree that already exists. bind resolves
 * each child view by id and builds the object only when all of them are present; otherwise it
 * throws, naming the first id it could not find. The root view itself must be a ConstraintLayout,
 * because bind casts it to one.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calnelio.play.R;

public final class ActivityChangeUserBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivAnimBg;

    @NonNull
    public final ImageView ivBg1;

    @NonNull
    public final ImageView ivUserIcon;

    @NonNull
    public final ImageView ivUserIcon1;

    @NonNull
    public final ImageView ivUserIcon2;

    @NonNull
    public final ImageView ivUserIcon3;

    @NonNull
    public final ImageView ivUserIcon4;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvHangUp;

    private ActivityChangeUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAnimBg,
            @NonNull ImageView ivBg1, @NonNull ImageView ivUserIcon, @NonNull ImageView ivUserIcon1,
            @NonNull ImageView ivUserIcon2, @NonNull ImageView ivUserIcon3, @NonNull ImageView ivUserIcon4,
            @NonNull TextView tv1, @NonNull TextView tvHangUp) {
        this.rootView = rootView;
        this.ivAnimBg = ivAnimBg;
        this.ivBg1 = ivBg1;
        this.ivUserIcon = ivUserIcon;
        this.ivUserIcon1 = ivUserIcon1;
        this.ivUserIcon2 = ivUserIcon2;
        this.ivUserIcon3 = ivUserIcon3;
        this.ivUserIcon4 = ivUserIcon4;
        this.tv1 = tv1;
        this.tvHangUp = tvHangUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChangeUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with no parent, so the root gets no parent layout params
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangeUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so the root gets layout params that suit it. The
        // attach flag passed here is always false, and the view is added by hand below, so the
        // caller's flag decides attachment exactly once.
        View root = inflater.inflate(R.layout.activity_change_user, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind resolves the children of the new root, so inflate fails the same way bind does if
        // the layout lacks any of them.
        return bind(root);
    }

    @NonNull
    public static ActivityChangeUserBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the exception.
        int id;
        // Each successful lookup falls through to the next one. Any break skips the return and
        // lands on the throw after the block. For example, if iv_user_icon2 is absent, iv_anim_bg
        // through iv_user_icon1 succeed and the message names iv_user_icon2, even when later views
        // are also missing.
        missingId: {
            id = R.id.iv_anim_bg;
            ImageView ivAnimBg = ViewBindings.findChildViewById(rootView, id);
            if (ivAnimBg == null) {
                break missingId;
            }

            id = R.id.iv_bg1;
            ImageView ivBg1 = ViewBindings.findChildViewById(rootView, id);
            if (ivBg1 == null) {
                break missingId;
            }

            id = R.id.iv_user_icon;
            ImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.iv_user_icon1;
            ImageView ivUserIcon1 = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIcon1 == null) {
                break missingId;
            }

            id = R.id.iv_user_icon2;
            ImageView ivUserIcon2 = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIcon2 == null) {
                break missingId;
            }

            id = R.id.iv_user_icon3;
            ImageView ivUserIcon3 = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIcon3 == null) {
                break missingId;
            }

            id = R.id.iv_user_icon4;
            ImageView ivUserIcon4 = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIcon4 == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_hang_up;
            TextView tvHangUp = ViewBindings.findChildViewById(rootView, id);
            if (tvHangUp == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. If the root is not a ConstraintLayout,
            // this cast throws a ClassCastException instead of the missing-view error.
            return new ActivityChangeUserBinding((ConstraintLayout) rootView, ivAnimBg, ivBg1, ivUserIcon,
                    ivUserIcon1, ivUserIcon2, ivUserIcon3, ivUserIcon4, tv1, tvHangUp);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
