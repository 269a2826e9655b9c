/*
 * Wraps data holding an int diamond amount and a useVideoCard string; only useVideoCard can be
 * changed through a setter.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class NoBalanceMsgBean implements Serializable {
    public NoBalanceMsgDataBean data;

    public NoBalanceMsgDataBean getData() {
        return data;
    }

    public static class NoBalanceMsgDataBean implements Serializable {
            /**
             * Reads 0 when absent, which looks the same as a real zero balance.
             */
            public int diamond;
        public String useVideoCard;

        public int getDiamond() {
            return diamond;
        }

        public String getUseVideoCard() {
            return useVideoCard;
        }

        public void setUseVideoCard(String useVideoCard) {
            this.useVideoCard = useVideoCard;
        }
}
}
