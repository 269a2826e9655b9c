package com.calnelio.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The frame that holds a banner.
 */
public class RatioFrameLayout extends android.widget.FrameLayout {
    public RatioFrameLayout(Context context) {
        super(context);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
