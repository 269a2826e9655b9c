/*
 * Holds a single call status string, reachable through the public field or the accessors.
 */
package com.calnelio.play.common.bean;

public class CallStatusBean {

    public String callStatus;

    public void setCallStatus(String callStatus){
        this.callStatus = callStatus;
    }
    public String getCallStatus(){
        return this.callStatus;
    }

}
