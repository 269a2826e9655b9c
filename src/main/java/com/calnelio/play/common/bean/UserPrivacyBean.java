/*
 * Twelve String switches stored as public fields without accessors. A switch the server did not
 * send stays null, so callers test it with "1".equals(field) rather than calling methods on the
 * field.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;

/**
 * The user's privacy and notification switches from the server ("1" on, "0" off).
 */
public class UserPrivacyBean implements Serializable {
    public String newMessageStatus;
    public String onlineNoticeStatus;
    public String onlineNoticeTipsStatus;
    public String receiveVoiceStatus;
    public String receiveVideoStatus;
    public String loveAnonymityStatus;
    public String giftAnonymityStatus;
    public String hideMyCostStatus;
    public String hideMyGiftWallStatus;
    public String hideMyIncomeLevel;
    public String costAnonymityStatus;
    public String hideMyCostLevel;
}
