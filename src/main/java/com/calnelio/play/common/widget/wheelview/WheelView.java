/*
 * Draws a vertical picker whose middle row is the current adapter item, with rows above and below
 * it, and moves that item as the user drags. Touch handling adds up the drag distance and steps
 * the index by one row for each full row height through setCurrentItem. setCurrentItem wraps or
 * clamps the index, tells each registered listener the old and new index, and redraws. Row height
 * is twice TEXT_SIZE, and both measuring and drawing use it, so changing TEXT_SIZE moves layout
 * and drawing together.
 */
package com.calnelio.play.common.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A picker wheel: the current row in the middle, neighbours above and below; dragging moves the
 * selection row by row (wrapping when cyclic) and tells the changing listeners.
 */
public class WheelView extends View {
    /** Text size in px of the rows. */
    public int TEXT_SIZE;
    private WheelAdapter adapter;
    /**
     * Index of the middle row. While there are no items, setCurrentItem stores any non-negative
     * value here unchecked.
     */
    private int currentItem;
    /**
     * Number of rows drawn around the centre. setVisibleItems keeps it at least 1, and onMeasure
     * multiplies it by the row height.
     */
    private int visibleItems = 5;
    private boolean cyclic;
    private boolean shadow;
    private String label;
    private final List<OnWheelChangedListener> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Y of the previous touch event, so each move adds only the distance since the last one.
     */
    private float lastY;
    /**
     * Drag distance not yet turned into a row step. It is positive when the finger has moved up,
     * which advances the index.
     */
    private float dragged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Uses 16 scaled pixels, so rows follow the font scale; for example, scaledDensity 3 gives
        // 48 px text and 96 px rows.
        TEXT_SIZE = (int) (16 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void showShadow(boolean show) {
        shadow = show;
        invalidate();
    }

    public void setVisibleItems(int count) {
        // Counts below 1 become 1. requestLayout is needed because onMeasure derives the height
        // from this count.
        visibleItems = Math.max(1, count);
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        int count = adapter == null ? 0 : adapter.getItemsCount();
        // With no adapter or no items there is nothing to wrap or clamp against, so the index is
        // stored as is, with negatives raised to 0. No listener is told and no redraw is asked
        // for.
        if (count == 0) {
            currentItem = Math.max(0, index);
            return;
        }
        // The double modulo keeps negatives in range: with 10 items, -1 gives ((-1 % 10) + 10) %
        // 10 = 9, and 12 gives 2. A non-cyclic index is clamped to 0..count-1.
        if (cyclic) index = ((index % count) + count) % count;
        else index = Math.max(0, Math.min(count - 1, index));
        // An unchanged index returns early, so listeners hear only real changes; this happens, for
        // example, when a drag runs past the last item of a non-cyclic wheel.
        if (index == currentItem) return;
        int old = currentItem;
        currentItem = index;
        // Listeners are called in the order they were added, before the redraw is requested.
        for (OnWheelChangedListener l : listeners) l.onChanged(this, old, index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        listeners.add(listener);
    }

    private int itemHeight() {
        return TEXT_SIZE * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for visibleItems rows plus vertical padding; for example, 5 rows of 96 px with no
        // padding asks for 480 px. resolveSize lets an exact or at-most spec override this.
        int height = resolveSize(itemHeight() * visibleItems + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        // Width comes only from the spec or the suggested minimum; the text does not affect it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adapter == null) return;
        int count = adapter.getItemsCount();
        float centerY = getHeight() / 2f;
        paint.setTextSize(TEXT_SIZE);
        // Offsets run from -visibleItems/2 to +visibleItems/2 with integer division, so 5 gives
        // -2..2, and 4 also gives -2..2, which is five rows.
        for (int offset = -visibleItems / 2; offset <= visibleItems / 2; offset++) {
            int index = currentItem + offset;
            // Only a cyclic wheel wraps. Otherwise an index below 0 or past the end goes to
            // adapter.getItem as is, and a null answer leaves that row blank.
            if (cyclic && count > 0) index = ((index % count) + count) % count;
            String text = adapter.getItem(index);
            if (text == null) continue;
            // The label is appended only to the middle row's text.
            if (offset == 0 && label != null) text = text + label;
            paint.setColor(offset == 0 ? Color.parseColor("#333333") : (shadow ? Color.parseColor("#CCCCCC") : Color.parseColor("#999999")));
            // Subtracting half of descent plus ascent centres the glyphs on the row line; for
            // example, ascent -45 and descent 12 put the baseline 16.5 px below it.
            float y = centerY + offset * itemHeight() - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(text, getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragged = 0;
                // Keeps parents from taking over the gesture. Returning true means this view
                // receives the moves that follow.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // lastY minus the new Y is positive when the finger goes up, which steps to higher
                // indexes.
                dragged += lastY - event.getY();
                lastY = event.getY();
                // One move can cover several rows: with 96 px rows, a 200 px upward drag makes two
                // +1 steps and keeps 8 px for the next event.
                while (Math.abs(dragged) >= itemHeight()) {
                    int step = dragged > 0 ? 1 : -1;
                    setCurrentItem(currentItem + step);
                    // The remainder shrinks even when setCurrentItem clamps at an end, so pending
                    // drag never builds up past one row.
                    dragged -= step * itemHeight();
                }
                return true;
            default:
                // Up, cancel and other actions go to View. The leftover drag is reset only by the
                // next down.
                return super.onTouchEvent(event);
        }
    }
}
