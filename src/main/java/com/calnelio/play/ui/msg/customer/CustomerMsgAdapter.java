/*
 * Binds each IMMessage of the caller's list into one text bubble, aligned and styled by direction,
 * with placeholder text for image and audio messages. A tap on an audio bubble plays its
 * attachment through one lazily created MediaPlayer that is reset for each play, so a new tap
 * stops the previous clip. A long press passes the bubble and its current position to the
 * listener. setDestroyed stops playback from starting once the screen is gone.
 */
package com.calnelio.play.ui.msg.customer;

import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calnelio.play.R;
import com.calnelio.play.common.utils.LogKit;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * The customer-service chat's messages: the user's on the right, the service's on the left; a tap
 * on a voice message plays it, a long press opens the message menu.
 */
public class CustomerMsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The same list object the caller passed in; changes to it show up after the caller notifies.
     */
    private final List<IMMessage> mItems;
    private OnMessageClickListener mOnMessageClickListener;
    /**
     * Created on the first play and reused for every later one.
     */
    public MediaPlayer mediaPlayer;
    /**
     * When true, no play starts, and a prepare already in progress does not start playback.
     */
    private boolean mDestroyed;

    public CustomerMsgAdapter(List<IMMessage> items) {
        mItems = items;
    }

    public void setOnMessageClickListener(OnMessageClickListener onMessageClickListener) {
        mOnMessageClickListener = onMessageClickListener;
    }

    public void setDestroyed(boolean destroyed) {
        mDestroyed = destroyed;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is one view type, so every row inflates the same layout.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_customer_msg, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IMMessage message = mItems.get(position);
        TextView tvContent = holder.itemView.findViewById(R.id.tv_content);
        // Out means sent by this user: gravity END with the second background; received messages
        // get START with the first.
        boolean out = message.getDirect() == MsgDirectionEnum.Out;
        ((FrameLayout.LayoutParams) tvContent.getLayoutParams()).gravity = out ? Gravity.END : Gravity.START;
        tvContent.setBackgroundResource(out ? R.drawable.shape_tag_online_push_bg2 : R.drawable.shape_tag_online_push_bg1);
        if (message.getMsgType() == MsgTypeEnum.image) {
            tvContent.setText("[图片]");
        } else if (message.getMsgType() == MsgTypeEnum.audio) {
            tvContent.setText("[语音]");
        } else {
            tvContent.setText(message.getContent());
        }
        // Listeners are set again on every bind because recycled views keep the previous message's
        // listeners; the tap does nothing for non-audio messages.
        tvContent.setOnClickListener(v -> {
            if (message.getMsgType() == MsgTypeEnum.audio) play((AudioAttachment) message.getAttachment());
        });
        tvContent.setOnLongClickListener(v -> {
            // The position is read at click time, so it can be NO_POSITION (-1) for a row that is
            // being removed.
            if (mOnMessageClickListener != null) mOnMessageClickListener.onLongClick(tvContent, holder.getBindingAdapterPosition());
            // Returns true in every case, so the long press is consumed even when no listener is
            // set.
            return true;
        });
    }

    private void play(AudioAttachment attachment) {
        if (mDestroyed || attachment == null) return;
        try {
            if (mediaPlayer == null) mediaPlayer = new MediaPlayer();
            // reset() stops any clip in progress and returns the player to idle so a new data
            // source can be set.
            mediaPlayer.reset();
            // The local path is preferred; the URL is used only when the path is null.
            mediaPlayer.setDataSource(attachment.getPath() != null ? attachment.getPath() : attachment.getUrl());
            mediaPlayer.setOnPreparedListener(mp -> {
                if (!mDestroyed) mp.start();
            });
            // Prepared asynchronously; playback starts in the listener, and only if the screen was
            // not destroyed in the meantime.
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // Any failure, such as a bad source or a wrong player state, is logged and that play
            // is skipped.
            LogKit.e("play audio %s", e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    public interface OnMessageClickListener {
        void onLongClick(TextView campaignIntroduceContent, int position);

        void onCallClick(TextView campaignIntroduceContent, int position, boolean isCall);
    }
}
