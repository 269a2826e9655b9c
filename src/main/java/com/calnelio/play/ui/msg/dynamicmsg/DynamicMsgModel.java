/*
 * Builds the request for one page of interaction messages and returns the API call as an
 * Observable.
 */
package com.calnelio.play.ui.msg.dynamicmsg;

import com.calnelio.play.common.bean.InteractListBean;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.HttpRetrofit;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

public class DynamicMsgModel implements DynamicMsgContract.Model {
    @Override
    public Observable<InteractListBean> interactList(int start, int rows) {
        BaseReqEntity<Map<String, String>> baseReqEntity = new BaseReqEntity<>();

        Map<String, String> params = new HashMap<>();

        // Both numbers are sent as strings in the options map, so start 15 and rows 15 become "15"
        // and "15".
        params.put("start",start + "");
        params.put("rows",rows + "");
        baseReqEntity.setOptions(params);

        // The shared HttpRetrofit instance's transformer is applied to the call before the caller
        // subscribes.
        return HttpRetrofit.getInstance().apiService.interactList(baseReqEntity).compose(HttpRetrofit.getInstance().toTransformer());
    }
}
