package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/** Stand-in for XPopup's BottomPopupView: the content spans the width at the bottom. */
public class BottomPopupView extends BasePopupView {
    public BottomPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams contentParams(ViewGroup.LayoutParams xml) {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, xml.height, Gravity.BOTTOM);
    }
}
