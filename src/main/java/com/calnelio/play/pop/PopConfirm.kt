package com.calnelio.play.pop

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 确认弹窗: 取消文字为空时只显示确认按钮
 */
object PopConfirm {

    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity, content: String, cancelText: String, okText: String,
             cancelable: Boolean = true, onConfirm: (() -> Unit)? = null) {
        val builder = AlertDialog.Builder(activity)
            .setMessage(content)
            .setCancelable(cancelable)
            .setPositiveButton(okText) { _, _ -> onConfirm?.invoke() }
        if (cancelText.isNotEmpty()) builder.setNegativeButton(cancelText, null)
        builder.show()
    }
}
