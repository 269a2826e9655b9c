package com.calnelio.play.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The record button of the video verification screen; the screen only holds it as a view.
 */
public class RecordButtonView extends View {
    public RecordButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
