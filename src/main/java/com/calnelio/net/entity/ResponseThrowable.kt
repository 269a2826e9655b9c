/*
 * Wraps a failed request's cause with a numeric code and message, defaulting to a Chinese
 * network-error text.
 */
package com.calnelio.net.entity

import androidx.annotation.Keep

@Keep
data class ResponseThrowable(var throwable: Throwable, var code: Int, var msg: String? = "网络错误") : Exception(throwable)
