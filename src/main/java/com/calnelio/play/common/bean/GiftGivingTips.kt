/*
 * Holds the link, diamond threshold and switch flag for gift-giving tips.
 */
package com.calnelio.play.common.bean

import androidx.annotation.Keep

@Keep
data class GiftGivingTips (
    val link: String? = "st/page/safe/anti_fraud.html",
    val diamond: Int = 2000,    //送礼防诈断阈值
    var openFlag: String        //开关
)
