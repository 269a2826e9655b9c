/*
 * Base binding for pop_web_view_full_screen that holds its root, toolbar, title text and web view
 * as final non-null fields, which subclasses supply through the constructor.
 */
package com.calnelio.play.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.pop_web_view_full_screen. */
public abstract class PopWebViewFullScreenBinding extends ViewDataBinding {
    @NonNull public final ConstraintLayout clRoot;
    @NonNull public final Toolbar toolbar;
    @NonNull public final TextView tvTitle;
    @NonNull public final WebView webViewShow;

    /**
     * Each field is assigned once, right after ViewDataBinding's constructor, and the subclass
     * passes each one in already cast to its type.
     */
    protected PopWebViewFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, Toolbar toolbar, TextView tvTitle, WebView webViewShow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.webViewShow = webViewShow;
    }
}
