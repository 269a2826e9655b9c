/*
 * Shows the picked report photos as a grid and appends an add cell while fewer than MAX photos are
 * picked. The adapter renders the caller's photo list and does not change it. The add cell's
 * position equals the list size, so each cell's role comes from its position alone. Both photo and
 * add-cell taps go to one listener, which receives the view and the adapter position at tap time.
 */
package com.calnelio.play.ui.home.userinfo.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

/** The report's photo grid: the picked photos (each with a delete mark) and, below nine, an add cell at the end. */
public class ReportImgAdapter extends RecyclerView.Adapter<ReportImgAdapter.Holder> {
    /**
     * Upper bound on cells: with MAX photos the add cell disappears.
     */
    static final int MAX = 9;
    private final Context context;
    /**
     * Holds the caller's list itself, so the caller changes it and then notifies this adapter.
     */
    private final ArrayList<Photo> photos;
    /**
     * Stays null until set; taps before then do nothing.
     */
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void deleteClick(View view, int position);
    }

    public ReportImgAdapter(Context context, ArrayList<Photo> photos) {
        this.context = context;
        this.photos = photos;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Example: 3 photos give 4 cells with the add cell at position 3; 9 or more give 9 cells
        // and no add cell, so photos past the ninth are never bound.
        return photos.size() < MAX ? photos.size() + 1 : MAX;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_report_img, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Only true when photos.size() is below MAX, since positions stop at MAX - 1.
        boolean addCell = position == photos.size();
        // The add cell hides its delete mark, so deleteClick only comes from photo cells.
        holder.delete.setVisibility(addCell ? View.GONE : View.VISIBLE);
        if (addCell) {
            holder.image.setImageResource(R.mipmap.ic_report_add);
        } else {
            GlideImageLoader.load(context, photos.get(position).path, holder.image);
        }
        holder.itemView.setOnClickListener(v -> {
            // Reads the position at tap time, not the bound one, so a cell shifted by a delete
            // reports where it is now; it can be RecyclerView.NO_POSITION while the holder is
            // being removed.
            if (listener != null) listener.onItemClick(v, holder.getAdapterPosition());
        });
        holder.delete.setOnClickListener(v -> {
            if (listener != null) listener.deleteClick(v, holder.getAdapterPosition());
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_img);
            delete = itemView.findViewById(R.id.iv_delete);
        }
    }
}
