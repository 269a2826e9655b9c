/*
 * Base binding type for the webview v2 layout, with no view fields; its constructor only passes
 * its arguments on to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.activity_webview_v2. */
public abstract class ActivityWebviewV2Binding extends ViewDataBinding {

    protected ActivityWebviewV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
