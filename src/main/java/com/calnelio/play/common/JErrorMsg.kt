/*
 * Looks up a display message for an auth result code; any code not in the map gets a fallback text
 * with the code in parentheses.
 */
package com.calnelio.play.common

/**
 * 极光认证返回码的说明
 */
object JErrorMsg {
    private val messages = mapOf(
        6000 to "获取token成功",
        6001 to "获取token失败",
        6002 to "用户取消登录",
        6004 to "正在登录中，请稍后再试",
        7000 to "预取号成功",
        7001 to "预取号失败",
        2016 to "当前网络环境不支持认证",
        2017 to "运营商配置无效"
    )

    @JvmStatic
    fun getJErrorMsg(code: Int): String = messages[code] ?: "一键登录不可用($code)"
}
