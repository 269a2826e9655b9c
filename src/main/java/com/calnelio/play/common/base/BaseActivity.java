/*
 * Base activity for the MVP screens. onCreate sets the layout and binds its views, then creates
 * the presenter and model from the subclass's first and second type arguments. Binding the
 * presenter to the view and model runs its onStartView before init, initView and initData, which
 * run in that order. It also offers a loading dialog created on first use, a confirm dialog and
 * keyboard and status-bar helpers. onDestroy closes the dialog, ends the presenter's subscriptions
 * and unbinds the views.
 */
package com.calnelio.play.common.base;

import android.widget.EditText;
import android.view.inputmethod.InputMethodManager;
import android.content.Context;
import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.calnelio.play.common.StatusBarCompat;
import com.calnelio.play.common.widget.LoadingDialog;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP activity base: sets the layout, binds the views (ButterKnife), creates the presenter and
 * model named by the type arguments, then runs init → initView → initData.
 */
public abstract class BaseActivity<P extends BasePresenter, M> extends AppCompatActivity {
    /**
     * The runtime subclass's simple name, e.g. "LoginActivity", not "BaseActivity".
     */
    protected final String TAG = getClass().getSimpleName();
    public P mPresenter;
    public M mModel;
    protected Activity mActivity;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    protected abstract int getLayout();

    protected abstract void initView();

    protected void init(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // The layout must be set before binding, or ButterKnife finds no views to bind.
        setContentView(getLayout());
        unbinder = ButterKnife.bind(this);
        // Each of these is null when the type argument is not a concrete class or has no usable
        // no-arg constructor, so subclasses must allow a missing presenter.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = this;
            // setVM calls onStartView right away, so the presenter runs before initView; views are
            // bound by now, but what initView sets up is not yet there.
            mPresenter.setVM(this, mModel);
        }
        init(savedInstanceState);
        initView();
        initData();
    }

    public void showLoadingDialog() {
        // One dialog instance is built on first use and reused for every later call.
        if (loadingDialog == null) loadingDialog = new LoadingDialog(this);
        loadingDialog.showDialog(this);
    }

    /** Asks msg with the answers cancel and ok; the caller sets what each does. */
    public com.calnelio.play.common.dialog.EnterCloseDialogFragment showEnterClose(String msg, String cancel, String ok) {
        com.calnelio.play.common.dialog.EnterCloseDialogFragment dialog = com.calnelio.play.common.dialog.EnterCloseDialogFragment.newInstance(msg, cancel, ok);
        // The caller wires the buttons on the returned fragment; show only queues the transaction,
        // so the dialog appears a little later.
        dialog.show(getSupportFragmentManager(), "EnterCloseDialogFragment");
        return dialog;
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismissDialog();
    }

    public void hideSoftKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public void setLightStatusBar(Window window, boolean light) {
        StatusBarCompat.setLightStatusBar(window, light);
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes, and the views are unbound before
        // super.onDestroy.
        hideLoadingDialog();
        // Clears the presenter's subscriptions so no late result reaches this destroyed screen.
        if (mPresenter != null) mPresenter.onDestroy();
        if (unbinder != null) unbinder.unbind();
        super.onDestroy();
    }
}
