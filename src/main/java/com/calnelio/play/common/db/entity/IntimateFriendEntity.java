package com.calnelio.play.common.db.entity;

/** A close friend of the signed-in user, as the server lists it (also kept locally). */
public class IntimateFriendEntity {
    public long _id;
    public String userId;
    public String nickname;
    public String headImg;
    public String intimate;
}
