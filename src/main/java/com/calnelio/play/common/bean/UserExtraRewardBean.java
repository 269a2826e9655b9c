/*
 * Holds a single int videoCardNum, which reads 0 when absent.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserExtraRewardBean implements Serializable {
    public int videoCardNum;
}
