package com.calnelio.play.pop

import android.app.Activity
import android.app.AlertDialog
import com.calnelio.play.common.utils.ContextChecker

/**
 * A confirm dialog: the content, an optional cancel button (none when its text is empty) and the
 * confirm button, which runs onConfirm.
 */
class PopConfirm {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun show(
            activity: Activity,
            content: String,
            cancelText: String = "",
            confirmText: String = "",
            cancelable: Boolean = true,
            onConfirm: (() -> Unit)? = null
        ) {
            if (!ContextChecker.check(activity)) return
            val builder = AlertDialog.Builder(activity)
                .setMessage(content)
                .setCancelable(cancelable)
                .setPositiveButton(confirmText.ifEmpty { "确定" }) { _, _ -> onConfirm?.invoke() }
            if (cancelText.isNotEmpty()) builder.setNegativeButton(cancelText, null)
            builder.show()
        }
    }
}
