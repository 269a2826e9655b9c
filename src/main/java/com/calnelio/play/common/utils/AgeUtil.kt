package com.calnelio.play.common.utils

import java.util.Calendar

/** Ages as the pickers show them ("18岁") and the birth year they give. */
object AgeUtil {
    /** The leading number of an age label; 0 when there is none. */
    @JvmStatic
    fun getInt(label: String): Int = label.takeWhile { it.isDigit() }.toIntOrNull() ?: 0

    /** The age of a label as the request sends it ("" when there is none). */
    @JvmStatic
    fun getIntStr(label: String): String = label.takeWhile { it.isDigit() }

    /** The 1 January birthday ("yyyy-01-01") of someone that many years old this year. */
    @JvmStatic
    fun getYearBirth(age: Int): String = "${Calendar.getInstance().get(Calendar.YEAR) - age}-01-01"
}
