/*
 * Models a gift catalogue: GiftBean holds a diamond string and a list of GiftListBean entries, and
 * each entry describes one gift by its images, animation fields, price, sort order, ids,
 * timestamps and status strings. Both classes are Parcelable and Serializable. The static
 * getGiftListBean reads one gift entry stored as JSON in MMKV. Parcelling goes field by field in a
 * fixed order: GiftBean sends only its list, and each entry sends 19 of its fields, so diamond,
 * isLucky, userFriendId, isCheck, tagUrl and the box gift come back at their defaults after a
 * parcel round trip.
 */
package com.calnelio.play.common.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.calnelio.play.common.utils.MMKVUtils;

import java.io.Serializable;
import java.util.ArrayList;

import app.util.JsonUtils;

public class GiftBean implements Parcelable, Serializable {


    /**
     * Returns null when nothing is stored under the "extra_gift_bean" key or the stored text is
     * empty, since TextUtils.isEmpty covers both null and an empty string. Otherwise the text is
     * parsed as a single GiftListBean, not as a whole GiftBean.
     */
    public static GiftListBean getGiftListBean() {
        String giftString = MMKVUtils.getString("extra_gift_bean", "");
        if (TextUtils.isEmpty(giftString)) {
            return null;
        }
        return JsonUtils.fromJson(giftString, GiftListBean.class);
    }

    private String diamond;
    private ArrayList<GiftListBean> giftList;

