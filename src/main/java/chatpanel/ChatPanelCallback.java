package chatpanel;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * What a chat screen does for its panels: sends the messages the input panel builds and hears of
 * the input panel's state.
 */
public interface ChatPanelCallback {
    boolean sendMessage(IMMessage message);

    void onInputPanelExpand();

    void shouldCollapseInputPanel();

    void limitFace();

    void isShowEmojiLayout(boolean isShowEmojiLayout);

    void onInputMethod(boolean isShow);
}
