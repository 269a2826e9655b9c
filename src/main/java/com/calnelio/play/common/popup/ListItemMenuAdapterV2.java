/*
 * Shows RecyclerView rows built from RespWindowItem, each displaying its name and reporting its
 * type on click through a single optional listener. A null list gives zero rows. Each bind also
 * decides whether the row's bottom divider is shown.
 */
package com.calnelio.play.common.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;

import java.util.List;

public class ListItemMenuAdapterV2 extends RecyclerView.Adapter<ListItemMenuAdapterV2.ViewHolder> {

    /**
     * 数据
     */
    private List<RespWindowItem> mList;
    /**
     * Read when a row is clicked, so it can be set after rows have been bound.
     */
    private OnItemClickListener mOnItemClickListener;

    public ListItemMenuAdapterV2(List<RespWindowItem> mList) {
        this.mList = mList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are created and mList is not read.
        return mList == null ? 0:mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.mTvContent.setText(mList.get(i).name);
        // The handler captures position i from this bind and reads mList when the click happens; a
        // rebind replaces it.
        viewHolder.itemView.setOnClickListener((v)->{
            if (mOnItemClickListener != null){
                mOnItemClickListener.onItemClick(mList.get(i).type);
            }
        });

        // Hides the divider only on the last row, and only when there is more than one row (a
        // single row keeps its divider); a rebound row gets it back.
        viewHolder.line.setVisibility(getItemCount() > 1 && i == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching it, so the layout params come from the
        // parent and RecyclerView adds the row itself.
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_list_single_choice, viewGroup, false);
        return new ViewHolder(root);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvContent;
        View line;
        public ViewHolder(View itemView) {
            super(itemView);
            mTvContent = itemView.findViewById(R.id.tv_content);
            line = itemView.findViewById(R.id.v_bottom_full_line);
        }
    }


    /**
     * Receives the item's type value rather than its position in the list.
     */
    public interface OnItemClickListener {
        void onItemClick(int type);
    }
}
