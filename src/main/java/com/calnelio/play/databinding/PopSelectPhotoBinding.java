/*
 * Base type for the pop_select_photo binding; it declares no view fields and only passes its
 * constructor arguments on to ViewDataBinding.
 */
package com.calnelio.play.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/** Abstract binding for R.layout.pop_select_photo. */
public abstract class PopSelectPhotoBinding extends ViewDataBinding {

    protected PopSelectPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
