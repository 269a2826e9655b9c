/*
 * Wraps data about one change: sender id, head image, nickname, local time, one-click voice price
 * and type, all strings read through getters.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class LikeChangeBean implements Serializable {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String fromUserId;
        public String headImg;
        /**
         * Here the local time is a string, while OneKeyVoiceMsgBean keeps it as a long, so values
         * cannot be copied between the two unconverted.
         */
        public String localTime;
        public String nickName;
        public String oneClickVoicePrice;
        public String type;

        public String getFromUserId() {
            return fromUserId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getLocalTime() {
            return localTime;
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
