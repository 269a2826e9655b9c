package keyboard;

import android.graphics.Rect;
import android.view.View;

/**
 * Keeps a view above the soft keyboard: on each layout of the root, the view is moved up by the
 * part of it the keyboard covers.
 */
public class KeyboardLayoutListener implements View.OnLayoutChangeListener {
    private final View target;

    public KeyboardLayoutListener(View target) {
        this.target = target;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Rect visible = new Rect();
        v.getWindowVisibleDisplayFrame(visible);
        int[] loc = new int[2];
        target.getLocationOnScreen(loc);
        int covered = loc[1] - (int) target.getTranslationY() + target.getHeight() - visible.bottom;
        target.setTranslationY(covered > 0 ? -covered : 0);
    }
}
