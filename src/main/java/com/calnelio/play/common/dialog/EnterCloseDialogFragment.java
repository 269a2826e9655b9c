/*
 * Shows a message with a cancel button and a confirm button, whose texts come from the arguments
 * set in newInstance. The listeners and the close flag are plain fields set through chained
 * setters and read at click time. After the fragment is re-created by the system, the arguments
 * come back but those fields return to their defaults.
 */
package com.calnelio.play.common.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calnelio.play.databinding.DialogEnterCloseBinding;

/**
 * A question with two answers (BaseActivity.showEnterClose): the confirm listener runs on the
 * right-hand button, the cancel listener on the left-hand one; either closes the dialog, except that
 * setClose(false) keeps it open after confirm.
 */
public class EnterCloseDialogFragment extends DialogFragment {
    private View.OnClickListener onClickListener;
    private View.OnClickListener onCancelClickListener;
    /**
     * Defaults to true, so confirm closes the dialog unless setClose(false) was called.
     */
    private boolean close = true;

    public static EnterCloseDialogFragment newInstance(String msg, String cancel, String ok) {
        EnterCloseDialogFragment dialog = new EnterCloseDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putString("cancel", cancel);
        args.putString("ok", ok);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Returns this so the listener setters can be chained after newInstance.
     */
    public EnterCloseDialogFragment setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
        return this;
    }

    public EnterCloseDialogFragment setOnCancelClickListener(View.OnClickListener listener) {
        onCancelClickListener = listener;
        return this;
    }

    public void setClose(boolean close) {
        this.close = close;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogEnterCloseBinding binding = DialogEnterCloseBinding.inflate(inflater, container, false);
        // requireArguments throws if the fragment was created without newInstance.
        Bundle args = requireArguments();
        binding.tvTitle.setText(args.getString("msg"));
        binding.btnClose.setText(args.getString("cancel"));
        binding.btnEnter.setText(args.getString("ok"));
        // Cancel always dismisses first and only then runs its listener; setClose does not affect
        // this button.
        binding.btnClose.setOnClickListener(v -> {
            // dismissAllowingStateLoss does not throw when the host has already saved its state,
            // which plain dismiss would.
            dismissAllowingStateLoss();
            if (onCancelClickListener != null) onCancelClickListener.onClick(v);
        });
        binding.btnEnter.setOnClickListener(v -> {
            // With close false the dialog stays up after confirm; from then on only the cancel
            // button or the listener itself closes it.
            if (close) dismissAllowingStateLoss();
            if (onClickListener != null) onClickListener.onClick(v);
        });
        return binding.getRoot();
    }
}
