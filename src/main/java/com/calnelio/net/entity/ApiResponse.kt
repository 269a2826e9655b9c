package com.calnelio.net.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The server's reply envelope: {"common":{"code":0,"desc":"..."},"options":<data>}; code 0 is success.
 * [error] is set locally when the request itself failed (no reply, HTTP error, bad JSON).
 */
@Keep
open class ApiResponse<out T>(
    @SerializedName("options") val data: T? = null,
    val common: Common? = null,
    @Transient val error: Throwable? = null
) {
    @Keep
    class Common(val code: Int = 0, val desc: String? = null) {
        val isOk: Boolean get() = code == 0
    }

    val isSuccess: Boolean get() = error == null && common?.isOk == true
    val errorCode: Int get() = (error as? ResponseThrowable)?.code ?: common?.code ?: -1
    val errorMsg: String? get() = (error as? ResponseThrowable)?.msg ?: common?.desc
}
