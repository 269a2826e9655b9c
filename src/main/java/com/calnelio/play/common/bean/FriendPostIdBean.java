/*
 * Wraps data holding one userFriendId string, read as getData().getUserFriendId(); if the outer
 * data field is null, that chain throws.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public class FriendPostIdBean implements Serializable {
    public FriendPostIdDataBean data;

    public FriendPostIdDataBean getData() {
        return data;
    }

    public static class FriendPostIdDataBean implements Serializable {
        public String userFriendId;

        public String getUserFriendId() {
            return userFriendId;
        }
    }
}
