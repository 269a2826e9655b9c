package app.ktx

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * These epoch milliseconds written with the pattern, e.g. "yyyy-MM-dd HH:mm:ss".
 */
fun Long.formatDate(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(Date(this))
