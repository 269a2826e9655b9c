/*
 * Kotlin shortcuts to ToastKit; showToast ignores its context because ToastKit shows every toast
 * on the application context.
 */
package app.util

import android.content.Context
import androidx.annotation.StringRes

fun String?.showToast() = ToastKit.show(this)

fun String?.showTipToast() = ToastKit.show(this)

fun @receiver:StringRes Int.showResToast() = ToastKit.showRes(this)

fun showToast(context: Context?, text: String?) = ToastKit.show(text)
