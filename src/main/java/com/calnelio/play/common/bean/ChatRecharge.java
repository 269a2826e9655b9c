/*
 * Wraps one recharge offer in the recharge field: an id, money and discount texts, two params, and
 * two int amounts that read 0 when not set.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class ChatRecharge implements Serializable {

    public static class RechargeBean implements Serializable {
            public String id;
        public String ownMoney;
        public String param1;
        public String param2;
        public String discount;
        public int newRechargeMoney;
        public int rechargeMoney;
}
    public RechargeBean recharge;
}
