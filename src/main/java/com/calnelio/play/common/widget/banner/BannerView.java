/*
 * Shows a list of image URLs as full-size ViewPager2 pages loaded with Glide, and moves one page
 * forward every three seconds on the main thread, wrapping from the last page to the first.
 * setData rebuilds the pager on each call and restarts the timer. destory stops the timer and
 * removes the pager. The turn runnable reposts itself, so only removeCallbacks ends the cycle.
 */
package com.calnelio.play.common.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/** Full-size photos that turn every few seconds. */
public class BannerView extends FrameLayout {
    private static final long TURN_MS = 3000;
    private final List<String> urls = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewPager2 pager;
    /**
     * Repeats only while there is more than one page; with zero or one page it stops without
     * reposting.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (pager != null && urls.size() > 1) {
                // The modulo wraps around: with 4 urls, page 3 goes to (3+1)%4 = 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % urls.size(), true);
                handler.postDelayed(this, TURN_MS);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<String> data, int index) {
        // Clears the previous timer and pager first, so repeated calls leave only one runnable and
        // one pager.
        destory();
        urls.clear();
        // Copied into the banner's own list, so later changes to the caller's list do not reach
        // the adapter.
        urls.addAll(data);
        pager = new ViewPager2(getContext());
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new RecyclerView.ViewHolder(image) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Glide.with(holder.itemView).load(urls.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return urls.size();
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Page 0 is the default; an index that is out of range is ignored and the pager stays on
        // page 0.
        if (index > 0 && index < urls.size()) {
            pager.setCurrentItem(index, false);
        }
        // The first turn comes after TURN_MS; the runnable then keeps itself going.
        handler.postDelayed(turn, TURN_MS);
    }

    /** Stops turning and drops the pages. */
    public void destory() {
        handler.removeCallbacks(turn);
        if (pager != null) {
            removeView(pager);
            pager = null;
        }
    }
}
