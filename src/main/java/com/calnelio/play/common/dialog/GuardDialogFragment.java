/*
 * Asks for confirmation, and the positive button places a guard order for the account argument
 * through ChargeModel. The success text or the error message is then passed to the
 * OnGuardListener, if one is set. The negative button only closes the alert.
 */
package com.calnelio.play.common.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.calnelio.play.ui.msg.im.detail.ChargeModel;

/** Become the guard of a user: confirming places the guard order; the listener hears the outcome. */
public class GuardDialogFragment extends DialogFragment {
    public interface OnGuardListener {
        void onGuard(String msg);
    }

    private OnGuardListener onGuardListener;

    public static int getDialogType() {
        return 0;
    }

    public static GuardDialogFragment newInstance(int dialogType, String account, String from) {
        GuardDialogFragment fragment = new GuardDialogFragment();
        Bundle args = new Bundle();
        args.putInt("dialogType", dialogType);
        args.putString("account", account);
        args.putString("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    public void setonOnGuardListener(OnGuardListener listener) {
        onGuardListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The account is read once, when the dialog is built, and the click lambda captures that
        // value.
        String account = requireArguments().getString("account");
        // The alert closes on its button click, and the order's result arrives later, so the
        // listener can be called after the dialog is already gone.
        return new AlertDialog.Builder(requireContext())
                .setMessage("成为TA的守护")
                .setPositiveButton("去守护", (d, w) -> new ChargeModel().userGuardOrder(account, "").subscribe(
                        o -> tell("守护成功"), e -> tell(e.getMessage())))
                .setNegativeButton("取消", null)
                .create();
    }

    /**
     * With no listener set, both the success text and the error message are dropped.
     */
    private void tell(String msg) {
        if (onGuardListener != null) onGuardListener.onGuard(msg);
    }
}
