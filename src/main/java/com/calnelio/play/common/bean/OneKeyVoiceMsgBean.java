/*
 * Wraps data for one one-click voice message: sender id, head image, id, nickname, price, type and
 * a long local time.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class OneKeyVoiceMsgBean implements Serializable {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String fromUserId;
        public String headImg;
        public String id;
        /**
         * The only field with a setter, so it alone can be changed after the object is filled; it
         * reads 0 until set.
         */
        public long localTime;
        public String nickName;
        /**
         * The price stays a string, just like the field of the same name in LikeChangeBean.
         */
        public String oneClickVoicePrice;
        public String type;

        public String getFromUserId() {
            return fromUserId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getId() {
            return id;
        }

        public long getLocalTime() {
            return localTime;
        }

        public void setLocalTime(long localTime) {
            this.localTime = localTime;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOneClickVoicePrice() {
            return oneClickVoicePrice;
        }

        public String getType() {
            return type;
        }
    }
}
