package com.calnelio.play.http.request;

import com.calnelio.play.http.HttpRetrofit;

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
}
