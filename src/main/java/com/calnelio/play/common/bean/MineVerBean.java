/*
 * Groups three verification records, for ID card, phone and real-person checks; each is a separate
 * nested type that holds only a checkStatus string.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class MineVerBean implements Serializable {
    /**
     * Each record can be null on its own, so check it before calling getCheckStatus.
     */
    public MineVerIdCardApproveNewBean idCardApproveNew;
    public MineVerPhoneApproveBean phoneApprove;
    public MineVerRealApproveNewBean realApproveNew;

    public MineVerIdCardApproveNewBean getIdCardApproveNew() {
        return idCardApproveNew;
    }

    public MineVerPhoneApproveBean getPhoneApprove() {
        return phoneApprove;
    }

    public MineVerRealApproveNewBean getRealApproveNew() {
        return realApproveNew;
    }

    /**
     * The three nested types have the same shape but are distinct types, so one cannot be assigned
     * to another.
     */
    public static class MineVerIdCardApproveNewBean implements Serializable {
        public String checkStatus;

        public String getCheckStatus() {
            return checkStatus;
        }
    }

    public static class MineVerPhoneApproveBean implements Serializable {
        public String checkStatus;

        public String getCheckStatus() {
            return checkStatus;
        }
    }

    public static class MineVerRealApproveNewBean implements Serializable {
        public String checkStatus;

        public String getCheckStatus() {
            return checkStatus;
        }
    }
}
