/*
 * Wraps data holding an id, a type and a video card count, all strings read through getData().
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class OneKeyRemoveBean implements Serializable {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        public String id;
        public String type;
        /**
         * The count is text, and turning it into a number fails on null or non-digit values.
         */
        public String videoCardNum;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getVideoCardNum() {
            return videoCardNum;
        }
    }
}
