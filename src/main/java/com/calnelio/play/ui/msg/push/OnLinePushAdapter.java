/*
 * Shows online-push batches as rows, each with its time and a nested list of that batch's users.
 * Binding an outer row builds a new UserAdapter and passes it the row position and time string.
 * The inner adapter greys the greet button once the user has been greeted or five minutes have
 * passed since that time. Greet clicks go to one shared OnItemSendMsgClickListener with both
 * positions, and a listener set after binding only reaches rows bound later.
 */
package com.calnelio.play.ui.msg.push;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnelio.play.R;
import com.calnelio.play.common.bean.OnLineUserListBean;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.umeng_event.UmengEvent;
import com.calnelio.play.common.utils.AppUtils;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.utils.TimeUtils;
import com.calnelio.play.ui.home.userinfo.UserInfoActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class OnLinePushAdapter extends RecyclerView.Adapter<OnLinePushAdapter.OnLinePushViewHolder> {
    private Context mContext;
    /**
     * Stored as given, not copied; size and row data are read from it on every bind, so changes to
     * it need a notify call.
     */
    private List<OnlineDataBean> mOnlineDataBeans;
    private LayoutInflater mLayoutInflater;
    private int[] mColors = {Color.parseColor("#60D3FF"), Color.parseColor("#FF7777"), Color.parseColor("#FD44BE"), Color.parseColor("#8736FF")};
    private int[] mDrawable = {R.drawable.shape_tag_online_push_bg1, R.drawable.shape_tag_online_push_bg2, R.drawable.shape_tag_online_push_bg3, R.drawable.shape_tag_online_push_bg4};
    private OnItemSendMsgClickListener mOnItemSendMsgClickListener;

    public OnLinePushAdapter(Context context, List<OnlineDataBean> onlineDataBeans) {
        mContext = context;
        mOnlineDataBeans = onlineDataBeans;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mOnlineDataBeans.size();
    }

    public void setOnItemSendMsgClickListener(OnItemSendMsgClickListener onItemSendMsgClickListener) {
        mOnItemSendMsgClickListener = onItemSendMsgClickListener;
    }

    @Override
    public void onBindViewHolder(OnLinePushViewHolder holder, int position) {
        // Every bind replaces the nested list's layout manager and adapter, so a recycled row
        // never shows users from its previous batch.
        holder.recyclerUser.setHasFixedSize(true);
        holder.recyclerUser.setLayoutManager(new LinearLayoutManager(mContext));
        holder.recyclerUser.setNestedScrollingEnabled(false);
        // The time string serves both for display and as the start of the inner adapter's
        // five-minute greeting window.
        holder.recyclerUser.setAdapter(new UserAdapter(mContext, mOnlineDataBeans.get(position).getUserInfoBeans(),mOnItemSendMsgClickListener,position,mOnlineDataBeans.get(position).getTime()));
        holder.tvPushTime.setText(mOnlineDataBeans.get(position).getTime());
    }


    @Override
    public OnLinePushViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OnLinePushViewHolder(mLayoutInflater.inflate(R.layout.item_online_push, parent, false));
    }

    public static class OnLinePushViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_push_time)
        TextView tvPushTime;
        @BindView(R.id.recycler_user)
        RecyclerView recyclerUser;


        public OnLinePushViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {
        private ArrayList<OnLineUserListBean.UserList> mData = new ArrayList<>();
        private Context mContext;
        private OnItemSendMsgClickListener mOnItemSendMsgClickListener;
        private int mParentPosition;
        private Drawable mDrawable;
        private long mTime;

        /**
         * position is the outer row index, reported later as parentPosition; time must match the
         * pattern yyyy-MM-dd HH:mm to be parsed into mTime.
         */
        public UserAdapter(Context context, List<OnLineUserListBean.UserList> data,OnItemSendMsgClickListener onItemSendMsgClickListener,int position,String time) {
            mContext = context;
            mOnItemSendMsgClickListener = onItemSendMsgClickListener;
            mParentPosition = position;
            mTime = TimeUtils.string2Milliseconds(time, new SimpleDateFormat("yyyy-MM-dd HH:mm"));
            // The users are copied into this adapter's own list, so later changes to the caller's
            // list do not show here.
            mData.clear();
            mData.addAll(data);
        }



        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public void onBindViewHolder(UserViewHolder holder, int position) {
            holder.tvYearAndAddress.setText(mData.get(position).getAge() + " \u4e28 " + mData.get(position).getCity());
            // A positive recharge value adds a tag icon at the name's right end;
            // setCompoundDrawables needs explicit bounds, hence setBounds to the drawable's
            // minimum size.
            if (mData.get(position).getRecharge() > 0) {
                mDrawable = mContext.getDrawable(R.mipmap.ic_on_line_user_tag_recharge);
                mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                holder.tvUserName.setCompoundDrawables(null, null, mDrawable, null);
            }else {
                // Holders are reused, so the icon must be cleared explicitly or an earlier row's
                // tag would remain.
                holder.tvUserName.setCompoundDrawables(null, null, null, null);
            }
            holder.tvUserName.setText(mData.get(position).getNickname());
            // The avatar URL gets a processing suffix asking for a 400 by 400 resize, brightness
            // 15 and webp format before GlideImageLoader.loadAdapterCircle loads it.
            GlideImageLoader.loadAdapterCircle(mContext, StringUtils.getAliImageUrl(mData.get(position).getHeadImg(), "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"), holder.ivUserIcon);
            // Only the last user hides its divider; INVISIBLE keeps the row height, and the else
            // branch restores it on reused holders.
            if (position == mData.size() - 1) {
                holder.view.setVisibility(View.INVISIBLE);
            } else {
                holder.view.setVisibility(View.VISIBLE);
            }
            //已打招呼或超过5分钟则置灰
            if (mData.get(position).isSend() || TimeUtils.getCurTimeMills() - mTime > 5 * 60 * 1000 ){
                // Example: if the batch time is 10:00, the button turns gray from 10:05 (300000 ms
                // later). The check runs only at bind time, so an open list changes only when
                // rebound.
                holder.ivSendMsg.setImageResource(R.mipmap.ic_on_line_push_send_gray);
            } else {
                holder.ivSendMsg.setImageResource(R.mipmap.ic_on_line_push_send);
                 }
            // Without a listener the button gets no click handler. The gray icon is only visual,
            // and clicks on it are still forwarded.
            if (mOnItemSendMsgClickListener != null) {
                holder.ivSendMsg.setOnClickListener(v -> {
                    AppUtils.umengEventObject(mContext, UmengEvent.EVEN_ONLINE_NOTIFICATION_SAY_HELLO);
                    // getAdapterPosition is read at click time, so it follows later moves; it is
                    // NO_POSITION (-1) if the holder is detached.
                    mOnItemSendMsgClickListener.onClick(v, mParentPosition, holder.getAdapterPosition());
                });
            }
            holder.ivUserIcon.setOnClickListener(v -> {
                AppUtils.umengEventObject(mContext, UmengEvent.EVEN_ONLINE_NOTIFICATION_CLICK_USER);
                // Unlike the greet click, this lambda uses the position captured at bind time.
                UserInfoActivity.start(mContext,mData.get(position).getUserId());
            });
        }

        @Override
        public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new UserViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_on_line_user, parent, false));
        }

        public class UserViewHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.tv_year_and_address)
            TextView tvYearAndAddress;
            @BindView(R.id.tv_user_name)
            TextView tvUserName;
            @BindView(R.id.iv_send_msg)
            ImageView ivSendMsg;
            @BindView(R.id.iv_user_icon)
            ImageView ivUserIcon;
            @BindView(R.id.view_line)
            View view;
            public UserViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * parentPosition is the outer row index and childPosition the user's index inside that row.
     */
    public interface OnItemSendMsgClickListener {
        void onClick(View view,int parentPosition,int childPosition);
    }
}
