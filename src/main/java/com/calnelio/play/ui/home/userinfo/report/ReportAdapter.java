/*
 * Shows each complaint reason's name in a row and reports taps through OnItemClickListener. At
 * most one row is highlighted, held as a nullable position. The caller sets that position with
 * setSelect and then calls notifyDataSetChanged to redraw the rows.
 */
package com.calnelio.play.ui.home.userinfo.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnelio.play.R;
import com.calnelio.play.common.bean.ReportItemBean;

import java.util.ArrayList;

public class ReportAdapter extends RecyclerView.Adapter<ReportAdapter.ReportViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Held by reference to the caller's list, so the caller's changes appear after a notify call.
     */
    private ArrayList<ReportItemBean.ComplainItemsBean> mComplainItemsBeans;

    private OnItemClickListener mOnItemClickListener;
    /**
     * null means no row is selected, and the value is not reset when the list changes.
     */
    private Integer mSelect =null;

    @Override
    public int getItemCount() {
        return mComplainItemsBeans.size();
    }

    public ReportAdapter(Context context, ArrayList<ReportItemBean.ComplainItemsBean> list) {
        mContext = context;
        mComplainItemsBeans = list;
        mLayoutInflater = LayoutInflater.from(context);

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }


    public void setSelect(Integer position) {
        this.mSelect = position;
    }


    @Override
    public void onBindViewHolder(ReportViewHolder reportViewHolder, int i) {
        // The null check comes first because comparing i with a null Integer would unbox it and
        // throw; after setSelect(2), for example, only row 2 gets the selected state.
        if (mSelect!=null&&i == mSelect) {
            reportViewHolder.radioBtnReason.setSelected(true);

        } else {
            reportViewHolder.radioBtnReason.setSelected(false);
        }
        reportViewHolder.radioBtnReason.setText(mComplainItemsBeans.get(i).getComplainName());

        if (mOnItemClickListener != null) {
            // The lambda captures the bind-time position i, so rows must be rebound after the list
            // changes. A listener set after a row was bound is attached only when that row is
            // bound again.
            reportViewHolder.itemView.setOnClickListener(view -> mOnItemClickListener.onItemClick(view, i));
        }
    }


    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ReportViewHolder(mLayoutInflater.inflate(R.layout.item_report, viewGroup, false));
    }

    public class ReportViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.radio_btn_reason)
        TextView radioBtnReason;
        public ReportViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
