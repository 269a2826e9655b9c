package com.calnelio.play.common.bean

import androidx.annotation.Keep

/**
 * A recent contact's local extension map read as a bean (NimKits.getRecentContactExtension).
 */
@Keep
data class RecentContactExtension(val name: String? = null)
