/*
 * operationPoint builds an envelope of four string options and sends it through HttpRetrofit with
 * toTransformer. It subscribes with handlers that ignore both the reply and any error, so a failed
 * report has no effect on the caller.
 */
package com.calnelio.play.http.request;

import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.HttpRetrofit;

import java.util.HashMap;
import java.util.Map;

/** Reports a user action (who, on which page and tab, what) to the server; the reply is not used. */
public class Tracker {
    private static final Tracker INSTANCE = new Tracker();

    public static Tracker getInstance() {
        return INSTANCE;
    }

    public void operationPoint(String toUserId, String page, String tab, String action) {
        Map<String, String> map = new HashMap<>();
        map.put("toUserId", toUserId);
        map.put("page", page);
        map.put("tab", tab);
        map.put("action", action);
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        entity.setOptions(map);
        // Subscribing is what sends the request. The returned Disposable is not kept, so nothing
        // here cancels the call once it has started.
        HttpRetrofit.getInstance().apiService.operationPoint(entity)
                .compose(HttpRetrofit.getInstance().toTransformer())
                .subscribe(result -> { }, new ConsumerError() {
                    @Override
                    public void onError(HttpExceptionHandle.ResponseThrowable responseThrowable) {
                    }
                });
    }
}
