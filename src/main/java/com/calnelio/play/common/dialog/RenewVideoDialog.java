package com.calnelio.play.common.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Shown when a call paid with a video card ends: continue the video call, or go on to rate it
 * (the cancel listener).
 */
public class RenewVideoDialog extends DialogFragment {
    private View.OnClickListener onCancelClickListener;

    public static RenewVideoDialog newInstance() {
        return new RenewVideoDialog();
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        onCancelClickListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage("视频卡通话时长已用完，是否继续视频？")
                .setPositiveButton("继续视频", (dialog, which) -> dismiss())
                .setNegativeButton("结束", (dialog, which) -> {
                    if (onCancelClickListener != null) {
                        onCancelClickListener.onClick(null);
                    }
                })
                .create();
    }
}
