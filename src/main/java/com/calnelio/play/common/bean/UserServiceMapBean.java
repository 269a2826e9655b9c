/*
 * Wraps a single userId String, read through its getter.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserServiceMapBean implements Serializable {
    public String userId;

    public String getUserId() {
        return userId;
    }
}
