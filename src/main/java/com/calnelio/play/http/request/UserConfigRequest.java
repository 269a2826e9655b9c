package com.calnelio.play.http.request;

import com.calnelio.play.common.bean.HomeUserListBean;
import com.calnelio.play.common.bean.UserExtraRewardBean;
import com.calnelio.play.common.bean.UserWordBean;
import com.calnelio.play.http.BaseReqEntity;
import com.calnelio.play.http.ConsumerError;
import com.calnelio.play.http.HttpExceptionHandle;
import com.calnelio.play.http.HttpRetrofit;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;

/** Requests about the signed-in user's device and session that several screens make. */
public class UserConfigRequest {
    private static final UserConfigRequest INSTANCE = new UserConfigRequest();

    public static UserConfigRequest getInstance() {
        return INSTANCE;
    }

    static BaseReqEntity<Map<String, String>> entity(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        BaseReqEntity<Map<String, String>> entity = new BaseReqEntity<>();
        entity.setOptions(map);
        return entity;
    }

    /** Subscribes to a request whose reply nobody reads. */
    static <T> void send(Observable<T> request) {
        request.subscribe(result -> { }, new ConsumerError() {
            @Override
            public void onError(HttpExceptionHandle.ResponseThrowable responseThrowable) {
            }
        });
    }

    /** Tells the server which device the user is on. */
    public void userDeviceUse(String imei, String oaid, String deviceId, String uniqueDeviceId, String brand, String model,
                              String osVersion, String network, String operator, String longitude, String latitude, String type) {
        send(HttpRetrofit.getInstance().apiService.userDeviceUse(entity("imei", imei, "oaid", oaid, "deviceId", deviceId,
                "uniqueDeviceId", uniqueDeviceId, "brand", brand, "model", model, "osVersion", osVersion, "network", network,
                "operator", operator, "longitude", longitude, "latitude", latitude, "type", type))
                .compose(HttpRetrofit.getInstance().toTransformer()));
    }

    /** Ends the session on the server. */
    public void logout() {
        send(HttpRetrofit.getInstance().apiService.logout(entity()).compose(HttpRetrofit.getInstance().toTransformer()));
    }

    /** Asks for a match for a one-key call; "2" is the call after a reward. */
    public Observable<HomeUserListBean> heartbeatMatch(String type) {
        return HttpRetrofit.getInstance().apiService.heartbeatMatch(entity("type", type))
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /** The video cards the user earned with the call [chatId]. */
    public Observable<UserExtraRewardBean> userExtraReward(String chatId) {
        return HttpRetrofit.getInstance().apiService.userExtraReward(entity("chatId", chatId))
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /** The user's quick phrases. */
    public Observable<UserWordBean> userWordList() {
        return HttpRetrofit.getInstance().apiService.userWordList(entity())
                .compose(HttpRetrofit.getInstance().toTransformer());
    }
}
