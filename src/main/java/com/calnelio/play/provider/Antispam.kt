package com.calnelio.play.provider

import androidx.annotation.Keep

/**
 * Payload of the server's Yidun anti-spam notification (type 30), carried by YidunAntiSpamEvent.
 */
@Keep
data class Antispam(val type: String? = null, val data: Any? = null)
