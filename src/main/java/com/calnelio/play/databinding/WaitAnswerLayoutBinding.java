/*
 * Wraps an already inflated view so it can be passed wherever a ViewBinding is expected; it holds
 * only the root and looks up no children.
 */
package com.calnelio.play.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of the layout included in activity_nim_call under the id wait_answer_layout.
 */
public final class WaitAnswerLayoutBinding implements ViewBinding {

    @NonNull
    private final View rootView;

    private WaitAnswerLayoutBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static WaitAnswerLayoutBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so this check makes a null root fail at once with
        // a named exception.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new WaitAnswerLayoutBinding(rootView);
    }
}
