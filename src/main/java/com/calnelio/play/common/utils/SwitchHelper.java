/*
 * Saves the server's privacy switches into MMKV as strings and reads each one back as a boolean by
 * comparing it with Constants.SWITCH_OPEN. A key with no stored value counts as on.
 */
package com.calnelio.play.common.utils;

import com.calnelio.play.Constants;
import com.calnelio.play.common.bean.UserPrivacyBean;

/**
 * The user's notification and call switches, saved from the server's privacy settings ("1" = on).
 */
public class SwitchHelper {
    private static final String NEW_MESSAGE = Constants.NEW_MSG_BANNER_SWITCH;
    private static final String NEW_MSG_TIPS_SOUND = "NEW_MSG_TIPS_SOUND";
    /**
     * The one-click and ringtone keys are only read in this class, so with nothing stored under
     * them they report on.
     */
    private static final String RECEIVE_ONE_CLICK = "RECEIVE_ONE_CLICK";
    private static final String VIDEO_SNATCH_RINGTONE = "VIDEO_SNATCH_RINGTONE";

    public static void saveSwitchStatus(UserPrivacyBean bean) {
        if (bean == null) return;
        save(NEW_MESSAGE, bean.newMessageStatus);
        save(Constants.ONLINE_NOTICE, bean.onlineNoticeStatus);
        save(Constants.ONLINE_NOTICE_TIPS, bean.onlineNoticeTipsStatus);
        save(Constants.RECEIVE_VOICE, bean.receiveVoiceStatus);
        save(Constants.RECEIVE_VIDEO, bean.receiveVideoStatus);
    }

    /**
     * A null field from the server leaves the stored value as it was, instead of erasing it.
     */
    private static void save(String key, String value) {
        if (value != null) MMKVUtils.saveString(key, value);
    }

    private static boolean isOn(String key) {
        // The default is SWITCH_OPEN, so every switch is on until a different value is saved.
        return Constants.SWITCH_OPEN.equals(MMKVUtils.getString(key, Constants.SWITCH_OPEN));
    }

    public static void saveNewMsgTipsSound(String status) {
        MMKVUtils.saveString(NEW_MSG_TIPS_SOUND, status);
    }

    public static boolean isNewMsgTipsSound() {
        return isOn(NEW_MSG_TIPS_SOUND);
    }

    public static boolean isShowNewMsgTips() {
        return isOn(NEW_MESSAGE);
    }

    public static boolean isOnlineNotice() {
        return isOn(Constants.ONLINE_NOTICE);
    }

    public static boolean isReceiveVoice() {
        return isOn(Constants.RECEIVE_VOICE);
    }

    public static boolean isReceiveVideo() {
        return isOn(Constants.RECEIVE_VIDEO);
    }

    public static boolean isReceiveOneClick() {
        return isOn(RECEIVE_ONE_CLICK);
    }

    public static boolean isVideoSnatchRingtone() {
        return isOn(VIDEO_SNATCH_RINGTONE);
    }
}
