package com.calnelio.component.base.text

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * The colour of a link inside a text and what a tap on it does.
 */
class LinkStyle(val color: String, val onClick: () -> Unit)

/**
 * This text with its first occurrence of linkText made a coloured, tappable link.
 */
fun String.buildLinkText(linkText: String, style: () -> LinkStyle): CharSequence {
    val start = indexOf(linkText)
    if (start < 0 || linkText.isEmpty()) return this
    val linkStyle = style()
    return SpannableString(this).apply {
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = linkStyle.onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.parseColor(linkStyle.color)
                ds.isUnderlineText = false
            }
        }, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
