/*
 * Holds a list of interaction records. Each ties a dynamic (its id, status, check status, content
 * and image) to a user's head image and nickname, plus an insdt time.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class InteractListBean implements Serializable {
    public List<InteractList> interactList;

    public List<InteractList> getInteractList() {
        return interactList;
    }

    public static class InteractList implements Serializable {
        public String content;
        /**
         * The statuses are strings, so they are compared as text.
         */
        public String dynamicCheckStatus;
        public String dynamicId;
        public String dynamicStatus;
        public String headImg;
        public String imgUrl;
        /**
         * The only numeric field, a long that reads 0 when it is absent.
         */
        public long insdt;
        public String nickname;

        public String getContent() {
            return content;
        }

        public String getDynamicCheckStatus() {
            return dynamicCheckStatus;
        }

        public String getDynamicId() {
            return dynamicId;
        }

        public String getDynamicStatus() {
            return dynamicStatus;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public long getInsdt() {
            return insdt;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
