/*
 * Maps row index i to the text of min + i, covering min through max inclusive.
 */
package com.calnelio.play.common.widget.wheelview;

/** The numbers from min to max. */
public class NumericWheelAdapter implements WheelAdapter {
    private final int min;
    private final int max;

    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public int getItemsCount() {
        // Inclusive: 1 to 12 gives 12 rows.
        return max - min + 1;
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes give null.
        return index >= 0 && index < getItemsCount() ? String.valueOf(min + index) : null;
    }
}
