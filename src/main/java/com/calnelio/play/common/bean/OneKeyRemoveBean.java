package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class OneKeyRemoveBean implements Serializable {
    public OneKeyRemoveDataBean data;

    public OneKeyRemoveDataBean getData() {
        return data;
    }

    public static class OneKeyRemoveDataBean implements Serializable {
        public String videoCardNum;

        public String getVideoCardNum() {
            return videoCardNum;
        }
    }
}
