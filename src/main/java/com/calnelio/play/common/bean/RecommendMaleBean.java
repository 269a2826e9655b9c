package com.calnelio.play.common.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** A page of the home lists (recommend, nearby): the users shown as rows. */
public class RecommendMaleBean {
    private List<UserListBean> userList;

    public List<UserListBean> getUserList() {
        return userList;
    }

    /** One row: itemType 0 is the male viewer's layout (a woman's row, with the like), 1 the female viewer's. */
    public static class UserListBean implements MultiItemEntity, java.io.Serializable {
        public String userId;
        public String nickname;
        public String sex;
        public String age;
        public String city;
        public String stature;
        public String isOnline;
        public String headImg;
        public String potential;
        public String greetImgUrl;
        public String like = "0";
        public int likeCount;
        public String greet;
        public DistanceBean distance = new DistanceBean();

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        @Override
        public int getItemType() {
            return "2".equals(sex) ? 0 : 1;
        }
    }

    /** Distance from the viewer: value in kilometres, unit as the server writes it. */
    public static class DistanceBean implements java.io.Serializable {
        public double value;
        public String unit = "km";
    }
}
