/*
 * Shows, hides and detects the soft keyboard through window insets on an activity's decor view or
 * on any view.
 */
package app.ktx

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun Activity.hideKeyboard() = window.decorView.hideKeyboard()

fun Activity.showKeyboard() = window.decorView.showKeyboard()

fun View.showKeyboard() = ViewCompat.getWindowInsetsController(this)?.show(WindowInsetsCompat.Type.ime())

fun View.hideKeyboard() =  ViewCompat.getWindowInsetsController(this)?.hide(WindowInsetsCompat.Type.ime())

fun Activity.isKeyboardVisible(): Boolean {

//软键盘高度
    val keyboardHeight = ViewCompat.getRootWindowInsets(window.decorView)?.getInsets(WindowInsetsCompat.Type.ime())?.bottom ?: -1
//屏幕高度的1/4
    val screenQuarterHeight = window.decorView.bottom / 4

    // A 2000px-tall decor view needs an IME inset over 500px to count as visible; missing insets
    // give -1, so false.
    return keyboardHeight > screenQuarterHeight
}
