/*
 * Each method wraps one ApiService call in a single-key envelope built by UserConfigRequest.entity
 * and composes toTransformer. Subscribers get the unwrapped bean on the main thread, or a
 * ResponseThrowable. Nothing is sent until the returned Observable is subscribed, and
 * HttpRetrofit.getInstance is read on each call, so a changed base URL applies to later requests.
 */
package com.calnelio.play.http.request;

import com.calnelio.play.common.bean.ConfigureBean;
import com.calnelio.play.common.bean.UserCallInfoBean;
import com.calnelio.play.common.bean.UserChatInfoBean;
import com.calnelio.play.http.HttpRetrofit;

import io.reactivex.rxjava3.core.Observable;

/** Calls that fetch several things in one reply: the app's remote configuration, what a chat or a call with a user needs. */
public class CombinationRequest {
    private static final CombinationRequest INSTANCE = new CombinationRequest();

    public static CombinationRequest getInstance() {
        return INSTANCE;
    }

    public Observable<ConfigureBean> queryConfigure(String config) {
        return HttpRetrofit.getInstance().apiService.queryConfigure(UserConfigRequest.entity("config", config))
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    public Observable<UserCallInfoBean> userCallInfo(String toUserId) {
        return HttpRetrofit.getInstance().apiService.userCallInfo(UserConfigRequest.entity("toUserId", toUserId))
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    public Observable<UserChatInfoBean> userChatInfo(String toUserId) {
        return HttpRetrofit.getInstance().apiService.userChatInfo(UserConfigRequest.entity("toUserId", toUserId))
                .compose(HttpRetrofit.getInstance().toTransformer());
    }
}
