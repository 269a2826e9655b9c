/*
 * Feeds every touch to a ScaleGestureDetector and turns each pinch step into a postScale of the
 * image matrix about the focus point, keeping the total zoom between 1x and 3x.
 */
package com.calnelio.play.common.widget.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView the user zooms with two fingers (1x to 3x, around the fingers).
 */
public class PhotoView extends AppCompatImageView {
    private final Matrix matrix = new Matrix();
    /**
     * Total zoom so far, used to clamp each step against the limits.
     */
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // factor is the step that keeps the total in [1, 3]: at scale 2.5 with a raw
                // factor of 1.6, the product 4 is clamped to 3, so factor = 1.2.
                float factor = Math.max(1f, Math.min(3f, scale * d.getScaleFactor())) / scale;
                scale *= factor;
                if (getScaleType() != ScaleType.MATRIX) {
                    // Starts from the matrix the current scale type produced, so switching to
                    // MATRIX does not make the image jump.
                    matrix.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                matrix.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(matrix);
                return true;
            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Claims every event so the detector keeps receiving the gesture; no click handling
        // happens here.
        return true;
    }
}
