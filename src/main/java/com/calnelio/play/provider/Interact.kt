package com.calnelio.play.provider

import androidx.annotation.Keep

/**
 * Payload of the server's "dynamic interaction" notification (type 15), carried by InteractEvent.
 */
@Keep
data class Interact(val type: String? = null, val data: Any? = null)
