/*
 * Holds a copy of the given texts as wheel rows, one row per text.
 */
package com.calnelio.play.common.widget.wheelview;

import java.util.ArrayList;
import java.util.List;

/** A list of texts. */
public class StringArrayWheelAdapter implements WheelAdapter {
    private final List<String> list = new ArrayList<>();

    public void setList(List<String> items) {
        list.clear();
        // A null list clears the rows; the list is copied, so later changes to the caller's list
        // do not show.
        if (items != null) list.addAll(items);
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public String getItem(int index) {
        // Out-of-range indexes give null rather than throwing.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }
}
