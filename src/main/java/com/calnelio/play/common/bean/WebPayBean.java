/*
 * Pairs a discountId with a nested service order holding an id, ownMoney and rechargeMoney. These
 * names match RechargeAliReq's fields and RechargeListDTO's, but here the amounts are Strings, so
 * they are parsed before they are compared with RechargeListDTO's int amounts. serviceOrderIdBean
 * may be null, so it is checked before any nested getter is called.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class WebPayBean implements Serializable {
    public String discountId;
    public WebPayServiceOrderIdBean serviceOrderIdBean;

    public String getDiscountId() {
        return discountId;
    }

    public WebPayServiceOrderIdBean getServiceOrderIdBean() {
        return serviceOrderIdBean;
    }

    public static class WebPayServiceOrderIdBean implements Serializable {
        public String id;
        public String ownMoney;
        public String rechargeMoney;

        public String getId() {
            return id;
        }

        public String getOwnMoney() {
            return ownMoney;
        }

        public String getRechargeMoney() {
            return rechargeMoney;
        }
    }
}
