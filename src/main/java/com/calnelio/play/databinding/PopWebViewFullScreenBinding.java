package com.calnelio.play.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calnelio.play.R;

/**
 * Abstract binding for R.layout.pop_web_view_full_screen.
 */
public abstract class PopWebViewFullScreenBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WebView webViewShow;

    protected PopWebViewFullScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, Toolbar toolbar, TextView tvTitle, WebView webViewShow) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clRoot = clRoot;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
        this.webViewShow = webViewShow;
    }

    @NonNull
    public static PopWebViewFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopWebViewFullScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.pop_web_view_full_screen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopWebViewFullScreenBinding bind(@NonNull View view) {
        return (PopWebViewFullScreenBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.pop_web_view_full_screen);
    }
}
