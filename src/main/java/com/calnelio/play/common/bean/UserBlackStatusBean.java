/*
 * Holds two int block states. They read 0 when missing. Only userBlackStatus has a setter, so it
 * can be changed locally after loading, while otherBlackStatus stays as it was received.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserBlackStatusBean implements Serializable {
    public int otherBlackStatus;
    public int userBlackStatus;

    public int getOtherBlackStatus() {
        return otherBlackStatus;
    }

    public int getUserBlackStatus() {
        return userBlackStatus;
    }

    public void setUserBlackStatus(int userBlackStatus) {
        this.userBlackStatus = userBlackStatus;
    }
}
