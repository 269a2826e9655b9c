/*
 * Shows an alert containing a diamond amount, passed in as a string argument, and one button that
 * dismisses it.
 */
package com.calnelio.play.common.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/** Tells the user how many diamonds the gifts of this call earned him. */
public class GiftDiamondDialog extends DialogFragment {
    /**
     * Bundle key shared by newInstance and onCreateDialog.
     */
    private static final String KEY_DIAMOND = "diamond";

    public static GiftDiamondDialog newInstance(String diamond) {
        GiftDiamondDialog dialog = new GiftDiamondDialog();
        Bundle args = new Bundle();
        args.putString(KEY_DIAMOND, diamond);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Missing arguments or a missing key give an empty amount, so the message still builds,
        // only without a number.
        String diamond = getArguments() == null ? "" : getArguments().getString(KEY_DIAMOND, "");
        return new AlertDialog.Builder(requireContext())
                .setMessage("送礼奖励 " + diamond + " 钻石已到账")
                .setPositiveButton("知道了", (dialog, which) -> dismiss())
                .create();
    }
}