    public String getDiamond() {
        // Maps a null diamond, such as the one left by the Parcel constructor, to an empty string.
        return diamond == null ? "" : diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    /**
     * Returns the stored list itself or null, not a copy.
     */
    public ArrayList<GiftListBean> getGiftList() {
        return giftList;
    }

    public void setGiftList(ArrayList<GiftListBean> giftList) {
        this.giftList = giftList;
    }

    public GiftBean() {
    }


    /**
     * One gift entry. Strings start as empty strings, numbers at 0 and isCheck at false, but
     * setters and parcel reads can still put null into the strings.
     */
    public static class GiftListBean implements Parcelable, Serializable {

        public String image = "";
        public String animationName = "";
        public String animationMd5 = "";
        public long insdt;
        public String isMoney = "";
        public String type = "";
        public String viewStatus = "";
        public String svgaUrl = "";

        public String isLucky = "";
        public String userFriendId = "";
        /**
         * Selection flag with no accessor; no constructor sets it, and it is not parcelled.
         */
        public boolean isCheck = false;
        public int descriptionId;
        public int price;
        public String imageIcon = "";
        public String tagUrl = "";
        public String name = "";
        public String isContinue = "";
        public String animateUrl = "";
        public int sortNum;
        public String id = "";
        private long upddt;
        public String screenshotIcon = "";
        public String status = "";

        /**
         * Sets only image, price and name; every other field keeps its starting value.
         */
        public GiftListBean(String image, int price, String name) {
            this.image = image;
            this.price = price;
            this.name = name;
        }

        /**
         * Entry of the same type linked to this one; Java serialization includes it, but
         * parcelling does not.
         */
        private GiftListBean mBoxGiftBean;

        public String getImage() {
            return image;
        }

        public String getAnimationName() {
            return animationName;
        }

        public String getAnimationMd5() {
            return animationMd5;
        }

        public long getInsdt() {
            return insdt;
        }

        public String getIsMoney() {
            return isMoney;
        }

        public String getType() {
            return type;
        }

        public String getViewStatus() {
            return viewStatus;
        }

        public String getSvgaUrl() {
            return svgaUrl;
        }

        public int getDescriptionId() {
            return descriptionId;
        }

        public int getPrice() {
            return price;
        }

        public String getImageIcon() {
            return imageIcon;
        }

        public String getTagUrl() {
            return tagUrl;
        }

        public String getName() {
            return name;
        }

        public String getIsContinue() {
            return isContinue;
        }

        public String getAnimateUrl() {
            return animateUrl;
        }

        public int getSortNum() {
            return sortNum;
        }

        public String getId() {
            return id;
        }

        public long getUpddt() {
            return upddt;
        }

        public String getScreenshotIcon() {
            return screenshotIcon;
        }

        public String getStatus() {
            return status;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setAnimationName(String animationName) {
            this.animationName = animationName;
        }

        public void setAnimationMd5(String animationMd5) {
            this.animationMd5 = animationMd5;
        }

        public void setInsdt(long insdt) {
            this.insdt = insdt;
        }

        public void setIsMoney(String isMoney) {
            this.isMoney = isMoney;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setViewStatus(String viewStatus) {
            this.viewStatus = viewStatus;
        }

        public void setSvgaUrl(String svgaUrl) {
            this.svgaUrl = svgaUrl;
        }

        public void setDescriptionId(int descriptionId) {
            this.descriptionId = descriptionId;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setImageIcon(String imageIcon) {
            this.imageIcon = imageIcon;
        }

        public void setTagUrl(String tagUrl) {
            this.tagUrl = tagUrl;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIsContinue(String isContinue) {
            this.isContinue = isContinue;
        }

        public void setAnimateUrl(String animateUrl) {
            this.animateUrl = animateUrl;
        }

        public void setSortNum(int sortNum) {
            this.sortNum = sortNum;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUpddt(long upddt) {
            this.upddt = upddt;
        }

        public void setScreenshotIcon(String screenshotIcon) {
            this.screenshotIcon = screenshotIcon;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsLucky() {
            return isLucky;
        }

        public String getUserFriendId() {
            return userFriendId;
        }

        public void setIsLucky(String isLucky) {
            this.isLucky = isLucky;
        }

        public void setUserFriendId(String userFriendId) {
            this.userFriendId = userFriendId;
        }

        public GiftListBean getBoxGiftBean() {
            return mBoxGiftBean;
        }

        public void setBoxGiftBean(GiftListBean mBoxGiftBean) {
            this.mBoxGiftBean = mBoxGiftBean;
        }



        /**
         * Overwrites the 19 parcelled fields of an existing entry in the order writeToParcel uses
         * and leaves the other fields untouched. Any change to that order must be made here, in
         * the Parcel constructor and in writeToParcel together, or values land in the wrong
         * fields; for example, a readLong where a string was written would misalign every later
         * read.
         */
        public void readFromParcel(Parcel source) {
            this.image = source.readString();
            this.animationName = source.readString();
            this.animationMd5 = source.readString();
            this.insdt = source.readLong();
            this.isMoney = source.readString();
            this.type = source.readString();
            this.viewStatus = source.readString();
            this.svgaUrl = source.readString();
            this.descriptionId = source.readInt();
            this.price = source.readInt();
            this.imageIcon = source.readString();
            this.name = source.readString();
            this.isContinue = source.readString();
            this.animateUrl = source.readString();
            this.sortNum = source.readInt();
            this.id = source.readString();
            this.upddt = source.readLong();
            this.screenshotIcon = source.readString();
            this.status = source.readString();
        }

        public GiftListBean() {
        }

        /**
         * Field initializers run before these reads, so fields not carried in the parcel come back
         * as empty strings, false or null.
         */
        protected GiftListBean(Parcel in) {
            this.image = in.readString();
            this.animationName = in.readString();
            this.animationMd5 = in.readString();
            this.insdt = in.readLong();
            this.isMoney = in.readString();
            this.type = in.readString();
            this.viewStatus = in.readString();
            this.svgaUrl = in.readString();
            this.descriptionId = in.readInt();
            this.price = in.readInt();
            this.imageIcon = in.readString();
            this.name = in.readString();
            this.isContinue = in.readString();
            this.animateUrl = in.readString();
            this.sortNum = in.readInt();
            this.id = in.readString();
            this.upddt = in.readLong();
            this.screenshotIcon = in.readString();
            this.status = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Both readers follow this order, in which two longs and three ints are mixed in among
            // the strings.
            dest.writeString(this.image);
            dest.writeString(this.animationName);
            dest.writeString(this.animationMd5);
            dest.writeLong(this.insdt);
            dest.writeString(this.isMoney);
            dest.writeString(this.type);
            dest.writeString(this.viewStatus);
            dest.writeString(this.svgaUrl);
            dest.writeInt(this.descriptionId);
            dest.writeInt(this.price);
            dest.writeString(this.imageIcon);
            dest.writeString(this.name);
            dest.writeString(this.isContinue);
            dest.writeString(this.animateUrl);
            dest.writeInt(this.sortNum);
            dest.writeString(this.id);
            dest.writeLong(this.upddt);
            dest.writeString(this.screenshotIcon);
            dest.writeString(this.status);
        }

        /**
         * Used by createTypedArrayList in GiftBean's Parcel constructor, and by any other parcel
         * read of entries, to rebuild each entry through the Parcel constructor.
         */
        public static final Creator<GiftListBean> CREATOR = new Creator<GiftListBean>() {
            @Override
            public GiftListBean createFromParcel(Parcel source) {
                return new GiftListBean(source);
            }

            @Override
            public GiftListBean[] newArray(int size) {
                // Creates an empty array of the requested size for the parcel's array readers.
                return new GiftListBean[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Only the list is written, not diamond. writeTypedList writes each entry through its
        // writeToParcel, and it marks a null list so that createTypedArrayList returns null.
        dest.writeTypedList(this.giftList);
    }


    protected GiftBean(Parcel in) {

        // diamond stays null here, and getDiamond reports that as an empty string.
        this.giftList = in.createTypedArrayList(GiftListBean.CREATOR);
    }

    /**
     * Rebuilds a GiftBean through the Parcel constructor when one is read from a parcel.
     */
    public static final Creator<GiftBean> CREATOR = new Creator<GiftBean>() {
        @Override
        public GiftBean createFromParcel(Parcel source) {
            return new GiftBean(source);
        }

        @Override
        public GiftBean[] newArray(int size) {
            return new GiftBean[size];
        }
    };

}
