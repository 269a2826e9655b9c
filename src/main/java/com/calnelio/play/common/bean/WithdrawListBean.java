/*
 * Holds a list of withdrawal records. Each Apply has its amount, status and createTime as Strings
 * with no accessors.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class WithdrawListBean implements Serializable {
    public List<Apply> list;

    public static class Apply implements Serializable {
        public String applyMoney;
        public String applyStatus;
        public String createTime;
    }
}
