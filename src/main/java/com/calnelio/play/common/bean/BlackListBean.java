/*
 * A list of blocked users, each with an id, a nickname and a head image address, given as public
 * fields with no accessors.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class BlackListBean implements Serializable {
    public List<BlackUser> list;

    public static class BlackUser implements Serializable {
        public String userId;
        public String nickname;
        public String headImg;
    }
}
