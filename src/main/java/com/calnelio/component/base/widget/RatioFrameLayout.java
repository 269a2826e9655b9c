/*
 * Forces the height to one third of the measured width, ignoring the height the parent asked for.
 */
package com.calnelio.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A FrameLayout whose height follows its width (banner ratio 3:1).
 */
public class RatioFrameLayout extends FrameLayout {
    private static final float RATIO = 1f / 3f;

    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (width > 0) {
            // Width 900 px gives an exact height of 300; fractions are truncated, so 1000 gives
            // 333. When the width is 0, the parent's height spec is used unchanged.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * RATIO), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
