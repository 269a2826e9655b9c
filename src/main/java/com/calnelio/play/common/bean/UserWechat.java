/*
 * Holds a user's wechatNo, status, unlockIntimate (a double that reads 0 when missing) and a
 * switch value, each read through a getter.
 */
package com.calnelio.play.common.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserWechat implements Serializable {
    public String status;
    public double unlockIntimate;
    public String wechatNo;
    /**
     * switch is a reserved word in Java, so the field is named mSwitch and Gson's SerializedName
     * maps the JSON key "switch" onto it; its getter is spelled getmSwitch.
     */
    @SerializedName("switch")
    public String mSwitch;

    public String getmSwitch() {
        return mSwitch;
    }

    public String getStatus() {
        return status;
    }

    public double getUnlockIntimate() {
        return unlockIntimate;
    }

    public String getWechatNo() {
        return wechatNo;
    }
}
