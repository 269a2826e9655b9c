/*
 * Shows one activity icon per banner page, loaded with Glide from the URL that
 * StringUtils.getAliImageUrl builds from the bean's activityIcon. Taps are reported through the
 * single OnClickListener set on the adapter, together with the position given to onBindView. When
 * no listener is set, a tap does nothing. The activity passed to the constructor is not stored.
 */
package com.calnelio.play.ui.msg.im.detail.min.adpter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.calnelio.play.common.bean.ActivityListBean;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.ui.msg.im.detail.min.ChatRoomActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/** The call room's banner of running activities: one icon per activity, tap to open it. */
public class ActivityBannerAdapter extends BannerAdapter<ActivityListBean, ActivityBannerAdapter.Holder> {
    private OnClickListener onClickListener;

    public interface OnClickListener {
        void onItemClickListener(View v, int position);
    }

    public ActivityBannerAdapter(ChatRoomActivity activity, List<ActivityListBean> list) {
        super(list);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        // the icon sits in a frame: the banner puts its own (here empty) click listener on the item view itself
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        frame.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new Holder(frame);
    }

    @Override
    public void onBindView(Holder holder, ActivityListBean data, int position, int size) {
        // The icon is the frame's only child, added at index 0 in onCreateHolder.
        ImageView icon = (ImageView) ((FrameLayout) holder.itemView).getChildAt(0);
        Glide.with(icon).load(StringUtils.getAliImageUrl(data.activityIcon, "")).into(icon);
        // The listener is set again on every bind, so the position it reports matches the data now
        // shown in this recycled holder.
        icon.setOnClickListener(v -> {
            if (onClickListener != null) {
                onClickListener.onItemClickListener(v, position);
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
