package com.calnelio.nim.login.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The answer / change-user button of the call screen: an image button.
 */
public class ImageAcceptView extends AppCompatImageView {

    public ImageAcceptView(Context context) {
        super(context);
    }

    public ImageAcceptView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
