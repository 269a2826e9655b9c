package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class UserGreetBean implements Serializable {
    public UserGreetGeetBean geet;
    public String img;

    public UserGreetGeetBean getGeet() {
        return geet;
    }

    public String getImg() {
        return img;
    }

    public static class UserGreetGeetBean implements Serializable {
        public String audio;
        public UserGreetGeetGeetBean geet;

        public String getAudio() {
            return audio;
        }

        public UserGreetGeetGeetBean getGeet() {
            return geet;
        }

        public static class UserGreetGeetGeetBean implements Serializable {
            public String content;

            public String getContent() {
                return content;
            }
        }
    }
}
