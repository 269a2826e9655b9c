/*
 * Serializable set of app configuration values with public fields and no logic; most flags, URLs
 * and texts are strings, and a few switches and timings are ints. Java serialization also writes
 * the nested bean fields, so those types must be Serializable for writeObject to succeed.
 */
package com.calnelio.play.common.bean;

import java.io.Serializable;
import java.util.List;

public class ConfigureBean implements Serializable {


    public DiscountBean isDiscount;
    public String payManUrl;
    public String woManDynamic;
    public String woManDynamicV2;
    public String commonManUrl;
    public String potentialManUrl;
    public String percentage;
    public String manDynamic;
    public String manDynamicV2;
    public VideoBoxConfig videoBoxConfig;
    public String appStartImg;
    public String qiyuService;
    public String serviceHeadImg;
    public UserServiceMapBean userServiceMap;
    public String zfbButton;
    public String wxButton;
    public UserPrivacyBean privacySetup;
    public int accountSafeSwitch;

    public String fateConfig;
    public GiftGivingTips SendGiftSafeTips;
    public String switchVideo;
    public String newcomerTab;

    public String needFaceDetection;
    public String isShowKeyVoice;
    public String isTakePic;
    public String ageItemStatus;
    public String greetDetailVersion;
    public String greetInterval;
    public String operationPoint;
    public int potential;
    public List<ActivityListBean> activityList;
    public int duration;
    public AppVersionDataDataBean appVersions;
    public String registerGiftDiamond;
    public int videoScreenshotFlag;
    public int newsBannerTime;
    public int newsBannerInterval;
    /**
     * The only field that starts with a non-null value.
     */
    public String newsBannerSwitch = "";
    /**
     * Boxed Double, so it is null until set, and unboxing a null value throws
     * NullPointerException.
     */
    public Double videoAstrict;
    public Double voiceAstrict;
}
