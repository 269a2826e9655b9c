package com.calnelio.play.pop

import android.app.Activity
import android.app.AlertDialog
import com.calnelio.play.common.popup.RespWindowItem
import com.calnelio.play.common.utils.ContextChecker

/**
 * A list of options; the one picked is handed to onSelect.
 */
class PopBottomOption {
    companion object {
        @JvmStatic
        fun show(activity: Activity, items: List<RespWindowItem>, onSelect: (RespWindowItem) -> Unit) {
            if (!ContextChecker.check(activity)) return
            AlertDialog.Builder(activity)
                .setItems(items.map { it.name }.toTypedArray()) { _, which -> onSelect(items[which]) }
                .show()
        }
    }
}
