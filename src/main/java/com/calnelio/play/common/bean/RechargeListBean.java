/*
 * Holds a diamond balance as an int together with a list of recharge options. In each option,
 * ownMoney and rechargeMoney are ints that read 0 when missing, while id is a String.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class RechargeListBean implements Serializable {
    public int diamond;

    public int getDiamond() {
        return diamond;
    }

    /**
     * The amounts here are ints, while WebPayBean's service order bean carries the same names as
     * Strings.
     */
    public static class RechargeListDTO implements Serializable {
            public String id;
        public int ownMoney;
        public int rechargeMoney;

        public String getId() {
            return id;
        }

        public int getOwnMoney() {
            return ownMoney;
        }

        public int getRechargeMoney() {
            return rechargeMoney;
        }
}
    public List<RechargeListDTO> rechargeList;

    public List<RechargeListDTO> getRechargeList() {
        return rechargeList;
    }
}
