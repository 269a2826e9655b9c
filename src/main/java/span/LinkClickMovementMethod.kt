package span

import android.text.method.LinkMovementMethod

/** Lets the clickable spans of a text view take taps (one shared instance). */
class LinkClickMovementMethod private constructor() : LinkMovementMethod() {
    companion object {
        private val sInstance by lazy { LinkClickMovementMethod() }

        @JvmStatic
        fun getInstance(): LinkClickMovementMethod = sInstance
    }
}
