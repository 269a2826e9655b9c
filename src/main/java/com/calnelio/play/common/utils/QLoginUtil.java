/*
 * Shows and hides a single progress dialog during QQ login and shows short toasts, all through
 * static calls.
 */
package com.calnelio.play.common.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.Toast;

/**
 * QQ 登录过程中的加载框和提示
 */
public class QLoginUtil {
    /**
     * Holds at most one dialog, shared by all callers.
     */
    private static ProgressDialog dialog;

    public static void showProgressDialog(Activity activity, String title, String message) {
        // Any earlier dialog is closed first, so a second call does not leave one stranded.
        dismissDialog();
        dialog = ProgressDialog.show(activity, title, message == null ? "请稍候..." : message);
    }

    public static void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was no longer showing, so a stale dialog is
        // never reused.
        dialog = null;
    }

    public static void toastMessage(Activity activity, String message) {
        // Posting to the UI thread lets login callbacks on other threads show a toast.
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }
}
