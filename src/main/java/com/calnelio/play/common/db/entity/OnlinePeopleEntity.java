package com.calnelio.play.common.db.entity;

/** A received "users online" notice for userId: the user list as JSON, read 0/1, when it came. */
public class OnlinePeopleEntity {
    public long _id;
    public String content;
    public String userId;
    public int read;
    public long requestTime;
}
