/*
 * Finds and holds the five child views of the other-login layout so callers avoid repeated
 * lookups. Callers either inflate the layout, optionally attaching it to a parent, or hand an
 * existing root to bind. Both routes end in bind, which looks up each id in a fixed order and
 * stops at the first one that is missing. A missing view raises a NullPointerException naming that
 * id, and a root that is not a ConstraintLayout fails the final cast.
 */
package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.calnelio.play.R;

/**
 * Holds direct references to the views of R.layout.custom_other_login.
 */
public final class CustomOtherLoginBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final TextView tvChangeLogin;

    @NonNull
    public final LinearLayout llOtherLoginWay;

    @NonNull
    public final TextView tvWechatLogin;

    @NonNull
    public final TextView tvQqLogin;

    private CustomOtherLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTip, @NonNull TextView tvChangeLogin, @NonNull LinearLayout llOtherLoginWay, @NonNull TextView tvWechatLogin, @NonNull TextView tvQqLogin) {
        this.rootView = rootView;
        this.ivTip = ivTip;
        this.tvChangeLogin = tvChangeLogin;
        this.llOtherLoginWay = llOtherLoginWay;
        this.tvWechatLogin = tvWechatLogin;
        this.tvQqLogin = tvQqLogin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CustomOtherLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomOtherLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that the inflater returns the layout's own root rather than the parent;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.custom_other_login, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, since it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomOtherLoginBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a null result breaks out with id naming that view. For
        // example, if tv_wechat_login is absent, the first three lookups succeed and the error
        // reports tv_wechat_login.
        missingId: {
            id = R.id.iv_tip;
            ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
            if (ivTip == null) {
                break missingId;
            }

            id = R.id.tv_change_login;
            TextView tvChangeLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvChangeLogin == null) {
                break missingId;
            }

            id = R.id.ll_other_login_way;
            LinearLayout llOtherLoginWay = ViewBindings.findChildViewById(rootView, id);
            if (llOtherLoginWay == null) {
                break missingId;
            }

            id = R.id.tv_wechat_login;
            TextView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvWechatLogin == null) {
                break missingId;
            }

            id = R.id.tv_qq_login;
            TextView tvQqLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvQqLogin == null) {
                break missingId;
            }

            return new CustomOtherLoginBinding((ConstraintLayout) rootView, ivTip, tvChangeLogin, llOtherLoginWay, tvWechatLogin, tvQqLogin);
        }
        // Converts the numeric id into its full resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
