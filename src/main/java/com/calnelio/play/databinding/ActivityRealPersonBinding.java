/*
 * Holds typed references to ten views of the activity_real_person layout: an AppBarLayout with its
 * Toolbar, a NestedScrollView, three ImageViews, three TextViews and a Button. The protected
 * constructor stores each view that a subclass resolves in a final field, so the references stay
 * fixed for the life of the binding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;

/** Abstract binding for R.layout.activity_real_person. */
public abstract class ActivityRealPersonBinding extends ViewDataBinding {
    @NonNull public final AppBarLayout appbarLayout;
    @NonNull public final Button btnCommit;
    @NonNull public final ImageView cbAgreement;
    @NonNull public final ImageView ivAddPicture;
    @NonNull public final ImageView ivNormalImg2;
    @NonNull public final NestedScrollView scrollView;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView tv3;
    @NonNull public final TextView tvNormal;
    @NonNull public final TextView tvTitle;

    /**
     * Parameters run in field-name order, from appbarLayout to tvTitle, and a subclass must pass
     * its views in exactly this order. _localFieldCount is forwarded unchanged.
     */
    protected ActivityRealPersonBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, Button btnCommit, ImageView cbAgreement, ImageView ivAddPicture, ImageView ivNormalImg2, NestedScrollView scrollView, Toolbar toolbar, TextView tv3, TextView tvNormal, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.btnCommit = btnCommit;
        this.cbAgreement = cbAgreement;
        this.ivAddPicture = ivAddPicture;
        this.ivNormalImg2 = ivNormalImg2;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.tv3 = tv3;
        this.tvNormal = tvNormal;
        this.tvTitle = tvTitle;
    }
}
