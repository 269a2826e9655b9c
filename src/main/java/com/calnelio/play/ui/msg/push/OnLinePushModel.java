/*
 * Builds the greeting query for one other user and returns the API call through the shared
 * HttpRetrofit transformer. The from option is fixed at 2, the same value the presenter later
 * passes to OnLinePushHelper as isFrom.
 */
package com.calnelio.play.ui.msg.push;

import com.calnelio.play.common.bean.UserGreetBean;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.HttpRetrofit;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public class OnLinePushModel implements OnLinePushContract.Model {
    @Override
    public Observable<UserGreetBean> queryUserGreet(String otherId) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();
        Map<String, String> params = new HashMap<>();
        params.put("otherId", otherId);
        params.put("from", "2");
        baseReqEntity.setOptions(params);
        return HttpRetrofit.getInstance().apiService.queryUserGreet(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }
}
