/*
 * Supplies the shared layout and button wiring for tip dialogs. Subclasses provide the title and
 * content, and optionally the button text. They build their arguments with withArgs and read them
 * back with arg, which turns anything missing into an empty string. The three listeners are plain
 * fields that must be set before the dialog is shown, because the clicks read them from the
 * fields.
 */
package com.calnelio.play.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.calnelio.play.R;

/**
 * The home tab's small offer dialogs (gift, new-user, task, sign-in success): a title, a text, a
 * confirm button and a close button (dialog_home_tip). Confirm runs the click listener and closes;
 * close runs the close listener and closes.
 */
public abstract class HomeTipDialog extends DialogFragment {
    private View.OnClickListener onClickListener;
    private View.OnClickListener onCloseClickListener;
    private DialogInterface.OnDismissListener onDismissListener;

    protected abstract String title();

    protected abstract String content();

    /**
     * Default confirm text; subclasses whose action differs override it.
     */
    protected String button() {
        return "立即领取";
    }

    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        onCloseClickListener = listener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // title() and content() are called here, after the arguments are attached, so subclasses
        // can read arg in them.
        View view = inflater.inflate(R.layout.dialog_home_tip, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(title());
        ((TextView) view.findViewById(R.id.tv_content)).setText(content());
        TextView confirm = view.findViewById(R.id.btn_confirm);
        confirm.setText(button());
        // The listener runs first and dismiss second, so the listener runs while the fragment is
        // still attached.
        confirm.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClick(v);
            dismissAllowingStateLoss();
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (onCloseClickListener != null) onCloseClickListener.onClick(v);
            dismissAllowingStateLoss();
        });
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwarded whatever ended the dialog, so after a confirm or close click this listener
        // runs as well.
        if (onDismissListener != null) onDismissListener.onDismiss(dialog);
    }

    protected String arg(String key) {
        // A missing Bundle and a missing key both yield "" rather than null, so subclasses can
        // concatenate the value or call isEmpty on it directly.
        return getArguments() == null ? "" : getArguments().getString(key, "");
    }

    static <T extends HomeTipDialog> T withArgs(T dialog, String... keyValues) {
        Bundle args = new Bundle();
        // Keys and values are read in pairs, so with an odd count the last key is dropped. For
        // example, ("a", "1", "b") stores only a = "1".
        for (int i = 0; i + 1 < keyValues.length; i += 2) args.putString(keyValues[i], keyValues[i + 1]);
        dialog.setArguments(args);
        return dialog;
    }
}
