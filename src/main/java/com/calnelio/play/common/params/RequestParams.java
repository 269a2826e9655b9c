package com.calnelio.play.common.params;

/** Values the app sends to the server as request parameters. */
public class RequestParams {

    /** The user's switches, sent as "type" to userAnonymitySetup and read back from userPrivacyList
     * under the same name (a UserPrivacyBean field). */
    public enum UserAnonymitySetup {
        NEW_MESSAGE("newMessageStatus"),
        NEW_MSG_TIPS_SOUND("newMsgTipsSoundStatus"),
        ONLINE_NOTICE("onlineNoticeStatus"),
        ONLINE_NOTICE_TIPS("onlineNoticeTipsStatus"),
        RECEIVE_VOICE("receiveVoiceStatus"),
        RECEIVE_VIDEO("receiveVideoStatus"),
        LOVE_ANONYMITY("loveAnonymityStatus"),
        GIFT_ANONYMITY("giftAnonymityStatus"),
        COST_ANONYMITY("costAnonymityStatus"),
        HIDE_MY_COST("hideMyCostStatus"),
        HIDE_MY_COST_LEVEL("hideMyCostLevel"),
        HIDE_GIFT_WALL("hideMyGiftWallStatus"),
        HIDE_MY_INCOME_LEVEL("hideMyIncomeLevel"),
        AUTOMATIC_GREETING("automaticGreetingStatus");

        private final String type;

        UserAnonymitySetup(String type) {
            this.type = type;
        }

        public String type() {
            return type;
        }
    }
}
