/*
 * Shows interaction messages in a RecyclerView, one row per entry, with the sender's avatar and
 * name, the comment text, its time and the image of the linked dynamic entry. The adapter keeps
 * the list reference it is given instead of a copy of its own, so the owner changes that list and
 * then calls a notify method. Tapping a row opens the detail screen only when the entry's dynamic
 * status and check status are both "1".
 */
package com.calnelio.play.ui.msg.dynamicmsg;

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
import com.calnelio.play.common.bean.InteractListBean;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.common.widget.RadiusImageView;
import com.calnelio.play.ui.dynamic.detail.DynamicDetailActivity;

import java.util.ArrayList;

import app.util.ToastKit;

public class DynamicMsgAdapter extends RecyclerView.Adapter<DynamicMsgAdapter.DynamicMsgViewHolder>{

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Shared with the owning screen, and getItemCount and every bind read it directly, so it must
     * not be null.
     */
    private ArrayList<InteractListBean.InteractList> mInteractLists;

    public DynamicMsgAdapter(Context mContext, ArrayList<InteractListBean.InteractList> mInteractLists) {
        this.mContext = mContext;
        this.mInteractLists = mInteractLists;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mInteractLists.size();
    }

    @Override
    public void onBindViewHolder( DynamicMsgViewHolder holder, int position) {
        holder.tvUserName.setText(mInteractLists.get(position).getNickname());
        holder.tvCommentContent.setText(mInteractLists.get(position).getContent());
        // insdt is passed to TimeUtils as milliseconds and turned into display text.
        holder.tvCommentTime.setText(TimeUtils.milliseconds2String(mInteractLists.get(position).getInsdt()));
        // Both image URLs get the same resize, brightness and format suffix. The avatar is loaded
        // as a circle and the dynamic image as it is.
        GlideImageLoader.loadAdapterCircle(mContext,StringUtils.getAliImageUrl(mInteractLists.get(position).getHeadImg(),"?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"),holder.ivUserIcon);
        GlideImageLoader.load(mContext,StringUtils.getAliImageUrl(mInteractLists.get(position).getImgUrl(),"?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"),holder.ivDynamicImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order. A dynamic status other than "1" shows a toast and
                // stops. A check status other than "1" stops with no feedback. Only when both are
                // "1" is the click event logged and the detail screen started with the dynamic id.
                if(!mInteractLists.get(position).getDynamicStatus().equals("1")){
                    ToastKit.show("当前动态被删除");
                    return;
                }
                //审核状态 1审核通过
                if(!mInteractLists.get(position).getDynamicCheckStatus().equals("1")){
                    return;
                }
                AppUtils.umengEventObject(mContext, "even_bline_date_assistant_click_message");
                DynamicDetailActivity.start(mContext,mInteractLists.get(position).getDynamicId());
            }
        });

        // The divider is hidden only on the last row. The else branch is needed because holders
        // are reused, so a holder that once showed the last row would otherwise keep its line
        // hidden. With 15 items, position 14 hides it and positions 0 to 13 show it.
        if(position == (mInteractLists.size()-1)){
            holder.mView.setVisibility(View.GONE);
        }else{
            holder.mView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public DynamicMsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = mLayoutInflater.inflate(R.layout.item_dynamic_msg,parent,false);
        return new DynamicMsgViewHolder(view);
    }

    public class DynamicMsgViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_icon)
        ImageView ivUserIcon;
        @BindView(R.id.iv_dynamic_img)
        RadiusImageView ivDynamicImg;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.tv_comment_time)
        TextView tvCommentTime;
        @BindView(R.id.view_line)
        View mView;

        public DynamicMsgViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the ids in this row's view.
            ButterKnife.bind(this, itemView);
        }
    }
}
