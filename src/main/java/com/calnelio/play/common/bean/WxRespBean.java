/*
 * Holds a single code String with no accessors.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class WxRespBean implements Serializable {
    public String code;
}
