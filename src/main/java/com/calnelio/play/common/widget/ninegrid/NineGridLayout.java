/*
 * Lays out up to nine images as square cells in three columns with a 4dp gap, or a single image at
 * a size the subclass reports. setUrlList keeps the first nine urls and posts fill, which builds
 * the child views and hands each image to displayImage, or a lone image in non-publish mode to
 * displayOneImage with the view's width. The subclass later calls setOneImageLayoutParams, and
 * measure and layout use that size while there is exactly one child.
 */
package com.calnelio.play.common.widget.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.calnelio.play.common.widget.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to nine images in a grid of three columns; a single image is sized by the subclass
 * (displayOneImage). A tap reports the image's position and url.
 */
public abstract class NineGridLayout extends ViewGroup {
    private static final int MAX = 9;
    private static final int COLUMNS = 3;
    protected Context mContext;
    private final int spacing;
    private final List<String> urls = new ArrayList<>();
    /**
     * When true, a lone image is shown as a grid cell instead of going through displayOneImage.
     */
    private boolean publish;
    /**
     * Zero means no single-image size has been reported yet, so the grid cell size is used.
     */
    private int oneW, oneH;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        spacing = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    protected abstract void displayImage(RadiusImageView imageView, String url);

    protected abstract boolean displayOneImage(RadiusImageView imageView, String url, int parentWidth);

    protected abstract void onClickImage(View v, int i, String url, List<String> urlList);

    public void setPublish(boolean publish) {
        this.publish = publish;
    }

    public void setUrlList(List<String> list) {
        urls.clear();
        // Anything past nine is dropped; a null list gives an empty grid.
        if (list != null) urls.addAll(list.subList(0, Math.min(MAX, list.size())));
        // Reset so that a size reported for an earlier single image is not reused.
        oneW = oneH = 0;
        removeAllViews();
        // Posted so that fill runs after the current message, when getWidth() reflects a layout
        // pass.
        post(this::fill);
    }

    private void fill() {
        removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            final int position = i;
            final String url = urls.get(i);
            RadiusImageView iv = new RadiusImageView(mContext);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The click gets the layout's own url list, which a later setUrlList refills.
            iv.setOnClickListener(v -> onClickImage(v, position, url, urls));
            addView(iv);
            if (urls.size() == 1 && !publish) {
                displayOneImage(iv, url, getWidth());
            } else {
                displayImage(iv, url);
            }
        }
        requestLayout();
    }

    /** Size of the single image, set by the subclass once the image is loaded. */
    protected void setOneImageLayoutParams(RadiusImageView imageView, int width, int height) {
        oneW = width;
        oneH = height;
        requestLayout();
    }

    private int cell(int width) {
        // Cell side: width 300 with 4px gaps gives (300 - 8)/3 = 97.
        return (width - spacing * (COLUMNS - 1)) / COLUMNS;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int n = getChildCount();
        int height;
        if (n == 1 && oneW > 0) {
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(oneW, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(oneH, MeasureSpec.EXACTLY));
            height = oneH;
        } else {
            int c = cell(width);
            for (int i = 0; i < n; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(c, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(c, MeasureSpec.EXACTLY));
            }
            // Rounds up: 4 images need 2 rows; 0 images give height 0.
            int rows = (n + COLUMNS - 1) / COLUMNS;
            // e.g. 2 rows of 97 with one 4px gap give 198.
            height = rows == 0 ? 0 : rows * c + (rows - 1) * spacing;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int n = getChildCount();
        if (n == 1 && oneW > 0) {
            getChildAt(0).layout(0, 0, oneW, oneH);
            return;
        }
        int c = cell(r - l);
        for (int i = 0; i < n; i++) {
            // Index 4 sits at column 1, row 1, so left = top = 97 + 4 = 101.
            int left = (i % COLUMNS) * (c + spacing);
            int top = (i / COLUMNS) * (c + spacing);
            getChildAt(i).layout(left, top, left + c, top + c);
        }
    }
}
