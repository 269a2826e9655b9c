package com.calnelio.play.pop

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 选择图片来源 (拍照 / 相册), 选中后回调该项
 */
object PopSelectPhoto {

    class Item(val name: String, val type: Int)

    @JvmStatic
    fun show(activity: Activity, items: List<Item>, onSelect: (Item) -> Unit) {
        AlertDialog.Builder(activity)
            .setItems(items.map { it.name }.toTypedArray()) { _, which -> onSelect(items[which]) }
            .setNegativeButton("取消", null)
            .show()
    }
}
