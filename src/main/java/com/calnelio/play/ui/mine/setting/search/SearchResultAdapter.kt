/*
 * Shows the users found by an ID search, one row each, with a circular avatar and the nickname.
 * The avatar and the chat button are registered as child click views, so the hosting screen
 * handles taps on them through its item child click listener instead of a row click.
 */
package com.calnelio.play.ui.mine.setting.search

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calnelio.play.R
import com.calnelio.play.common.bean.IdentityIdSearchBean
import com.calnelio.play.common.glide.GlideImageLoader
import com.calnelio.play.common.utils.StringUtils
import com.calnelio.play.databinding.ItemSearchIdentityIdBinding

class SearchResultAdapter : BaseQuickAdapter<IdentityIdSearchBean.UserInfo, BaseDataBindingHolder<ItemSearchIdentityIdBinding>>(R.layout.item_search_identity_id) {
    init {
        addChildClickViewIds(R.id.tv_to_chat)
        addChildClickViewIds(R.id.iv_head)
    }
    override fun convert(helper: BaseDataBindingHolder<ItemSearchIdentityIdBinding>, item: IdentityIdSearchBean.UserInfo) {
        // Builds the avatar URL from headImg plus an image-processing query that resizes to 400 by
        // 400, raises brightness and converts to webp.
        val stringUrl = StringUtils.getAliImageUrl(item.headImg, "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp")
        GlideImageLoader.loadAdapterCircle(context, stringUrl, helper.dataBinding?.ivHead)
        // When dataBinding is null, neither the image target nor the name is set.
        helper.dataBinding?.tvUsername?.text = item.nickname
    }
}
