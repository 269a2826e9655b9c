/*
 * Pull-down refresh is reported through the SwipeRefreshLayout callback. Load-more is raised by a
 * scroll listener on the given RecyclerView when a downward scroll reaches the end. mLoading
 * blocks repeat load-more calls until onLoadComplete, which also stops the refresh spinner.
 */
package com.calnelio.play.common.widget.recyclerview.refreshloadmore;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Pull to refresh, and load more once the list is scrolled to its end; onLoadComplete ends
 * either.
 */
public class SuperRefreshLayout extends SwipeRefreshLayout {
    private OnSuperRefreshLayoutListener mListener;
    /**
     * Load-more is on by default; setLoadMore(false) turns it off.
     */
    private boolean mLoadMore = true;
    private boolean mLoading;

    public SuperRefreshLayout(@NonNull Context context) {
        this(context, null);
    }

    public SuperRefreshLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(() -> {
            if (mListener != null) mListener.onRefreshing();
        });
    }

    public void setLoadMore(boolean loadMore) {
        mLoadMore = loadMore;
    }

    public void setOnSuperRefreshLayoutListener(OnSuperRefreshLayoutListener listener) {
        mListener = listener;
    }

    public void setRecyclerView(Context context, RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                // dy > 0 skips upward scrolls and scrolls with no vertical movement. A false
                // canScrollVertically(1) means the end is reached, and the refresh and loading
                // checks keep load-more from starting while a refresh or a load is running.
                if (dy > 0 && mLoadMore && !mLoading && !isRefreshing() && !view.canScrollVertically(1) && mListener != null) {
                    // Set before the callback so that scroll events during the load do not fire it
                    // again.
                    mLoading = true;
                    mListener.onLoadMore();
                }
            }
        });
    }

    /**
     * Must be called after each refresh or load, or load-more stays blocked.
     */
    public void onLoadComplete() {
        mLoading = false;
        setRefreshing(false);
    }

    public interface OnSuperRefreshLayoutListener {
        void onRefreshing();

        void onLoadMore();
    }
}
