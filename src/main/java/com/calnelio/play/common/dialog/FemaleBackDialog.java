/*
 * Shows a one-button dialog that spans the screen width on a transparent window. onCreateView
 * inflates the layout and keeps the binding in a field. onViewCreated then wires the button
 * through that binding, and onStart sizes the window once it exists. Pressing the button runs the
 * listener from setOnClickListener and then dismisses.
 */
package com.calnelio.play.common.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.calnelio.play.R;
import com.calnelio.play.databinding.DialogFemaleBackBinding;

/**
 * 女用户回归提示: 点击按钮关闭并回调
 */
public class FemaleBackDialog extends DialogFragment {
    private View.OnClickListener mOnClickListener;
    /**
     * Kept from onCreateView so that onViewCreated can reach the button.
     */
    private DialogFemaleBackBinding binding;

    public static FemaleBackDialog newInstance() {
        return new FemaleBackDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFemaleBackBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart is the first point where getDialog() has a window. The attributes are changed on
        // a copy and set back explicitly.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // A transparent window background lets only the layout's own drawing show, without the
        // default window background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
        getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnEnter.setOnClickListener(v -> {
            if (mOnClickListener != null) {
                // The listener runs before dismiss, while the fragment is still attached.
                mOnClickListener.onClick(v);
            }
            dismissAllowingStateLoss();
        });
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }
}
