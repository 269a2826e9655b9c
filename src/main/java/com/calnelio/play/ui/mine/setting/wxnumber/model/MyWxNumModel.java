/*
 * Builds each request as a BaseReqEntity with an empty options map and sends it through the shared
 * HttpRetrofit service. It composes that service's transformer onto the reply before handing the
 * Observable to the presenter.
 */
package com.calnelio.play.ui.mine.setting.wxnumber.model;

import com.calnelio.play.common.bean.MineVerBean;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.HttpRetrofit;
import com.calnelio.play.ui.home.bean.WxInfoBean;
import com.calnelio.play.ui.mine.setting.wxnumber.contract.MyWxNumberContract;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public class MyWxNumModel implements MyWxNumberContract.Model {

    @Override
    public Observable<WxInfoBean> queryUserWx() {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        // options is set to an empty map, so the request carries no parameters;
        // userApproveListCase builds its request the same way.
        entity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.queryUserWx(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    @Override
    public Observable<MineVerBean> userApproveListCase() {
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        entity.setOptions(new HashMap<>());
        return HttpRetrofit.getInstance().apiService.userApproveListCase(entity)
                .compose(HttpRetrofit.getInstance().toTransformer());
    }
}
