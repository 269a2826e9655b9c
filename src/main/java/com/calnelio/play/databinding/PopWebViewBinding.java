/*
 * Base binding for pop_web_view that exposes six of its views as public non-null fields. The
 * implementing subclass supplies each one, already cast, from the mapped view array through the
 * constructor.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.AppBarLayout;

/** Abstract binding for R.layout.pop_web_view. */
public abstract class PopWebViewBinding extends ViewDataBinding {
    @NonNull public final AppBarLayout appbarLayout;
    @NonNull public final ConstraintLayout clRoot;
    @NonNull public final FrameLayout flContainer;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView tvTitle;
    @NonNull public final WebView webViewShow;

    /**
     * Each field is final and is set here exactly once, after ViewDataBinding's constructor, so a
     * binding can never be pointed at different views later.
     */
    protected PopWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appbarLayout, ConstraintLayout clRoot, FrameLayout flContainer, Toolbar toolbar, TextView tvTitle, WebView webViewShow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarLayout = appbarLayout;
        this.clRoot = clRoot;
        this.flContainer = flContainer;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.webViewShow = webViewShow;
    }
}
