package com.calnelio.component.base.spannable

import android.text.SpannableStringBuilder
import android.text.Spanned

/** This text followed by [text], which carries each of [spans]. */
fun CharSequence.spanAppend(text: CharSequence, spans: Array<Any> = emptyArray()): CharSequence {
    val builder = SpannableStringBuilder(this)
    val start = builder.length
    builder.append(text)
    spans.forEach { builder.setSpan(it, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
    return builder
}
