/*
 * Wraps a plain Dialog holding only a ProgressBar as a modal spinner that callers show and dismiss
 * around work. Both show and dismiss check isShowing first, so a second call in a row does
 * nothing.
 */
package com.calnelio.play.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import com.calnelio.play.common.utils.ContextChecker;

/**
 * A small non-cancelable spinner shown while a request runs.
 */
public class LoadingDialog {
    private final Dialog dialog;

    public LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setContentView(new ProgressBar(context));
        // Back presses and outside taps cannot close it; only dismissDialog does.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the spinner visible instead of a dialog
            // frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void showDialog(Activity activity) {
        // The activity is only passed to ContextChecker.check; the window belongs to the context
        // given to the constructor.
        if (ContextChecker.check(activity) && !dialog.isShowing()) dialog.show();
    }

    public void dismissDialog() {
        if (dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // the window was already gone with its activity
            }
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }
}
