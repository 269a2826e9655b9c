/*
 * Passes each adapter call straight to the wrapped adapter, so positions, view types and counts
 * are the inner adapter's own. An observer on the inner adapter repeats its insert, remove,
 * range-change and full-change notifications on the wrapper with the same positions.
 */
package com.calnelio.play.common.widget.recyclerview.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Wraps an adapter so header and footer rows can be put around it; with none it shows the inner
 * adapter's rows, and the inner adapter's changes are passed on.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // The wrapper registers its observer on it once, in the constructor.
    private final RecyclerView.Adapter mInnerAdapter;

    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter innerAdapter) {
        mInnerAdapter = innerAdapter;
        // Positions pass through unchanged because the wrapper adds no rows of its own.
        mInnerAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        mInnerAdapter.onBindViewHolder(holder, position);
    }

    @Override
    public int getItemViewType(int position) {
        // View types come from the inner adapter, so its onCreateViewHolder receives its own types
        // back.
        return mInnerAdapter.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        // The count equals the inner count, since no header or footer rows are held.
        return mInnerAdapter.getItemCount();
    }
}
