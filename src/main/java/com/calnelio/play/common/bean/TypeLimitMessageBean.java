/*
 * Nests a msg and type pair under data. When data is absent, getData returns null and neither
 * value can be reached, so callers check it first.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class TypeLimitMessageBean implements Serializable {
    public TypeLimitMessageDataBean data;

    public TypeLimitMessageDataBean getData() {
        return data;
    }

    public static class TypeLimitMessageDataBean implements Serializable {
        public String msg;
        public String type;

        public String getMsg() {
            return msg;
        }

        public String getType() {
            return type;
        }
    }
}
