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

    public static class Builder implements Serializable {
    }
}
