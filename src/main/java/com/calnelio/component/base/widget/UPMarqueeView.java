package com.calnelio.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Flips through its child views one after another, like a vertical marquee.
 */
public class UPMarqueeView extends android.widget.ViewFlipper {
    public UPMarqueeView(Context context) {
        super(context);
    }

    public UPMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
