/*
 * Subscribes to each model call through ObservableTransformerUtil with the base presenter's
 * transformer, and adds the subscription to mRxManage. Each reply goes to the view if one is
 * attached. Both calls share one error consumer that shows the failure message on the view.
 */
package com.calnelio.play.ui.mine.setting.wxnumber.present;

import com.calnelio.play.common.bean.MineVerBean;
import com.calnelio.play.common.widget.ObservableTransformerUtil;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.ui.home.bean.WxInfoBean;
import com.calnelio.play.ui.mine.setting.wxnumber.contract.MyWxNumberContract;

import io.reactivex.rxjava3.functions.Consumer;

public class MyWxNumberPresent extends MyWxNumberContract.Presenter {

    @Override
    public void onStartView() {
    }

    @Override
    public void queryUserWx() {
        mRxManage.add(ObservableTransformerUtil.getInstance().transformer(mModel.queryUserWx(), transformer)
                .subscribe((Consumer<WxInfoBean>) bean -> {
                    // mView is checked when the reply arrives, because the reply can come after
                    // the view has been detached.
                    if (mView != null) mView.queryWxInfoCallBack(bean);
                }, error));
    }

    @Override
    public void userApproveListCase() {
        mRxManage.add(ObservableTransformerUtil.getInstance().transformer(mModel.userApproveListCase(), transformer)
                .subscribe((Consumer<MineVerBean>) bean -> {
                    if (mView != null) mView.userApproveListCase(bean);
                }, error));
    }

    /**
     * As a field initializer, it is set while the presenter is constructed, before either method
     * can subscribe with it.
     */
    private final ConsumerError error = new ConsumerError() {
        @Override
        public void onError(HttpExceptionHandle.ResponseThrowable e) {
            if (mView != null) mView.showMessage(e.msg);
        }
    };
}
