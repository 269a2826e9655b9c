/*
 * Models a blind box open message: a type string plus an optional payload.
 */
package com.calnelio.play.provider

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class  VideoBlindBoxOpen(
    var  data: VideoBlindBoxData? ,
    var  type: String) : Serializable {

    /**
     * Gson fills boxName from the JSON key "name"; it is the only nullable field in this payload.
     */
    @Keep
    data class VideoBlindBoxData(
        var  button: String,
        var  timeNode: Int,
        @SerializedName("name")  var boxName: String?,
        var  tag: String,
        var  type: String,
        var  title: String) : Serializable
}
