/*
 * Final AppCompatTextView subclass that adds no behavior of its own. It exposes the Context and
 * Context-plus-AttributeSet constructors used when inflating layouts.
 */
package com.calnelio.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class ThemeTextView extends AppCompatTextView {

    protected ThemeTextView() {
        super(null);
    }

    public ThemeTextView(Context context) {
        super(context);
    }

    public ThemeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
