/*
 * Wraps each request in a BaseReqEntity, sends it through the service of the HttpRetrofit
 * singleton and composes that service's transformer onto the reply. getwebtk sends an empty
 * options map. Both recharges send the caller's RechargeAliReq as the options, so the WeChat and
 * Alipay calls differ only in endpoint and reply type. RechargeActivity calls doDiamondRechargeAli
 * directly, without a presenter.
 */
package com.calnelio.play.ui.mine.web;

import com.calnelio.play.common.bean.RechargeAliBean;
import com.calnelio.play.common.bean.RechargeAliReq;
import com.calnelio.play.common.bean.RechargeWxBean;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.HttpRetrofit;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public class WebModel implements WebContract.Model {

    @Override
    public Observable<Map<String, String>> getwebtk() {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        entity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.getwebtk(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<RechargeWxBean> doDiamondRechargeWx(RechargeAliReq req) {
        BaseReqEntity<RechargeAliReq> entity = new BaseReqEntity<>();
        // The request object becomes the options of the entity as it is, with nothing added.
        entity.setOptions(req);
        return HttpRetrofit.getInstance().apiService.doDiamondRechargeWx(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<RechargeAliBean> doDiamondRechargeAli(RechargeAliReq req) {
        BaseReqEntity<RechargeAliReq> entity = new BaseReqEntity<>();
        entity.setOptions(req);
        return HttpRetrofit.getInstance().apiService.doDiamondRechargeAli(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }
}
