/*
 * Wraps one SpannableStringBuilder and one optional TextView. Each append() marks where the new
 * piece starts, and every style call spans from that mark to the current end. Styles must
 * therefore be called after the append they belong to and before the next one. The text reaches
 * the view only when create() runs.
 */
package com.calnelio.play.common.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * Builds a styled text piece by piece: each setter styles the piece appended last; create() puts
 * the text on the TextView.
 */
public class SpanUtils {
    private final TextView view;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Start offset of the last appended piece. Styles apply from here to the end of the text.
     */
    private int pieceStart;

    private SpanUtils(TextView view) {
        this.view = view;
    }

    public static SpanUtils with(TextView view) {
        return new SpanUtils(view);
    }

    public SpanUtils append(CharSequence text) {
        pieceStart = builder.length();
        // A null piece adds nothing, so styles called after it cover zero characters.
        builder.append(text == null ? "" : text);
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        // EXCLUSIVE_EXCLUSIVE keeps later appends out of this span. After append("Hi ") and then
        // append("you").setBold(), only offsets 3 to 6 are bold.
        builder.setSpan(new ForegroundColorSpan(color), pieceStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setFontSize(int size, boolean isDp) {
        // isDp true treats size as dp, false as pixels.
        builder.setSpan(new AbsoluteSizeSpan(size, isDp), pieceStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setBold() {
        builder.setSpan(new StyleSpan(Typeface.BOLD), pieceStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setBoldItalic() {
        builder.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), pieceStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtils setStrikethrough() {
        builder.setSpan(new StrikethroughSpan(), pieceStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** The last piece reacts to taps; the TextView is made to pass taps to it. */
    public SpanUtils setClickSpan(ClickableSpan span) {
        builder.setSpan(span, pieceStart, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps to a ClickableSpan.
        if (view != null) view.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public SpannableStringBuilder create() {
        // With no view the builder is only returned, which lets the text be used elsewhere.
        if (view != null) view.setText(builder);
        return builder;
    }
}
