/*
 * Draws one dot per item of a bound ViewPager2's adapter, white for the selected page and gray for
 * the rest, in a row centred in the view. bindViewPager listens for page selection to track the
 * current index, and for adapter changes to redraw. Nothing is drawn for one page or fewer.
 */
package com.calnelio.play.common.widget.indicator.page2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/** One dot per page of a ViewPager2, the current page's dot filled. */
public class CirclePagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager2 viewPager;
    private int current;

    public CirclePagerIndicator(Context context) {
        this(context, null);
    }

    public CirclePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindViewPager(ViewPager2 pager) {
        viewPager = pager;
        // The page callback is the only place where current changes.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        RecyclerView.Adapter<?> adapter = pager.getAdapter();
        // Only the adapter present at bind time is observed; count() reads whichever adapter the
        // pager has at draw time.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    invalidate();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    invalidate();
                }
            });
        }
        invalidate();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int count = count();
        if (count <= 1) {
            return;
        }
        // Sizes come from the view height: the radius is a quarter of it, so dots take half the
        // height, and centres sit three radii apart.
        float radius = getHeight() / 4f;
        float gap = radius * 3;
        // x is the first centre: width 200, height 20 and 3 dots give radius 5, gap 15, x = (200 -
        // 30)/2 = 85, so the centres are 85, 100 and 115.
        float x = (getWidth() - gap * (count - 1)) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + i * gap, getHeight() / 2f, radius, paint);
        }
    }
}
