package com.calnelio.component.base.ktx

import java.util.Calendar

/**
 * True when these epoch milliseconds fall on today's date in the local time zone.
 */
fun Long.isToday(): Boolean {
    val day = Calendar.getInstance().apply { timeInMillis = this@isToday }
    val now = Calendar.getInstance()
    return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
}
