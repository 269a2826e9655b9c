/*
 * A single shared spinner. show replaces any dialog it holds with a new LoadingDialog on
 * AppContext's current activity, and dismiss closes the dialog and forgets it. When no activity is
 * known, show does nothing.
 */
package com.calnelio.component.base;

import android.app.Activity;

import com.calnelio.play.AppContext;
import com.calnelio.play.common.widget.LoadingDialog;

/**
 * The app-wide progress spinner over the current activity.
 */
public class ProgressDisplay {
    private static final ProgressDisplay INSTANCE = new ProgressDisplay();
    private LoadingDialog dialog;

    public static ProgressDisplay getInstance() {
        return INSTANCE;
    }

    public void show() {
        Activity activity = AppContext.getInstance() == null ? null : AppContext.getInstance().getActivity();
        if (activity == null) return;
        // Dismissing first leaves at most one dialog open when show is called twice.
        dismiss();
        dialog = new LoadingDialog(activity);
        dialog.showDialog(activity);
    }

    public void dismiss() {
        if (dialog != null) dialog.dismissDialog();
        dialog = null;
    }
}
