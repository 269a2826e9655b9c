/*
 * Holds orderId and rechargeMoney as Strings with getters; this is the same shape as
 * RechargeAliBean's top level, but without data or payStr.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class RechargeWxBean implements Serializable {
    public String orderId;

    public String getOrderId() {
        return orderId;
    }
    public String rechargeMoney;

    public String getRechargeMoney() {
        return rechargeMoney;
    }
}
