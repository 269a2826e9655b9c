package com.calnelio.play.pop

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.calnelio.play.R

/**
 * 用户协议与隐私政策弹窗: 同意后回调 onAgree, 不同意回调 onCancel
 */
object PopTipAgreement {

    @JvmStatic
    fun show(activity: Activity, cancelText: String, okText: String, onAgree: () -> Unit, onCancel: (() -> Unit)? = null) {
        AlertDialog.Builder(activity)
            .setTitle(R.string.splash_agreement_title)
            .setMessage(R.string.splash_agreement_content)
            .setCancelable(false)
            .setNegativeButton(cancelText) { _, _ -> onCancel?.invoke() }
            .setPositiveButton(okText) { _, _ -> onAgree() }
            .show()
    }
}
