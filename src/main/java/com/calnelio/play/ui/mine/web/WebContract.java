/*
 * Groups the web page's three requests in their MVP roles. The Model returns an Observable for the
 * web token and for the WeChat and Alipay diamond recharges, and both recharges take the same
 * RechargeAliReq. The Presenter starts them, and the View receives each result through a callback
 * of the same name.
 */
package com.calnelio.play.ui.mine.web;

import com.calnelio.play.common.base.BasePresenter;
import com.calnelio.play.common.base.BaseView;
import com.calnelio.play.common.bean.RechargeAliBean;
import com.calnelio.play.common.bean.RechargeAliReq;
import com.calnelio.play.common.bean.RechargeWxBean;

import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/**
 * MVP contract of the in-app browser: the web token for the page and the two diamond recharges.
 */
public interface WebContract {

    interface Model {
        Observable<Map<String, String>> getwebtk();

        Observable<RechargeWxBean> doDiamondRechargeWx(RechargeAliReq req);

        Observable<RechargeAliBean> doDiamondRechargeAli(RechargeAliReq req);
    }

    interface View extends BaseView {
        void getwebtk(Map<String, String> data);

        void doDiamondRechargeWx(RechargeWxBean data);

        void doDiamondRechargeAli(RechargeAliBean data);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getwebtk();

        public abstract void doDiamondRechargeWx(RechargeAliReq req);

        public abstract void doDiamondRechargeAli(RechargeAliReq req);
    }
}
