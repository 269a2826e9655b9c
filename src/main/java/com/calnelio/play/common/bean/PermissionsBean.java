/*
 * A Serializable name and info pair with a getter and a setter for each field; both fields are
 * null until they are set.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class PermissionsBean implements Serializable {
    public String info;
    public String name;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
