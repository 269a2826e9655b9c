/*
 * Adapter that shows IM messages from the caller's list as one line of coloured text per row. Each
 * bind reads the message and picks a sender label from its direction. For custom messages it takes
 * the text from a gift, server or guard attachment; for all other messages it uses the plain
 * content. The line is assembled with SpanUtils on the row's text view: label first, then any gift
 * part, then any message text. The list is held by reference, so the owner must call notify after
 * changing it.
 */
package com.calnelio.play.ui.msg.im.detail.call;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnelio.play.R;
import com.calnelio.play.common.bean.GuardMsgBean;
import com.calnelio.play.common.utils.LogKit;
import com.calnelio.play.common.utils.SpanUtils;
import com.calnelio.play.ui.msg.im.detail.gift.GiftAttachment;
import com.calnelio.play.ui.msg.im.detail.gift.GuardAttachment;
import com.calnelio.play.ui.msg.im.detail.gift.ServerAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.ArrayList;

public class FaceTimeAdapter extends RecyclerView.Adapter<FaceTimeAdapter.FaceTimeViewHolder> {
    private Context mContext;
    private LayoutInflater        mLayoutInflater;
    private ArrayList<IMMessage> mIMMessages;
    public FaceTimeAdapter(Context mContext, ArrayList<IMMessage> imMessages) {
        this.mContext = mContext;
        this.mIMMessages = imMessages;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mIMMessages.size();
    }

    @Override
    public void onBindViewHolder(FaceTimeViewHolder holder, int i) {
        // Reads the message at the passed index.
        IMMessage imMessage = mIMMessages.get(i);
        LogKit.i("imMessage getDirect: %s,  MsgType:%s ", imMessage.getDirect(), imMessage.getMsgType());

        // Out means the local user sent the message, and this flag selects both the sender label
        // and the label colour below.
        boolean isSendUser = imMessage.getDirect() == MsgDirectionEnum.Out;
        String userName = isSendUser? "我：" : "TA：";
        String showMsg ="";
        String giftName = "";
        // A custom attachment of any other type leaves both giftName and showMsg empty, so the row
        // shows only the label.
        if (imMessage.getMsgType() == MsgTypeEnum.custom)  {
            MsgAttachment attachment = imMessage.getAttachment();
            if (attachment instanceof GiftAttachment) {
                GiftAttachment giftAttachment = (GiftAttachment) attachment;
                giftName = giftAttachment.getGiftTitle();
            } else if (attachment instanceof ServerAttachment) {
                ServerAttachment serverAttachment = (ServerAttachment) attachment;
                giftName = serverAttachment.getServerCustomMsgBean().getContent();
            } else if (attachment instanceof GuardAttachment) {
                GuardAttachment guardAttachment = (GuardAttachment) attachment;
                GuardMsgBean guardMsgBean = guardAttachment.getGuard();
                showMsg = guardMsgBean.content;
                // Every # in the guard text is replaced by the days value; for example, "A#B" with
                // days "7" gives "A7B". Guard rows also switch to the system label.
                if (showMsg.contains("#")) {
                    showMsg = guardMsgBean.content.replaceAll("#", guardMsgBean.days);
                }
                userName = "系统提示：";
            }

        }else {
            showMsg = imMessage.getContent();
        }
        // In this builder each colour call follows the segment it applies to, so append and colour
        // calls stay in pairs.
        SpanUtils spanUtils = SpanUtils.with(holder.tvMessage)
            .append(userName)
            .setForegroundColor(Color.parseColor(isSendUser?"#FFE494":"#74FEF8"));
        // The gift part is a grey prefix followed by the name in white, and it appears only when a
        // gift or server attachment supplied a name.
        if (!TextUtils.isEmpty(giftName)) {
            spanUtils.append("送出礼物 ")
                .setForegroundColor(Color.parseColor("#D6D6D6"))
                .append(giftName)
                .setForegroundColor(Color.parseColor("#FFFFFF"));
        }
        if (!TextUtils.isEmpty(showMsg)) {
            spanUtils.append(showMsg)
                .setForegroundColor(Color.parseColor("#FFFFFF"));
        }
        spanUtils.create();
    }

    @NonNull
    @Override
    public FaceTimeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new FaceTimeViewHolder(mLayoutInflater.inflate(R.layout.item_msg_face_time, viewGroup, false));
    }

    public static class FaceTimeViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_message)
        TextView tvMessage;
        public FaceTimeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
