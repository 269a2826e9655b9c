/*
 * Binds one-key call entries to list rows showing the avatar as a circle, the nickname and the
 * per-minute price in diamonds. The hang-up and answer icons are set up as child click targets, so
 * a child-click listener on the adapter handles accepting or rejecting each entry.
 */
package com.calnelio.play.main;

import android.content.Context;

import androidx.annotation.NonNull;

import com.calnelio.play.R;
import com.calnelio.play.common.bean.OneKeyVoiceMsgBean;
import com.calnelio.play.common.glide.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 女士一键抢单列表: 头像、昵称、价格, 接听 iv_answer / 拒绝 iv_hang_up
 */
public class OnKeyCallNewAdapter extends BaseQuickAdapter<OneKeyVoiceMsgBean, BaseViewHolder> {
    private final Context mContext;

    public OnKeyCallNewAdapter(Context context) {
        super(R.layout.item_one_key_call_new);
        mContext = context;
        // Registering these ids sends taps on the two icons to the adapter's child-click listener,
        // not to the row click.
        addChildClickViewIds(R.id.iv_hang_up, R.id.iv_answer);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, OneKeyVoiceMsgBean item) {
        OneKeyVoiceMsgBean.DataBean data = item.getData();
        holder.setText(R.id.tv_name, data.getNickName());
        holder.setText(R.id.tv_price, data.getOneClickVoicePrice() + "钻石/分钟");
        GlideImageLoader.loadAdapterCircle(mContext, data.getHeadImg(), holder.getView(R.id.iv_head));
    }
}
