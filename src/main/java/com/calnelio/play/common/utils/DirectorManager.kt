package com.calnelio.play.common.utils

import android.content.Context

/** Where the app keeps its cache files. */
object DirectorManager {
    /** The external cache folder, or the internal one when there is no external storage. */
    @JvmStatic
    fun getDiskCachePath(context: Context): String = (context.externalCacheDir ?: context.cacheDir).path
}
