package com.calnelio.play.http.request;

import com.calnelio.play.common.bean.ChatRecharge;
import com.calnelio.play.common.bean.ChatRoomBalanceBean;
import com.calnelio.play.http.HttpRetrofit;

import io.reactivex.rxjava3.core.Observable;

/** Requests the call room and the IM dispatcher make outside their presenters. */
public class ChatRoomRequest {
    private static final ChatRoomRequest INSTANCE = new ChatRoomRequest();

    public static ChatRoomRequest getInstance() {
        return INSTANCE;
    }

    /** Tells the server the user's IM account is registered; the reply is not used. */
    public void userRegister() {
        UserConfigRequest.send(HttpRetrofit.getInstance().apiService.userRegister(UserConfigRequest.entity())
                .compose(HttpRetrofit.getInstance().toTransformer()));
    }

    /** The special-offer recharge shown in a call. */
    public Observable<ChatRecharge> chatRecharge() {
        return HttpRetrofit.getInstance().apiService.chatRecharge(UserConfigRequest.entity())
                .compose(HttpRetrofit.getInstance().toTransformer());
    }

    /** The user's balance and both sides' prices for a call with [toUserId]. */
    public Observable<ChatRoomBalanceBean> diamondAndCharge(String toUserId) {
        return HttpRetrofit.getInstance().apiService.diamondAndCharge(UserConfigRequest.entity("toUserId", toUserId))
                .compose(HttpRetrofit.getInstance().toTransformer());
    }
}
