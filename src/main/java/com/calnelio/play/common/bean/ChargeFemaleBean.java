/*
 * Carries pricing data as public string fields with setters, plus a nested object holding an int
 * video price in diamonds, read as getToUserCharge().getPriceVideoDiamond().
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class ChargeFemaleBean implements Serializable {
    /**
     * The fields are public, so the setters are optional; prices stay text, and turning them into
     * numbers fails on null or non-numeric values.
     */
    public String needFaceDetection;
    public String newUserTextPrice;
    public String newUserVideoPrice;
    public String newUserVoicePrice;
    public ChargeFemaleToUserChargeBean toUserCharge;
    public String totalCost;
    public String userCostDiscountsMin;

    public void setNeedFaceDetection(String needFaceDetection) {
        this.needFaceDetection = needFaceDetection;
    }

    public void setNewUserTextPrice(String newUserTextPrice) {
        this.newUserTextPrice = newUserTextPrice;
    }

    public void setNewUserVideoPrice(String newUserVideoPrice) {
        this.newUserVideoPrice = newUserVideoPrice;
    }

    public void setNewUserVoicePrice(String newUserVoicePrice) {
        this.newUserVoicePrice = newUserVoicePrice;
    }

    public ChargeFemaleToUserChargeBean getToUserCharge() {
        return toUserCharge;
    }

    public void setTotalCost(String totalCost) {
        this.totalCost = totalCost;
    }

    public void setUserCostDiscountsMin(String userCostDiscountsMin) {
        this.userCostDiscountsMin = userCostDiscountsMin;
    }

    /**
     * Only the video price in diamonds is held here, as an int that reads 0 when it was never set.
     */
    public static class ChargeFemaleToUserChargeBean implements Serializable {
        public int priceVideoDiamond;

        public int getPriceVideoDiamond() {
            return priceVideoDiamond;
        }
    }
}
