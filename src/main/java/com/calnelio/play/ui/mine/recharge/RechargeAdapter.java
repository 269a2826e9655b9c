/*
 * Draws each offer of the shared list as a grid cell with its diamonds and price, and paints the
 * cell at select with the selected shape. The adapter only stores the choice. A tap goes to
 * OnItemClickListener with the cell's current position, and that listener sets select and triggers
 * the redraw. select stays null until setSelect is first called.
 */
package com.calnelio.play.ui.mine.recharge;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.common.bean.RechargeListBean;

import java.util.List;

/** The recharge offers as a grid: diamonds and price; the chosen one is highlighted. */
public class RechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<RechargeListBean.RechargeListDTO> list;
    /**
     * Boxed so that null can mean no choice; otherwise it is an index into list.
     */
    private Integer select;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public RechargeAdapter(Activity activity, List<RechargeListBean.RechargeListDTO> list) {
        this.activity = activity;
        this.list = list;
    }

    public void setSelect(int select) {
        this.select = select;
    }

    /** The chosen offer, or null when none is chosen. */
    public Integer getSelect() {
        return select;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract. Binding looks the
        // views up by id each time.
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_call_recharge, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        RechargeListBean.RechargeListDTO item = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_recharge_diamond)).setText(item.getOwnMoney() + "钻石");
        ((TextView) holder.itemView.findViewById(R.id.tv_recharge_money)).setText("¥" + item.getRechargeMoney());
        // select != null is tested first, so unboxing for the comparison never meets null. For
        // example, select 2 highlights only the cell at position 2.
        holder.itemView.setBackgroundResource(select != null && select == position
                ? R.drawable.shape_pay_way_selected : R.drawable.shape_pay_way_normal);
        // The click listener is set again on every bind. getAdapterPosition is read at click time,
        // so a recycled holder reports the row it shows now and not the position it was bound
        // with.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
