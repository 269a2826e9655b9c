/*
 * Base fragment for the MVP screens. onCreateView inflates and binds the layout, and onViewCreated
 * builds the presenter and model from the type arguments and runs initView and then initData.
 * lazyLoad runs on every resume, every unhide and every visible hint once prepared, so it can run
 * many times, and subclasses check isPrepared and isVisible to guard repeats. onDestroyView resets
 * isPrepared, so after that visibility changes give no lazyLoad until the view is built again.
 */
package com.calnelio.play.common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calnelio.play.common.widget.LoadingDialog;
import com.calnelio.play.common.widget.tips.DefaultTipsHelper;
import com.calnelio.play.common.widget.tips.TipsHelper;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * MVP fragment base: inflates the layout, binds the views, creates presenter and model from the
 * type arguments, runs initView → initData, and calls lazyLoad whenever the fragment is prepared
 * and becomes visible (isPrepared / isVisible are for the subclass's check).
 */
public abstract class BaseFragment<P extends BasePresenter, M> extends Fragment {
    protected final String TAG = getClass().getSimpleName();
    public P mPresenter;
    public M mModel;
    protected View rootView;
    protected boolean isPrepared;
    protected boolean isVisible;
    protected TipsHelper mTipsHelper;
    private Unbinder unbinder;
    private LoadingDialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initView(View view) {
    }

    protected void initData() {
    }

    protected void lazyLoad() {
    }

    protected TipsHelper createTipsHelper(View anchor) {
        return new DefaultTipsHelper(requireContext(), anchor);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built anew each time the view is created, so a fragment whose view is rebuilt gets a
        // fresh presenter and model.
        mPresenter = TUtil.getT(this, 0);
        mModel = TUtil.getT(this, 1);
        if (mPresenter != null) {
            mPresenter.mContext = getContext();
            mPresenter.setVM(this, mModel);
        }
        initView(view);
        initData();
        // Set only after initView and initData, so a visible hint that comes earlier is ignored by
        // setUserVisibleHint.
        isPrepared = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The fragment counts as visible only when it is not hidden and its user-visible hint is
        // true. onResume always follows onViewCreated, so no isPrepared check is needed here.
        isVisible = !isHidden() && getUserVisibleHint();
        if (isVisible) lazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        // No isPrepared check: showing a hidden fragment calls lazyLoad again each time.
        if (isVisible) lazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // A hint sent before the view exists, e.g. by a pager setting up pages, only records
        // isVisible. The first load then comes from onResume.
        if (isVisible && isPrepared) lazyLoad();
    }

    public void showLoadingDialog() {
        // The dialog is built only while the fragment is attached to an activity; when detached,
        // nothing is shown.
        if (loadingDialog == null && getActivity() != null) loadingDialog = new LoadingDialog(getActivity());
        if (loadingDialog != null) loadingDialog.showDialog(getActivity());
    }

    public com.calnelio.play.common.dialog.EnterCloseDialogFragment showEnterClose(String msg, String cancel, String ok) {
        com.calnelio.play.common.dialog.EnterCloseDialogFragment dialog = com.calnelio.play.common.dialog.EnterCloseDialogFragment.newInstance(msg, cancel, ok);
        // The child fragment manager ties the dialog to this fragment's lifetime, not the
        // activity's.
        dialog.show(getChildFragmentManager(), "EnterCloseDialogFragment");
        return dialog;
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) loadingDialog.dismissDialog();
    }

    @Override
    public void onDestroyView() {
        hideLoadingDialog();
        // The presenter's subscriptions end with the view, not with the fragment, because the next
        // onViewCreated makes a new presenter.
        if (mPresenter != null) mPresenter.onDestroy();
        if (unbinder != null) unbinder.unbind();
        // Once reset, setUserVisibleHint no longer calls lazyLoad until the view is built again.
        isPrepared = false;
        super.onDestroyView();
    }
}
