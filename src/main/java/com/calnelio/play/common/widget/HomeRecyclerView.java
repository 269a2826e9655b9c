/*
 * Pauses the banner's auto-turning while the list is dragged or settling and restarts it when the
 * list comes to rest. The banner must be given through setBannerView.
 */
package com.calnelio.play.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

/** The home lists' RecyclerView: the banner header stops turning while the list scrolls and resumes when it rests. */
public class HomeRecyclerView extends RecyclerView {
    private Banner bannerView;

    public HomeRecyclerView(Context context) {
        super(context);
    }

    public HomeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerView(Banner bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Without a banner the list behaves like a plain RecyclerView.
        if (bannerView == null) return;
        // Both dragging and settling stop the banner, and only the idle state restarts it.
        if (state == SCROLL_STATE_IDLE) {
            bannerView.start();
        } else {
            bannerView.stop();
        }
    }
}
