/*
 * Shows sign-in days in a RecyclerView, one row per SignsBean in the list passed to the
 * constructor. onCreateViewHolder inflates item_sign_in and the holder binds its views, then
 * onBindViewHolder picks images from the row's flag and day and writes the day label. The adapter
 * keeps the caller's list object itself, so later changes to it show only after a RecyclerView
 * notify call.
 */
package com.calnelio.play.ui.home.signIn;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnelio.play.R;
import com.calnelio.play.common.bean.SignBean;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<SignInAdapter.SignInViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private List<SignBean.SignsBean> mSignsBeans;
    /**
     * Chinese numerals one to seven, indexed by day minus one to build the row label.
     */
    String [] unit={"一","二","三","四","五","六","七"};
    public SignInAdapter(Context context,List<SignBean.SignsBean> mSignsBeans) {
        this.mContext=context;
        this.mSignsBeans=mSignsBeans;
        mLayoutInflater=LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mSignsBeans.size();
    }

    @Override
    public void onBindViewHolder( SignInViewHolder holder, int position) {
        // flag "1" selects the selected background, shows the bottom-right badge and the selected
        // package image, and any other value hides the badge. flag must not be null, since equals
        // is called on it.
        if (mSignsBeans.get(position).flag.equals("1")) {
            holder.ivItem.setImageResource(R.mipmap.ic_sign_in_item_selector);
            holder.ivRightBottom.setVisibility(View.VISIBLE);
            holder.ivContent.setImageResource(R.mipmap.ic_sign_in_red_package_selector);
        } else {
            holder.ivRightBottom.setVisibility(View.GONE);
            holder.ivItem.setImageResource(R.mipmap.ic_sign_in_item_normal);
            holder.ivContent.setImageResource(R.mipmap.ic_sign_in_red_package_normal);
        }
        // Day 7 overrides the images just set. It swaps in the day-7 background and package, then
        // the open package if flag is "1", and shows the text image that every other day hides.
        if (mSignsBeans.get(position).day == 7) {
            holder.ivItem.setImageResource(R.mipmap.ic_sign_in_7_day);
            holder.ivContent.setImageResource(R.mipmap.ic_sign_in_red_package_7);
            if (mSignsBeans.get(position).flag.equals("1"))
                holder.ivContent.setImageResource(R.mipmap.ic_sign_in_red_package_7_open);
            holder.ivText.setVisibility(View.VISIBLE);
        } else {
            holder.ivText.setVisibility(View.GONE);
        }
        // day must be 1 to 7 or the array index throws. For day 3 the label reads 第三天.
        holder.tvDayNum.setText("第" +unit[mSignsBeans.get(position).day-1]+ "天");
    }

    @Override
    public SignInViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the layout's params resolve against it.
        SignInViewHolder signInViewHolder=new SignInViewHolder(mLayoutInflater.inflate(R.layout.item_sign_in,parent,false));
        return signInViewHolder;
    }


    public class SignInViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item)
        ImageView ivItem;
        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.iv_item_right_bottom)
        ImageView ivRightBottom;
        @BindView(R.id.iv_text)
        ImageView ivText;
        @BindView(R.id.tv_day_num)
        TextView tvDayNum;
        public SignInViewHolder( View itemView) {
            super(itemView);
            // Fills the five @BindView fields from itemView before onBindViewHolder reads them.
            ButterKnife.bind(this,itemView);
        }
    }
}
