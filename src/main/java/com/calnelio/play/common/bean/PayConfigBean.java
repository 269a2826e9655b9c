/*
 * Pairs the two payment button strings wxButton and zfbButton, which ConfigureBean also carries;
 * they are set in the constructor and reachable as public fields or through accessors.
 */
package com.calnelio.play.common.bean;

public class PayConfigBean {
    public String wxButton;
    public String zfbButton;

    public PayConfigBean(String wxButton, String zfbButton) {
        this.wxButton = wxButton;
        this.zfbButton = zfbButton;
    }

    public String getWxButton() {
        return wxButton;
    }

    public String getZfbButton() {
        return zfbButton;
    }

    public void setWxButton(String wxButton) {
        this.wxButton = wxButton;
    }

    public void setZfbButton(String zfbButton) {
        this.zfbButton = zfbButton;
    }
}
