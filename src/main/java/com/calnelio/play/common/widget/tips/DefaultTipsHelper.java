/*
 * Lazily creates one centred gray TextView and inserts it into the anchor's parent right after the
 * anchor, with the anchor's layout params. It then swaps visibility between the text view and the
 * anchor. Because the text view is created on first show, hideFriendEmpty before any show only
 * makes the anchor visible.
 */
package com.calnelio.play.common.widget.tips;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Puts a centred hint text in place of the anchor (the list) while the list is empty.
 */
public class DefaultTipsHelper implements TipsHelper {
    private final Context context;
    private final View anchor;
    private TextView tipsView;

    public DefaultTipsHelper(Context context, View anchor) {
        this.context = context;
        this.anchor = anchor;
    }

    private TextView tips() {
        if (tipsView == null) {
            tipsView = new TextView(context);
            tipsView.setGravity(Gravity.CENTER);
            tipsView.setTextColor(Color.parseColor("#999999"));
            tipsView.setTextSize(14);
            // Without a parent ViewGroup the text view is created but never attached, and the
            // anchor is left showing.
            if (anchor != null && anchor.getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) anchor.getParent();
                parent.addView(tipsView, parent.indexOfChild(anchor) + 1, anchor.getLayoutParams());
            }
        }
        return tipsView;
    }

    @Override
    public void showEmptyMsg(CharSequence msg) {
        TextView tv = tips();
        tv.setText(msg);
        tv.setVisibility(View.VISIBLE);
        // The anchor is hidden only when the hint is actually in the layout.
        if (anchor != null && tv.getParent() != null) anchor.setVisibility(View.GONE);
    }

    @Override
    public void showFriendEmptyStr(String msg) {
        // Same behaviour as showEmptyMsg.
        showEmptyMsg(msg);
    }

    @Override
    public void hideFriendEmpty() {
        if (tipsView != null) tipsView.setVisibility(View.GONE);
        if (anchor != null) anchor.setVisibility(View.VISIBLE);
    }
}
