package com.calnelio.play.common.utils

import android.app.Activity
import android.net.Uri
import com.yalantis.ucrop.UCrop
import java.io.File

/** Starts the crop screen (uCrop) on a picked image. */
object CropUtil {
    /** Crops [source] into [out] at the aspect ratio x:y, at most width x height; the result comes back to [activity] under [requestCode]. */
    @JvmStatic
    fun startCropForResult(source: String, out: String, x: Float, y: Float, width: Int, height: Int, activity: Activity, requestCode: Int) {
        File(out).parentFile?.mkdirs()
        UCrop.of(Uri.fromFile(File(source)), Uri.fromFile(File(out)))
            .withAspectRatio(x, y).withMaxResultSize(width, height).start(activity, requestCode)
    }
}
