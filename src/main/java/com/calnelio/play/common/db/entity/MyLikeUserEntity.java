package com.calnelio.play.common.db.entity;

/** A user (userId) the signed-in user (fromUserId) liked. */
public class MyLikeUserEntity {
    public long _id;
    public String userId;
    public String fromUserId;
}
