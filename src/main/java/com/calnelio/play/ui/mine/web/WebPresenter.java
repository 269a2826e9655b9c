/*
 * Runs the three WebModel calls for the attached view. Each Observable passes through
 * ObservableTransformerUtil with the base presenter's transformer and is subscribed, and the
 * subscription is added to mRxManage. All three calls share the error consumer declared last.
 * onStartView does nothing, so nothing is requested until the view calls one of the methods.
 */
package com.calnelio.play.ui.mine.web;

import com.calnelio.play.common.bean.RechargeAliBean;
import com.calnelio.play.common.bean.RechargeAliReq;
import com.calnelio.play.common.bean.RechargeWxBean;
import com.calnelio.play.common.widget.ObservableTransformerUtil;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;

import java.util.Map;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Each reply goes to the view while it is attached; a failure is shown as its message.
 */
public class WebPresenter extends WebContract.Presenter {

    @Override
    public void onStartView() {
    }

    @Override
    public void getwebtk() {
        mRxManage.add(ObservableTransformerUtil.getInstance().transformer(mModel.getwebtk(), transformer)
                .subscribe((Consumer<Map<String, String>>) data -> {
                    if (mView != null) mView.getwebtk(data);
                }, error));
    }

    @Override
    public void doDiamondRechargeWx(RechargeAliReq req) {
        // The request object goes to the model untouched; the presenter neither reads nor checks
        // it.
        mRxManage.add(ObservableTransformerUtil.getInstance().transformer(mModel.doDiamondRechargeWx(req), transformer)
                .subscribe((Consumer<RechargeWxBean>) data -> {
                    if (mView != null) mView.doDiamondRechargeWx(data);
                }, error));
    }

    @Override
    public void doDiamondRechargeAli(RechargeAliReq req) {
        mRxManage.add(ObservableTransformerUtil.getInstance().transformer(mModel.doDiamondRechargeAli(req), transformer)
                .subscribe((Consumer<RechargeAliBean>) data -> {
                    if (mView != null) mView.doDiamondRechargeAli(data);
                }, error));
    }

    /**
     * As a field initializer, it exists from construction and is ready before any of the three
     * methods subscribes with it.
     */
    private final ConsumerError error = new ConsumerError() {
        @Override
        public void onError(HttpExceptionHandle.ResponseThrowable e) {
            if (mView != null) mView.showMessage(e.msg);
        }
    };
}
