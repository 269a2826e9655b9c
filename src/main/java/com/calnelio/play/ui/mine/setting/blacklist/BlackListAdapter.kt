/*
 * Binds each blocked user to a row with the nickname and a circular head image. It registers
 * tv_black_remove as a child click view, so the child click listener in BlackListActivity handles
 * removal.
 */
package com.calnelio.play.ui.mine.setting.blacklist

import android.widget.ImageView
import com.calnelio.play.R
import com.calnelio.play.common.bean.BlackListBean
import com.calnelio.play.common.glide.GlideImageLoader
import com.calnelio.play.common.utils.StringUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BlackListAdapter : BaseQuickAdapter<BlackListBean.BlackUser, BaseViewHolder>(R.layout.item_mine_black_list), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.tv_black_remove)
    }

    override fun convert(holder: BaseViewHolder, item: BlackListBean.BlackUser) {
        holder.setText(R.id.tv_black_name, item.nickname)
        GlideImageLoader.loadAdapterCircle(context, StringUtils.getAliImageUrl(item.headImg, ""), holder.getView<ImageView>(R.id.iv_black_head))
    }
}
