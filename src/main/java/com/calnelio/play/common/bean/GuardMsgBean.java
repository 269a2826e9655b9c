/*
 * Three public string fields, content, days and guardType, with no methods; days is text, not a
 * number.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class GuardMsgBean implements Serializable {
    public String content;
    public String days;
    public String guardType;
}
