package com.calnelio.play.common.utils

import android.content.Context
import com.calnelio.play.Constants

/**
 * 移动安全联盟 OAID: 没有 MSA SDK 时交回已保存的 OAID (没有则为空)
 */
class MiitHelper(private val onOaid: (String) -> Unit) {

    fun getDeviceIds(context: Context) {
        onOaid(MMKVUtils.getString(Constants.LOCAL_OAID, "") ?: "")
    }
}
