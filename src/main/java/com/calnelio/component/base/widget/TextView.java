/*
 * Trims padding by comparing the font's full top and bottom metrics with the real glyph bounds of
 * the current text. It subtracts those gaps from the top and bottom padding on the first measure
 * that sees non-empty text. A flag keeps later measures from shrinking the padding again.
 */
package com.calnelio.component.base.widget;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import org.jetbrains.annotations.NotNull;

/*
 * Removes the extra font padding above and below the text once.
 * */

public class TextView extends AppCompatTextView {

    @NotNull
    private Rect textBounds = new Rect();
    private boolean paddingAdjusted;

    private final void adjustPadding() {
        CharSequence text = this.getText();
        String txtString = text.toString();
        // Empty text postpones the trim to a later measure; for metrics.top -30 and textBounds.top
        // -22, topDiff is 8, so a top padding of 10 becomes 2, and larger gaps can make the
        // padding negative.
        if (txtString.length() > 0 && !this.paddingAdjusted) {
            this.getPaint().getTextBounds(txtString, 0, txtString.length(), this.textBounds);
            Paint.FontMetricsInt metrics = this.getPaint().getFontMetricsInt();
            int topDiff = Math.abs(metrics.top - this.textBounds.top);
            int bottomDiff = Math.abs(metrics.bottom - this.textBounds.bottom);
            this.setPadding(this.getPaddingLeft(), this.getPaddingTop() - topDiff, this.getPaddingRight(), this.getPaddingBottom() - bottomDiff);
            this.paddingAdjusted = true;
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Padding is changed before super.onMeasure, so the measured height already reflects the
        // trimmed values.
        this.adjustPadding();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    protected TextView() {
        super(null);
    }

    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
