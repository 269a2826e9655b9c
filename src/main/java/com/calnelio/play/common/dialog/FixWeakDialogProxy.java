package com.calnelio.play.common.dialog;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

/**
 * Wraps a dialog listener so the dialog (its message handler) holds it only weakly: a dialog kept
 * alive by the system message queue no longer keeps the caller (often an activity) alive.
 */
public class FixWeakDialogProxy {

    public static DialogInterface.OnCancelListener proxy(DialogInterface.OnCancelListener l) {
        if (l == null) return null;
        WeakReference<DialogInterface.OnCancelListener> ref = new WeakReference<>(l);
        return d -> {
            DialogInterface.OnCancelListener r = ref.get();
            if (r != null) r.onCancel(d);
        };
    }

    public static DialogInterface.OnDismissListener proxy(DialogInterface.OnDismissListener l) {
        if (l == null) return null;
        WeakReference<DialogInterface.OnDismissListener> ref = new WeakReference<>(l);
        return d -> {
            DialogInterface.OnDismissListener r = ref.get();
            if (r != null) r.onDismiss(d);
        };
    }

    public static DialogInterface.OnShowListener proxy(DialogInterface.OnShowListener l) {
        if (l == null) return null;
        WeakReference<DialogInterface.OnShowListener> ref = new WeakReference<>(l);
        return d -> {
            DialogInterface.OnShowListener r = ref.get();
            if (r != null) r.onShow(d);
        };
    }
}
