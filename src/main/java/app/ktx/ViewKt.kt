/*
 * Resolves a string resource through the view's own context.
 */
package app.ktx

import android.view.View
import androidx.annotation.StringRes

fun View.getStringById(@StringRes textId: Int): String {
    return context.getString(textId)
}
