package chatpanel;

import android.app.Activity;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * The session a chat screen shows, shared by its message list and input panels.
 */
public class ChatPanelContainer {
    public final Activity activity;
    public final String sessionId;
    public final SessionTypeEnum sessionType;
    public final ChatPanelCallback proxy;

    public ChatPanelContainer(Activity activity, String sessionId, SessionTypeEnum sessionType, ChatPanelCallback proxy) {
        this.activity = activity;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.proxy = proxy;
    }
}
