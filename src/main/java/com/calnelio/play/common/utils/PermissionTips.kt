package com.calnelio.play.common.utils

import android.app.Activity
import com.calnelio.play.common.widget.DialogUtils

/** The permission-denied tip: with [isNoAsk] its confirm opens the app settings, else it runs [onConfirm]. */
fun permissionsDeniedTip(activity: Activity, isNoAsk: Boolean, onConfirm: () -> Unit) {
    DialogUtils.getInstance().permissionsTipDialog(activity, isNoAsk) { onConfirm() }
}
