/*
 * Tests the whole string, not a substring, against Android's phone-number pattern.
 */
package app.ktx

import android.util.Patterns

val String.isPhoneNumber : Boolean
    get() = Patterns.PHONE.matcher(this).matches()
