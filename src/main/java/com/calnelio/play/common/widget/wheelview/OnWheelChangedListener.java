/*
 * Callback for a WheelView's value moving from oldValue to newValue.
 */
package com.calnelio.play.common.widget.wheelview;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
