package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class DiscountBean implements Serializable {
    public String serviceOrderId;
    public String urlType;

    public String getServiceOrderId() {
        return serviceOrderId;
    }

    public String getUrlType() {
        return urlType;
    }
}
