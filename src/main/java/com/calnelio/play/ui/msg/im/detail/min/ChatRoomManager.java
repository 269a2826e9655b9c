package com.calnelio.play.ui.msg.im.detail.min;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.calnelio.play.AppContext;
import com.calnelio.play.Constants;
import com.calnelio.play.ui.msg.im.detail.min.entity.ChatOneKeyEntity;
import com.calnelio.play.ui.msg.im.detail.min.entity.IncomeCallEntity;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

/**
 * Owns the one live call: opens the call screen for a call being placed or received, keeps the
 * call view while the call is minimised to the floating window, and tears it down at the end.
 */
public class ChatRoomManager {
    private static ChatRoomManager instance;

    private RoomVp roomVp;
    /** Binds a new call view to its screen; set by enterChatRoom, used once by attach. */
    private RoomBinder pending;
    private boolean normalWindow = true;

    private interface RoomBinder {
        void bind(RoomVp roomVp, ChatRoomActivity activity);
    }

    public static synchronized ChatRoomManager getInstance() {
        if (instance == null) {
            instance = new ChatRoomManager();
        }
        return instance;
    }

    /** Places a call. */
    public void enterChatRoom(ChatOneKeyEntity entity, Activity activity) {
        enter(activity, (vp, act) -> vp.bindWithAct(act, act.getSupportFragmentManager(), entity.price, entity.headImg,
                entity.userName, entity.age, entity.city, entity.otherUserId, entity.isOneKeyVoice, entity.account,
                null, entity.avChatType.getValue(), false, entity.priceTitle, entity.from, entity.callActive,
                entity.isMalePay, "1"));
    }

    /** Shows a call being received. */
    public void enterChatRoom(IncomeCallEntity entity, Activity activity) {
        enter(activity, (vp, act) -> vp.bindWithAct(act, act.getSupportFragmentManager(), entity.price, entity.headImg,
                entity.userName, entity.age, entity.city, "", entity.isOneKeyVoice,
                entity.data.getAccount(), entity.data, entity.data.getChatType().getValue(), true, entity.priceTitle,
                entity.from, entity.callActive, entity.isMalePay, entity.isNewVersion));
    }

    private void enter(Context context, RoomBinder binder) {
        if (roomVp != null || pending != null) {
            return;
        }
        pending = binder;
        normalWindow = true;
        Constants.AV_CHAT_STATUS = true;
        ChatRoomActivity.start(context);
    }

    /** Called by the call screen when it is created: builds the call view, or takes the live one back. */
    void attach(ChatRoomActivity activity, ViewGroup container) {
        if (roomVp == null) {
            if (pending == null) {
                activity.finish();
                return;
            }
            roomVp = new RoomVp(activity);
            pending.bind(roomVp, activity);
            pending = null;
            container.addView(roomVp);
            roomVp.registerObserves(true);
            roomVp.initWait();
        } else {
            if (roomVp.getParent() != null) {
                ((ViewGroup) roomVp.getParent()).removeView(roomVp);
            }
            container.addView(roomVp);
            roomVp.bindWithAct(activity, activity.getSupportFragmentManager());
            roomVp.recover();
            boolean fromMini = !normalWindow;
            normalWindow = true;
            EnterRoomCallBackUtils.dispatch(fromMini);
        }
    }

    public RoomVp getRoomVp() {
        return roomVp;
    }

    public boolean isNormalWindow() {
        return normalWindow;
    }

    public void setNormalWindow(boolean normalWindow) {
        this.normalWindow = normalWindow;
    }

    /** The call is minimised: only the screen closes, the call view lives on. */
    public void finishRoom() {
        if (roomVp != null) {
            roomVp.fireToFinish();
        }
    }

    /** The floating window was tapped: the call screen opens again. */
    public void enterFromMini() {
        if (roomVp == null) {
            return;
        }
        AppContext.getInstance().stopService(new Intent(AppContext.getInstance(), MinFloatServer.class));
        ChatRoomActivity.start(AppContext.getInstance());
    }

    /** Runs the callback once the call screen is entered again. */
    public void enterFromMini(RoomVp.EnterRoomCallBack callBack) {
        EnterRoomCallBackUtils.addEnterRoomCallBack(callBack);
    }

    /** Ends the call, if any, and closes its screen. */
    public void destroyRoom() {
        pending = null;
        RoomVp vp = roomVp;
        if (vp == null) {
            Constants.AV_CHAT_STATUS = false;
            return;
        }
        roomVp = null;
        normalWindow = true;
        vp.fireToDestroy();
        vp.fireToFinish();
        Constants.AV_CHAT_STATUS = false;
    }
}
