/*
 * Models a blind box pop message: a type string plus a required payload that names a user, an
 * activity and an award with its count.
 */
package com.calnelio.play.provider

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class VideoBlindBoxPop(var data: VideoBlindBoxData,
                       var type: String): Serializable {

    @Keep
    data class VideoBlindBoxData(
        var  headImg: String,
        var  nameStart: String,
        var  nickname: String,
        var  activityName: String,
        var  showType: String,
        var  tag: String,
        var  awardName: String,
        var  count: Int) : Serializable
}
