/*
 * Holds the reply to a recharge order. orderId and rechargeMoney sit at the top level and payStr
 * sits inside data, so reading payStr needs a null check on getData first.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class RechargeAliBean implements Serializable {
    public RechargeAliDataBean data;

    public RechargeAliDataBean getData() {
        return data;
    }

    public static class RechargeAliDataBean implements Serializable {
        public String payStr;

        public String getPayStr() {
            return payStr;
        }
    }
    public String orderId;
    public String rechargeMoney;

    public String getOrderId() {
        return orderId;
    }

    public String getRechargeMoney() {
        return rechargeMoney;
    }
}
