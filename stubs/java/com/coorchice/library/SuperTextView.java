package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for SuperTextView (com.github.chenBingX:SuperTextView, not on Maven Central): the app
 * only holds it as a layout view (activity_dynamic_detail tv_to_im), so it is a plain TextView.
 */
public class SuperTextView extends TextView {
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
