package com.calnelio.component.base.widget;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Adds no behaviour to AppCompatTextView.
 */
public final class ThemeTextView extends AppCompatTextView {

    protected ThemeTextView() {
        super(null);
    }
}
