package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for XPopup's PositionPopupView: the content sits at the top, offsetY pixels down,
 * centred horizontally when isCenterHorizontal is set.
 */
public class PositionPopupView extends BasePopupView {
    public PositionPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentParams(ViewGroup.LayoutParams xml) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(xml.width, xml.height,
                Gravity.TOP | (popupInfo.isCenterHorizontal ? Gravity.CENTER_HORIZONTAL : Gravity.START));
        params.topMargin = popupInfo.offsetY;
        return params;
    }
}
