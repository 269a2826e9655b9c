package link

import android.text.method.LinkMovementMethod

/**
 * Lets the links in a TextView's text be tapped.
 */
class LinkTouchMovementMethod : LinkMovementMethod() {
    companion object {
        private val sInstance by lazy { LinkTouchMovementMethod() }

        @JvmStatic
        fun getInstance(): LinkTouchMovementMethod = sInstance
    }
}
