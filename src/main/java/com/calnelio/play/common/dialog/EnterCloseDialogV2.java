/*
 * A confirmation dialog with a title, content text, a close button and an enter button.
 * newInstance puts the four strings into the arguments bundle, and onViewCreated binds them to the
 * inflated layout. Each button runs its optional listener and then dismisses the dialog. setClose
 * and setEnter take effect only if called before onViewCreated, because button visibility is read
 * once there. Listeners given to the setters stay in fields until onDestroyView clears them. show
 * removes any earlier add of this same instance before showing it again, and does nothing when the
 * manager's state is already saved.
 */
package com.calnelio.play.common.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calnelio.play.R;
import com.calnelio.play.common.StatusBarCompat;

public class EnterCloseDialogV2 extends DialogFragment {
    private static final String TAG = EnterCloseDialogV2.class.getSimpleName();
    /**
     * Held so the lambda and the anonymous listener below can dismiss this fragment; inside the
     * anonymous class a plain this would refer to the listener, not the dialog.
     */
    private EnterCloseDialogV2 self = this;
    private View.OnClickListener mOnCancelClickListener;
    private View.OnClickListener mOnClickListener;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public TextView tvTitle;
    public TextView tvContent;
    public Button btnEnter;
    public Button btnClose;
    /**
     * A true value makes onViewCreated set the close button to GONE; the default false leaves it
     * visible. isEnter works the same way for the enter button.
     */
    private boolean isClose = false;
    private boolean isEnter = false;

    /**
     * Stores the strings under the keys title, content, close and enter, which onViewCreated and
     * show read back; a null string is stored and later passed to setText as is.
     */
    public static EnterCloseDialogV2 newInstance(String title, String content, String close, String enter) {
        EnterCloseDialogV2 enterCloseDialog = new EnterCloseDialogV2();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", content);
        bundle.putString("close", close);
        bundle.putString("enter", enter);
        enterCloseDialog.setArguments(bundle);
        return enterCloseDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_enter_close_v2, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Clears all three caller listeners once the view is gone, so the fragment no longer holds
        // references to them; a dialog shown again needs its listeners set again.
        super.onDestroyView();
        if (mOnDismissListener != null) {
            mOnDismissListener = null;
        }
        if (mOnCancelClickListener != null) {
            mOnCancelClickListener = null;
        }
        if (mOnClickListener != null) {
            mOnClickListener = null;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Forwards the dismissal to the caller's listener after the base class has handled it;
        // only the cancel listener is cleared here, and the other two stay until onDestroyView.
        if (mOnDismissListener != null) {
            mOnDismissListener.onDismiss(dialog);
        }
        mOnCancelClickListener = null;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set in onStart, when getDialog() has a window. The width fills the screen, the height
        // wraps the layout, and the default window background is replaced by a transparent color.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        StatusBarCompat.compat(getActivity(), 0);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        btnEnter = (Button) view.findViewById(R.id.btn_enter);
        btnClose = (Button) view.findViewById(R.id.btn_close);

        // Arguments are null only when the fragment was created without newInstance; the layout's
        // own texts then stay in place.
        if (getArguments() != null) {
            tvTitle.setText(getArguments().getString("title"));
            btnEnter.setText(getArguments().getString("enter"));
            btnClose.setText(getArguments().getString("close"));
            tvContent.setText(getArguments().getString("content"));
        }

        btnClose.setVisibility(isClose ? View.GONE : View.VISIBLE);
        btnEnter.setVisibility(isEnter ? View.GONE : View.VISIBLE);

        // The listener runs before the dismiss. dismissAllowingStateLoss lets a click that arrives
        // after the state is saved still close the dialog instead of throwing.
        btnClose.setOnClickListener(v -> {
            if (mOnCancelClickListener != null) {
                mOnCancelClickListener.onClick(v);
            }
            self.dismissAllowingStateLoss();
        });

        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(v);
                }
                self.dismissAllowingStateLoss();
            }
        });
    }

    public void setClose(boolean close) {
        isClose = close;
    }

    public void setEnter(boolean enter) {
        isEnter = enter;
    }

    public void setOnCancelClickListener(View.OnClickListener onCancelClickListener) {
        mOnCancelClickListener = onCancelClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Before the first show the view fields are still null, so these updates reach only a
        // dialog whose view already exists; the content text is not refreshed here.
        if (getArguments() != null && tvTitle != null) {
            tvTitle.setText(getArguments().getString("title"));
        }
        if (getArguments() != null && btnEnter != null) {
            btnEnter.setText(getArguments().getString("enter"));
        }

        if (getArguments() != null && btnClose != null) {
            btnClose.setText(getArguments().getString("close"));
        }
        // When manager.isStateSaved() returns true, nothing is shown and no exception is raised.
        if (manager.isStateSaved()) {
            return;
        }
        try {
            // Removing this fragment first clears any earlier add of the same instance, so
            // super.show can add it again. An exception from either step is printed and swallowed,
            // and the dialog may then stay hidden.
            FragmentTransaction ft = manager.beginTransaction();
            ft.remove(this);
            ft.commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
