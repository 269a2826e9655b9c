/*
 * Final subclass of the module's TextView that adds only two constructors. It inherits the
 * one-time font-padding trim that runs on measure.
 */
package com.calnelio.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;

public final class MediumTextView extends com.calnelio.component.base.widget.TextView {

    public MediumTextView(Context context) {
        super(context);
    }

    public MediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
