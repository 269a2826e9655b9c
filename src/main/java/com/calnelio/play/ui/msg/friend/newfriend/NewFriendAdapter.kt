/*
 * Binds each friend-request row with the nickname, the gift name and price in two colours, and a
 * circular avatar. Mixing in LoadMoreModule gives the activity the loadMoreModule it uses for
 * paging. The init block registers the accept and refuse buttons as child click views, so their
 * taps reach the activity's item-child click listener.
 */
package com.calnelio.play.ui.msg.friend.newfriend

import android.content.Context
import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calnelio.play.R
import com.calnelio.play.common.bean.NewFriendListBean
import com.calnelio.play.common.glide.GlideImageLoader
import com.calnelio.play.common.utils.SpanUtils
import com.calnelio.play.common.utils.StringUtils
import com.calnelio.play.databinding.ItemNewFriendBinding

class NewFriendAdapter(private val mContext: Context) : BaseQuickAdapter<NewFriendListBean.UserAddFriendListBean, BaseDataBindingHolder<ItemNewFriendBinding>>(R.layout.item_new_friend), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemNewFriendBinding>, item: NewFriendListBean.UserAddFriendListBean) {
        val binding = holder.dataBinding
        // When dataBinding is null, nothing in the row is bound.
        binding?.apply {
            tvUserName.text = item.nickname
            // Each setForegroundColor colours the append just before it: the gift name plus four
            // spaces in grey, and the price with the 钻 suffix in red.
            SpanUtils.with(tvGiftName)
                .append("${item.giftName}    ").setForegroundColor(Color.parseColor("#8D8E8E"))
                .append("${item.giftPrice}钻")
                .setForegroundColor(Color.parseColor("#ED305A"))
                .create()
            mContext.let {
                // The head image URL is passed with a processing suffix that requests a 200×200
                // resize, a brightness change and WebP format.
                GlideImageLoader.loadAdapterCircle(
                    it,
                    StringUtils.getAliImageUrl(
                        item.headImg,
                        "?x-oss-process=image/resize,w_200,h_200/bright,15/format,webp"
                    ),
                    binding.ivUserIcon
                )
            }
        }
    }

    init {
        // Only these two views raise child clicks, and the activity's listener switches on exactly
        // these ids.
        addChildClickViewIds(R.id.btn_accept, R.id.btn_refuse
        )
    }
}
