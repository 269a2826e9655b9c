/*
 * Carries an incoming call into ChatRoomManager.enterChatRoom. The AVChatData supplies the
 * caller's account and the call type, and the other fields fill the call room's display. toString
 * prints only some display fields and leaves out data, headImg and the flag strings.
 */
package com.calnelio.play.ui.msg.im.detail.min.entity;

import com.netease.nimlib.sdk.avchat.model.AVChatData;

/** An incoming call: the call data and the caller's details sent along with it. */
public class IncomeCallEntity {
    public String userName;
    public int age;
    public String city;
    public String headImg;
    public AVChatData data;
    public String price;
    public String from;
    public String priceTitle;
    public boolean isOneKeyVoice;
    public String callActive;
    public String isMalePay;
    public String isNewVersion;

    @Override
    public String toString() {
        return "IncomeCallEntity{userName='" + userName + "', age=" + age + ", city='" + city
                + "', price='" + price + "', from='" + from + "', isOneKeyVoice=" + isOneKeyVoice + '}';
    }
}
