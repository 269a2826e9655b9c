package com.calnelio.play.common.bean;

/** The recharge discount on offer: urlType "1"/"2" shows the entry; serviceOrderId goes to the page for "2". */
public class DiscountBean {
    private String urlType;
    private Object serviceOrderId;

    public String getUrlType() {
        return urlType;
    }

    public Object getServiceOrderId() {
        return serviceOrderId;
    }
}
