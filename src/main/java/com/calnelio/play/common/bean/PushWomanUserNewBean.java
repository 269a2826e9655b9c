/*
 * Wraps a list of DataBean entries under the field user. Each entry holds its own nested UserBean
 * with a userId, a GeetBean with greeting content, an img string and audio. Here audio is a plain
 * String, not the AudioBean that PushWomanUser.GeetBeanX uses. This nested GeetBean is also a
 * separate type from PushWomanUser's, so the two cannot be swapped for each other.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class PushWomanUserNewBean implements Serializable {
    public List<DataBean> user;

    public List<DataBean> getUser() {
        return user;
    }

    public static class DataBean implements Serializable {
        public String audio;
        public GeetBean geet;
        public String img;
        public UserBean user;

        public String getAudio() {
            return audio;
        }

        public GeetBean getGeet() {
            return geet;
        }

        public String getImg() {
            return img;
        }

        public UserBean getUser() {
            return user;
        }

        public static class GeetBean implements Serializable {
            public String content;

            public String getContent() {
                return content;
            }
        }

        public static class UserBean implements Serializable {
            public String userId;

            public String getUserId() {
                return userId;
            }
        }
    }
}
