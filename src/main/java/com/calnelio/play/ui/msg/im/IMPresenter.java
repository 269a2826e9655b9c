/*
 * Presenter for the message list. queryRecentContacts asks NIM's MsgService and passes the result,
 * or an empty list, to the view. interactList loads a page from the model and reports an empty
 * list on a network error. Every callback checks the view first, since the answer may arrive after
 * it is detached, and the interaction subscription is kept in mRxManage.
 */
package com.calnelio.play.ui.msg.im;

import com.calnelio.play.common.bean.InteractListBean;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.List;

public class IMPresenter extends IMContract.Presenter {

    @Override
    public void queryRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                if (mView != null) {
                    // Loading is ended before the list is handed over, whatever the outcome.
                    mView.hideLoading();
                    mView.recentContacts(result == null ? new ArrayList<>() : result);
                }
            }
        });
    }

    @Override
    public void interactList(int start, int rows) {
        // With no model, nothing is requested and the view gets no callback.
        if (mModel == null) {
            return;
        }
        mRxManage.add(mModel.interactList(start, rows).subscribe(response -> {
            if (mView != null) {
                mView.interactList(response.getInteractList());
            }
        }, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable responseThrowable) {
                if (mView != null) {
                    // Sends an empty list, so the view leaves the helper text as it was and only
                    // refreshes the dot.
                    mView.interactList(new ArrayList<InteractListBean.InteractList>());
                }
            }
        }));
    }

    @Override
    public void onStartView() {
    }
}
