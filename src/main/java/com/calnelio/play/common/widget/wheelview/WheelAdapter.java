package com.calnelio.play.common.widget.wheelview;

/** The rows of a WheelView. */
public interface WheelAdapter {
    int getItemsCount();

    String getItem(int index);
}
