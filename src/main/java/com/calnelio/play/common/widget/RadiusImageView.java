/*
 * Clips the image view to a rounded rectangle through its outline, so the picture itself is cut at
 * the corners and not only the background.
 */
package com.calnelio.play.common.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView clipped to rounded corners (8dp).
 */
public class RadiusImageView extends AppCompatImageView {
    /**
     * 8dp in pixels, e.g. 24 on a density-3 screen; field initializers run before the constructor
     * body, so the outline provider can already read it.
     */
    private final float radius = 8 * getResources().getDisplayMetrics().density;

    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Rebuilt from the current width and height each time the outline is asked for.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
