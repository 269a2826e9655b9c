package com.calnelio.play.common.utils

/** Pattern checks on user input. */
object ReUtil {
    private val NICKNAME = Regex("^[\\u4e00-\\u9fa5A-Za-z0-9_]{1,16}$")

    /** A nickname is 1 to 16 Chinese characters, letters, digits or underscores. */
    @JvmStatic
    fun verifyNickname(name: String): Boolean = NICKNAME.matches(name)
}
