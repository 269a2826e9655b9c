package com.calnelio.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A RecyclerView inside a ViewPager; it keeps the vertical drags it gets.
 */
public class RecyclerViewAtViewPager extends androidx.recyclerview.widget.RecyclerView {
    public RecyclerViewAtViewPager(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
