/*
 * Holds a balance snapshot: two charge objects, toUserCharge of type UserChargeBean and userCharge
 * with its own nested type, an int diamond count and a recharge switch string.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class ChatRoomBalanceBean implements Serializable {
    /**
     * No getter exists for it, so readers use the public field.
     */
    public UserChargeBean toUserCharge;
    public ChatRoomBalanceUserChargeBean userCharge;
    /**
     * An int, so a missing value reads as 0 rather than null.
     */
    public int userDiamond;
    public String rechargeSwitch;

    public void setToUserCharge(UserChargeBean toUserCharge) {
        this.toUserCharge = toUserCharge;
    }

    public ChatRoomBalanceUserChargeBean getUserCharge() {
        return userCharge;
    }

    public void setUserCharge(ChatRoomBalanceUserChargeBean userCharge) {
        this.userCharge = userCharge;
    }

    public int getUserDiamond() {
        return userDiamond;
    }

    public void setUserDiamond(int userDiamond) {
        this.userDiamond = userDiamond;
    }

    public static class ChatRoomBalanceUserChargeBean implements Serializable {
        /**
         * Two separate int prices, priceVideo and priceVideoDiamond; both read 0 when not set.
         */
        public int priceVideo;
        public int priceVideoDiamond;

        public int getPriceVideo() {
            return priceVideo;
        }

        public int getPriceVideoDiamond() {
            return priceVideoDiamond;
        }
    }
}
