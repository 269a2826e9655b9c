package com.calnelio.play.common.widget.tips;

/**
 * Shows and hides the empty-list hint of a screen.
 */
public interface TipsHelper {
    void showEmptyMsg(CharSequence msg);

    void showFriendEmptyStr(String msg);

    void hideFriendEmpty();
}
