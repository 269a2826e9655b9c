/*
 * Holds app-wide constants: storage key names, switch values, runtime permission groups and the H5
 * pages. Most members are final, but WEB_URL and the flag fields are plain mutable statics shared
 * by the whole process, so any class can change them and the values last only until the process
 * ends. H5Url builds each page address from WEB_URL at the moment url() is called.
 */
package com.calnelio.play;

import android.Manifest;

/**
 * App-wide keys, flags and permission sets.
 */
public class Constants {

    /** Base address of the H5 pages; comes from the setting "calnelio.web.url" (system property). */
    public static String WEB_URL = System.getProperty("calnelio.web.url", "");
    /**
     * Derived from the application id, so it reads "com.calnelio.play.fileprovider"; changing the
     * id changes this authority too.
     */
    public static final String PROVIDER_AUTHORITY = BuildConfig.APPLICATION_ID + ".fileprovider";
    public static final String WEI_CHAT_ID = "";
    public static final String NIM_SYS_MSG_CONTACT_ID = "00000000";

    public static final String LOCAL_OAID = "LOCAL_OAID";
    public static final String LOCAL_DEVICE_ID = "LOCAL_DEVICE_ID";
    public static final String VIDEO_BLIND_BOX_CONFIG = "VIDEO_BLIND_BOX_CONFIG";
    public static final String NEW_MSG_BANNER_TIME = "NEW_MSG_BANNER_TIME";
    public static final String NEW_MSG_BANNER_INTERVAL = "NEW_MSG_BANNER_INTERVAL";
    public static final String NEW_MSG_BANNER_SWITCH = "NEW_MSG_BANNER_SWITCH";
    public static final String SHOW_GIFT_GIVING_CONFIG = "SHOW_GIFT_GIVING_CONFIG";
    public static final String GREETING_INTERVAL = "GREETING_INTERVAL";
    public static final String GREET_INTERVAL = "GreetInterval";
    public static final String OPERATION_POINT = "OPERATION_POINT";
    public static final String NO_MORE_REMINDERS_TODAY = "NO_MORE_REMINDERS_TODAY";
    public static final String ONLINE_NOTICE = "ONLINE_NOTICE";
    public static final String ONLINE_NOTICE_TIPS = "ONLINE_NOTICE_TIPS";
    public static final String RECEIVE_VOICE = "RECEIVE_VOICE";
    public static final String RECEIVE_VIDEO = "RECEIVE_VIDEO";
    /**
     * Switch settings are kept as the strings "1" (on) and "0" (off), not as booleans.
     */
    public static final String SWITCH_OPEN = "1";
    public static final String SWITCH_CLOSE = "0";

    /**
     * These flags start from the values below at every process start; nothing here saves them.
     */
    public static boolean AV_CHAT_STATUS = false;
    public static boolean AV_CHAT_FROM_USER_INO = false;
    public static boolean START_HEART = true;
    public static boolean START_VERSION = true;
    public static boolean IS_SHOW_HOME_PAGE_MAKE_FRIEND = true;
    public static boolean RECHARGE_BALANCE_CHANGE = false;
    public static int SYSTEM_MSG_FEMALE_SEND_COUNT = 0;

    public static final String[] AUDIO_PERMISSIONS = {Manifest.permission.RECORD_AUDIO};
    public static final String[] CAMERA_AUDIO_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
    /**
     * The same array object as CAMERA_AUDIO_PERMISSIONS, not a copy, so a write into either array
     * shows in both.
     */
    public static final String[] CALL_PERMISSIONS = CAMERA_AUDIO_PERMISSIONS;
    public static final String[] MAIN_PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
    public static final String[] EDIT_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The H5 pages the app opens, relative to {@link #WEB_URL}. */
    public enum H5Url {
        ServiceAgreement("st/page/app/agreement/service.html", "用户服务协议"),
        PrivacyPolicy("st/page/app/agreement/privacy.html", "隐私政策"),
        PERMISSION_DESCRIPTION_PAGE("st/page/app/agreement/permission.html", "权限说明"),
        SDK_DOC_PAGE("st/page/app/agreement/sdk.html", "第三方SDK目录"),
        Recharge("st/page/app/recharge/index.html", "充值");

        private final String path;
        private final String title;

        /**
         * path is relative with no leading slash, and title is the page title.
         */
        H5Url(String path, String title) {
            this.path = path;
            this.title = title;
        }

        /**
         * Joins the strings with no separator, so WEB_URL needs a trailing "/". When the property
         * is unset, WEB_URL is "" and this returns only the relative path, e.g.
         * "st/page/app/recharge/index.html".
         */
        public String url() {
            return WEB_URL + path;
        }

        public String title() {
            return title;
        }
    }
}
