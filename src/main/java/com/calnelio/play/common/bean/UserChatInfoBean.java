/*
 * Public-field holder for chat settings between two users, with no logic: charge data for both
 * sides, switches, prices, limits and the word list. The two price fields marked @Deprecated draw
 * a compiler warning wherever they are used.
 */
package com.calnelio.play.common.bean;

import java.util.List;

public class UserChatInfoBean {
    //聊天平台规则
    public String chatPlatformRule;
    public List<ChatPlatformRuleBean> chatPlatformRuleV2;
    public double voiceAstrict; //语音银币限制百分比
    public double videoAstrict; //视频银币限制百分比
    public String videoUrl;
    public String needFaceDetection;// 是否需要真人检测
    public String rechargeSwitch; //是否需要充值
    public String chatFaceDetection;// 是否需要真人检测
    public String womanFirstMessageVoice;// 女用户首条发消息动作
    public String userGuardSwitch;//用户聊天守护开关
    public String userGuardStatus;// 用户是否购买过守护
    public int userCostDiscountsMin;
    public int userDiamond;
    public String showText;

    public int newUserTextPrice;
    @Deprecated
    public int newUserVoicePrice;// 语音银币每分钟
    @Deprecated
    public int newUserVideoPrice; // 视频银币每分钟

    public UserChargeBean userCharge;//对方收费信息
    public UserChargeBean toUserCharge; //自己的收费信息
    /**
     * The fields from intimate through friendDiamond match ChatMsgInfoBean's fields of the same
     * names and types, but here they are public, and chatPlatformRule has no null guard.
     */
    public double intimate;
    public UserBlackStatusBean userBlackStatus;
    public List<UserImgsBean> imgList;
    public String friendStatus;
    public List<OtherUserInfoMapBean> userInfo;
    public String friendDiamond;
    public String allowDialing;//是否允许拨号

    public List<UserWordData> wordList;

    public int totalCost;
}
