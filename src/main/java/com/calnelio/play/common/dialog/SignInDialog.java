/*
 * Shows the sign-in records from the SignBean argument in a four-column grid, with a sign-in
 * button and a close icon. The button only calls the listener set by setClick and leaves the
 * dialog open. The close icon dismisses, and every dismissal is passed on to the listener from
 * setOnDismissListener.
 */
package com.calnelio.play.common.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.common.bean.SignBean;
import com.calnelio.play.ui.home.signIn.SignInAdapter;

/** The 7-day sign-in grid (SignInAdapter) with the sign-in button; the caller decides what the button does. */
public class SignInDialog extends DialogFragment {
    private View.OnClickListener click;
    private DialogInterface.OnDismissListener onDismissListener;

    public static SignInDialog newInstance(SignBean signBean) {
        SignInDialog dialog = new SignInDialog();
        Bundle args = new Bundle();
        // The bean travels in the arguments as a Serializable, so it comes back after re-creation,
        // while the two listeners, held in fields, do not.
        args.putSerializable("signBean", signBean);
        dialog.setArguments(args);
        return dialog;
    }

    public void setClick(View.OnClickListener click) {
        this.click = click;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        onDismissListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_sign_in, container, false);
        // newInstance must be given a non-null bean, since signBean.signs is read directly below.
        SignBean signBean = (SignBean) requireArguments().getSerializable("signBean");
        RecyclerView recyclerView = view.findViewById(R.id.rv_sign_in);
        // Four columns per row, so seven entries fill one row and three cells of the next.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.setAdapter(new SignInAdapter(getContext(), signBean.signs));
        view.findViewById(R.id.btn_sign_in).setOnClickListener(v -> {
            // The dialog stays open after this click; only the listener or the close icon closes
            // it.
            if (click != null) click.onClick(v);
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) onDismissListener.onDismiss(dialog);
    }
}
