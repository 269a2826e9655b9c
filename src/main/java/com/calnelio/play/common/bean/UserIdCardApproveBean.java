/*
 * Holds checkStatus and checkMsg as Strings read through getters, so the status is compared as
 * text.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserIdCardApproveBean implements Serializable {
    public String checkMsg;
    public String checkStatus;

    public String getCheckMsg() {
        return checkMsg;
    }

    public String getCheckStatus() {
        return checkStatus;
    }
}
