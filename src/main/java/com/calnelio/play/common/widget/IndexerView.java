/*
 * A horizontal row of size dots, each inflated from a layout into its own FrameLayout. Both layout
 * ids and the size must be set before build(). build() shows page 0, and updateIndex rebuilds the
 * whole row with another page marked.
 */
package com.calnelio.play.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** A row of page dots: one dot layout per page, the current page in the "checked" layout. */
public class IndexerView extends LinearLayout {
    private int normalLayoutId;
    private int checkedLayoutId;
    private int size;
    private int current;

    public IndexerView(Context context) {
        this(context, null);
    }

    public IndexerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public IndexerView setNoramlIndexLayoutId(int layoutId) {
        normalLayoutId = layoutId;
        return this;
    }

    public IndexerView setCheckedIndexLayoutId(int layoutId) {
        checkedLayoutId = layoutId;
        return this;
    }

    public IndexerView setIndexSize(int size) {
        this.size = size;
        return this;
    }

    public void build() {
        current = 0;
        draw();
    }

    public void updateIndex(int index) {
        // The index wraps by size, so with size 4 an index of 5 checks dot 1. A size of 0 avoids
        // dividing by zero.
        current = size == 0 ? 0 : index % size;
        draw();
    }

    private void draw() {
        // Every dot is removed and inflated again on each change, so the layouts never keep a
        // checked state from before.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < size; i++) {
            FrameLayout cell = new FrameLayout(getContext());
            // The current dot uses the checked layout and the others use the normal one. An id
            // that was never set fails to inflate.
            inflater.inflate(i == current ? checkedLayoutId : normalLayoutId, cell, true);
            addView(cell);
        }
    }
}
