/*
 * Holds a recharge request as public String fields. It can be filled either through plain setters
 * or through the chained Builder. All amounts and ids are Strings, and nothing is validated, so
 * any field that is not set stays null. fromUid can be set only through the Builder or by a direct
 * field write, because it has no plain setter.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class RechargeAliReq implements Serializable {
    public String androidId;
    public String currencyType;
    public String discountId;
    public String driverId;
    public String extendParams;
    public String fromUid;
    public String imei;
    public String oaid;
    public String ownMoney;
    public String rechargeId;
    public String rechargeMoney;

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public void setExtendParams(String extendParams) {
        this.extendParams = extendParams;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public void setOwnMoney(String ownMoney) {
        this.ownMoney = ownMoney;
    }

    public void setRechargeId(String rechargeId) {
        this.rechargeId = rechargeId;
    }

    public void setRechargeMoney(String rechargeMoney) {
        this.rechargeMoney = rechargeMoney;
    }

    /**
     * Each setter writes straight into one request instance and returns this, so calls can be
     * chained in any order, and a later call to the same setter overwrites the earlier value.
     */
    public static class Builder implements Serializable {
        /**
         * Created once per Builder, so every build call returns this same object. Setter calls
         * made after build therefore also change the request that was already returned.
         */
        private final RechargeAliReq req = new RechargeAliReq();

        public Builder setCurrencyType(String currencyType) {
            req.currencyType = currencyType;
            return this;
        }

        public Builder setOwnMoney(String ownMoney) {
            req.ownMoney = ownMoney;
            return this;
        }

        public Builder setRechargeId(String rechargeId) {
            req.rechargeId = rechargeId;
            return this;
        }

        public Builder setRechargeMoney(String rechargeMoney) {
            req.rechargeMoney = rechargeMoney;
            return this;
        }

        public Builder setExtendParams(String extendParams) {
            req.extendParams = extendParams;
            return this;
        }

        public Builder setFromUid(String fromUid) {
            req.fromUid = fromUid;
            return this;
        }

        public Builder setAndroidId(String androidId) {
            req.androidId = androidId;
            return this;
        }

        public Builder setImei(String imei) {
            req.imei = imei;
            return this;
        }

        public Builder setOaid(String oaid) {
            req.oaid = oaid;
            return this;
        }

        public Builder setDriverId(String driverId) {
            req.driverId = driverId;
            return this;
        }

        /**
         * Returns the shared instance without copying it or checking it.
         */
        public RechargeAliReq build() {
            return req;
        }
    }
}
