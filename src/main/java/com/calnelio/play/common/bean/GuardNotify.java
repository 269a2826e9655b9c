/*
 * Wraps data whose only field is guardType; the inner type has no getter, so readers use the
 * public field.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class GuardNotify implements Serializable {
    public GuardNotifyDataBean data;

    public GuardNotifyDataBean getData() {
        return data;
    }

    public static class GuardNotifyDataBean implements Serializable {
        public String guardType;
    }
}
