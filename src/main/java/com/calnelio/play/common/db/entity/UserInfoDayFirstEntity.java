package com.calnelio.play.common.db.entity;

/** The day (yyyy-MM-dd) the signed-in user (selfUserId) first greeted userId. */
public class UserInfoDayFirstEntity {
    public long _id;
    public String selfUserId;
    public String userId;
    public String time;
}
