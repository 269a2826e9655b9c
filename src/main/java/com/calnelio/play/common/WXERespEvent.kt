package com.calnelio.play.common

/**
 * 微信授权结果 (WXEntryActivity 收到的 SendAuth.Resp), 登录页取其中的 code
 */
class WXERespEvent(val data: Any?)
