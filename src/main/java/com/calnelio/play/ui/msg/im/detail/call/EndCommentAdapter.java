/*
 * Adapter that lays out two lists of rating options side by side for a RecyclerView, with one
 * disappointment check box and one satisfaction check box per row. Each row index reads the same
 * position from both lists. A box whose list is shorter than the row count is hidden but keeps its
 * space. Check state lives on the option objects themselves, so binding copies isCheck into the
 * boxes and clear() resets it in bulk. Clicks are forwarded with the row position to one
 * OnItemClickListener.
 */
package com.calnelio.play.ui.msg.im.detail.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnelio.play.R;
import com.calnelio.play.common.bean.EvaluateItemBean;

import java.util.ArrayList;

public class EndCommentAdapter extends RecyclerView.Adapter<EndCommentAdapter.EndCommentViewHolder> {
    private Context mContext;
    /**
     * Both lists are stored by reference, not copied, so changes the caller makes to them show
     * after the next notify call.
     */
    private ArrayList<EvaluateItemBean.SatisfactionEvaluateItemBean> mSatisfactionEvaluateItemBeans;
    private ArrayList<EvaluateItemBean.DisappointmentEvaluateItemBean> mDisappointmentEvaluateItemBeans;
    private LayoutInflater        mLayoutInflater;

    private OnItemClickListener   mOnItemClickListener;
    public EndCommentAdapter(Context mContext,
                             ArrayList<EvaluateItemBean.SatisfactionEvaluateItemBean> satisfactionEvaluateItemBeans,
                             ArrayList<EvaluateItemBean.DisappointmentEvaluateItemBean> disappointmentEvaluateItemBeans) {
        this.mContext = mContext;
        this.mSatisfactionEvaluateItemBeans = satisfactionEvaluateItemBeans;
        this.mDisappointmentEvaluateItemBeans = disappointmentEvaluateItemBeans;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // Both branches give the larger list size, so the rows cover the longer list. For example,
        // 3 disappointment and 5 satisfaction options give 5 rows, and rows 3 and 4 show only a
        // satisfaction box.
        return mDisappointmentEvaluateItemBeans.size() == mSatisfactionEvaluateItemBeans.size() ? mDisappointmentEvaluateItemBeans.size() : Math.max(mDisappointmentEvaluateItemBeans.size(), mSatisfactionEvaluateItemBeans.size());
    }

    /** Unticks every item, so the next rating starts with none chosen. */
    public void clear() {
        for (EvaluateItemBean.SatisfactionEvaluateItemBean item : mSatisfactionEvaluateItemBeans) {
            item.setCheck(false);
        }
        for (EvaluateItemBean.DisappointmentEvaluateItemBean item : mDisappointmentEvaluateItemBeans) {
            item.setCheck(false);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull EndCommentViewHolder holder, int position) {
        if(position < mDisappointmentEvaluateItemBeans.size()){
            holder.checkDisappointment.setText(mDisappointmentEvaluateItemBeans.get(position).getEvaluateTitle());
            holder.checkDisappointment.setChecked(mDisappointmentEvaluateItemBeans.get(position).isCheck());
            // The listener is read when a row is bound, so one set later reaches only rows bound
            // after that.
            if(null != mOnItemClickListener){
                holder.checkDisappointment.setOnClickListener(v -> mOnItemClickListener.onDisappointment(v,position));
            }
        }
        if(position < mSatisfactionEvaluateItemBeans.size()){
            holder.checkSatisfied.setText(mSatisfactionEvaluateItemBeans.get(position).getEvaluateTitle());
            holder.checkSatisfied.setChecked(mSatisfactionEvaluateItemBeans.get(position).isCheck());
            if(null != mOnItemClickListener){
                holder.checkSatisfied.setOnClickListener(v -> mOnItemClickListener.onSatisfactionClick(v,position));
            }
        }
        // INVISIBLE rather than GONE keeps the empty cell's space in the row layout.
        holder.checkDisappointment.setVisibility(position < mDisappointmentEvaluateItemBeans.size() ? View.VISIBLE : View.INVISIBLE);
        holder.checkSatisfied.setVisibility(position < mSatisfactionEvaluateItemBeans.size() ? View.VISIBLE : View.INVISIBLE);
    }

    @NonNull
    @Override
    public EndCommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EndCommentViewHolder(mLayoutInflater.inflate(R.layout.item_popup_end, parent, false));
    }

    public class EndCommentViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.check_disappointment)
        CheckBox checkDisappointment;
        @BindView(R.id.check_satisfied)
        CheckBox checkSatisfied;
        public EndCommentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Receives the clicked view and its row position, which indexes the disappointment or
     * satisfaction list matching the method called.
     */
    public interface OnItemClickListener{
        void onDisappointment(View view, int position);
        void onSatisfactionClick(View view, int position);
    }
}
