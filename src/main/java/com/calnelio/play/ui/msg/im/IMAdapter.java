/*
 * Shows NIM recent contacts as rows. Its row building is exposed as two static helpers that
 * IMAdapterNew reuses. createHolder inflates a row and routes clicks through a supplier, so the
 * listener can be set or changed after holders exist. bindContact fills the row, taking the name
 * and avatar from NIM user info. The contact list belongs to the caller and is held by reference.
 */
package com.calnelio.play.ui.msg.im;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.calnelio.play.common.utils.StringUtils;
import com.calnelio.play.common.utils.TimeUtils;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.List;
import java.util.function.Supplier;

/**
 * Rows of NIM recent contacts: avatar, name, last message, time and unread count.
 */
public class IMAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;
    private final List<RecentContact> mRecentContacts;
    private OnItemClickListener mOnItemClickListener;

    public IMAdapter(Context context, List<RecentContact> recentContacts) {
        mContext = context;
        mRecentContacts = recentContacts;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The supplier reads the field on each click, so a listener set after the holders were
        // created still gets the clicks.
        return createHolder(parent, () -> mOnItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Passing null lets bindContact choose the name itself.
        bindContact(holder.itemView, mRecentContacts.get(position), null);
    }

    @Override
    public int getItemCount() {
        return mRecentContacts.size();
    }

    /**
     * A row holder whose click and long click go to the listener the source gives at that time.
     */
    public static RecyclerView.ViewHolder createHolder(ViewGroup parent, Supplier<OnItemClickListener> source) {
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_im, parent, false)) {
        };
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time and can be NO_POSITION (-1) for a row being
            // removed; IMFragment's handlers ignore negative positions.
            if (source.get() != null) source.get().onClick(v, holder.getBindingAdapterPosition());
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (source.get() != null) source.get().onLongClick(v, holder.getBindingAdapterPosition());
            // The long press is consumed even when no listener is set.
            return true;
        });
        return holder;
    }

    /**
     * Fills one row; name, when null, comes from the NIM user info of the contact.
     */
    public static void bindContact(View itemView, RecentContact contact, String name) {
        // Can be null when NIM has no info for the contact; each use below checks for that.
        NimUserInfo userInfo = NIMClient.getService(UserService.class).getUserInfo(contact.getContactId());
        if (TextUtils.isEmpty(name)) {
            // The name is the one passed in, else the NIM user's name, else the raw contact id;
            // for example, a null name with no user info shows the id.
            name = userInfo != null && !TextUtils.isEmpty(userInfo.getName()) ? userInfo.getName() : contact.getContactId();
        }
        ((TextView) itemView.findViewById(R.id.tv_user_name)).setText(name);
        String content = contact.getContent();
        // When the last message is an image or audio, the row shows a fixed placeholder text
        // instead of its content.
        if (contact.getMsgType() == MsgTypeEnum.image) {
            content = "[图片]";
        } else if (contact.getMsgType() == MsgTypeEnum.audio) {
            content = "[语音]";
        }
        ((TextView) itemView.findViewById(R.id.tv_msg_content)).setText(content);
        ((TextView) itemView.findViewById(R.id.tv_msg_time)).setText(TimeUtils.formatTime(contact.getTime()));
        TextView tvNum = itemView.findViewById(R.id.tv_msg_num);
        // The badge is hidden when the unread count is zero or below.
        tvNum.setVisibility(contact.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        tvNum.setText(String.valueOf(contact.getUnreadCount()));
        ImageView ivIcon = itemView.findViewById(R.id.iv_user_icon);
        // Without user info, a null avatar is passed on to the URL helper and the loader.
        GlideImageLoader.loadAdapterCircle(itemView.getContext(), StringUtils.getAliImageUrl(userInfo == null ? null : userInfo.getAvatar(), ""), ivIcon);
    }

    public interface OnItemClickListener {
        void onClick(View v, int pos);

        void onLongClick(View v, int pos);
    }
}
