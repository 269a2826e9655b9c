/*
 * Fetches a greeting for one user and sends it through OnLinePushHelper with origin 2. It then
 * passes the row and user positions to the view so it can update that entry.
 */
package com.calnelio.play.ui.msg.push;

import com.calnelio.play.common.bean.UserGreetBean;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;

import io.reactivex.rxjava3.functions.Consumer;

import app.util.ToastKit;

public class OnLinePushPresenter extends OnLinePushContract.Presenter {
    @Override
    public void onStartView() {

    }

    @Override
    public void queryUserGreet(String otherId,int parentPosition,int position) {
        mRxManage.add(mModel.queryUserGreet(otherId).subscribe(new Consumer<UserGreetBean>() {
            @Override
            public void accept(UserGreetBean userGreetBean) {
                // The send starts before the view is told; media finishes later in download
                // callbacks, so the view may update before everything is delivered.
                OnLinePushHelper.sendMsg(userGreetBean,otherId,2);
                mView.queryUserGreet(userGreetBean,parentPosition,position);
            }
        }, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable throwable) {
                // Only error code 21131 reaches the toast; every other error gives no feedback here.
                if(throwable.code == 21131){
                    ToastKit.show(throwable.msg);
                }
            }
        }));
    }
}
