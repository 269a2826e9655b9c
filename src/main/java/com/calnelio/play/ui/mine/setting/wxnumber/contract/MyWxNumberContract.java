/*
 * Lists the calls of the WeChat-number screen in their three MVP roles. The Model returns
 * Observables for the bound number and the approval list, the Presenter starts them, and the View
 * receives each reply through the matching callback.
 */
package com.calnelio.play.ui.mine.setting.wxnumber.contract;

import com.calnelio.play.common.base.BasePresenter;
import com.calnelio.play.common.base.BaseView;
import com.calnelio.play.common.bean.MineVerBean;
import com.calnelio.play.ui.home.bean.WxInfoBean;

import io.reactivex.rxjava3.core.Observable;

/**
 * MVP contract of "my WeChat number": the bound number and the approvals it needs.
 */
public interface MyWxNumberContract {

    interface Model {
        Observable<WxInfoBean> queryUserWx();

        Observable<MineVerBean> userApproveListCase();
    }

    interface View extends BaseView {
        void queryWxInfoCallBack(WxInfoBean wxInfoBean);

        void userApproveListCase(MineVerBean bean);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void queryUserWx();

        public abstract void userApproveListCase();
    }
}
