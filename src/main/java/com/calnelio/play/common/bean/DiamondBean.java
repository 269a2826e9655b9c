/*
 * Wraps data holding a diamond amount, a first-recharge flag and a type, all strings read through
 * getData().
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class DiamondBean implements Serializable {
    public DiamondDataBean data;

    public DiamondDataBean getData() {
        return data;
    }

    public static class DiamondDataBean implements Serializable {
        /**
         * A string, so it must be parsed before doing arithmetic, and parsing fails on null or
         * non-numeric text.
         */
        public String diamond;
        public String isFirstRecharge;
        public String type;

        public String getDiamond() {
            return diamond;
        }

        public String getIsFirstRecharge() {
            return isFirstRecharge;
        }

        public String getType() {
            return type;
        }
    }
}
