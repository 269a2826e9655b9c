/*
 * Holds the free box-opening master switch and the first-time free opening count.
 */
package com.calnelio.play.common.bean

import androidx.annotation.Keep

@Keep
data class VideoBoxConfig(
    var openStatus: String,   //免费开箱总开关
    var first: Int   //首次开箱免费次数
)
