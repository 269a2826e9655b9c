/*
 * Requests one page from the model and forwards the result or the error to the view. The
 * subscription is added to mRxManage. Both callbacks check mView first, so a response that arrives
 * when mView is null is dropped.
 */
package com.calnelio.play.ui.msg.dynamicmsg;

import com.calnelio.play.common.bean.InteractListBean;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;

import io.reactivex.rxjava3.functions.Consumer;

public class DynamicMsgPresenter extends DynamicMsgContract.Presenter {

    @Override
    public void interactList(int start, int rows) {
        // With no model there is no request, and the view's loading indicator is left as it is.
        if(mModel == null){
            return;
        }
        // On both paths hideLoading runs before the list or the message is delivered, so the
        // indicator stops whether the call succeeds or fails.
        mRxManage.add(mModel.interactList(start,rows).subscribe(new Consumer<InteractListBean>() {
            @Override
            public void accept(InteractListBean response) throws Throwable {
                if(mView != null){
                    mView.hideLoading();
                    mView.interactList(response.getInteractList());
                }
            }
        }, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable responseThrowable) {
                if(mView != null){
                    mView.hideLoading();
                    mView.showMessage(responseThrowable.msg);
                }
            }
        }));
    }

    @Override
    public void onStartView() {

    }
}
