/*
 * Decides, gesture by gesture, whether the parent may intercept touches. On down the list claims
 * the touch. On each move it keeps the claim only while the drag is more horizontal than vertical
 * and the list can still scroll that way. On any other action it releases the claim.
 */
package com.calnelio.component.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView inside a pager: while it is dragged sideways it keeps the touch from the pager.
 */
public class RecyclerViewAtViewPager extends RecyclerView {
    private float startX, startY;

    public RecyclerViewAtViewPager(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                // Claiming on down is needed because otherwise the parent could take the gesture
                // before this view sees the first move.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                boolean horizontal = Math.abs(ev.getX() - startX) > Math.abs(ev.getY() - startY);
                // A finger moving left of its start asks about scrolling towards the end
                // (direction 1). At the list's edge the claim is dropped, so the pager can change
                // page.
                getParent().requestDisallowInterceptTouchEvent(horizontal && canScrollHorizontally(startX > ev.getX() ? 1 : -1));
                break;
            default:
                getParent().requestDisallowInterceptTouchEvent(false);
        }
        return super.dispatchTouchEvent(ev);
    }
}
