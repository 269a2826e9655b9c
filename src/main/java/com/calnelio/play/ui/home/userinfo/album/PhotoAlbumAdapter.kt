/*
 * Binds each album path string to one grid cell. convert builds a URL from the path with
 * StringUtils.getAliImageUrl and a processing suffix, then loads it into iv_album through
 * GlideImageLoader.
 */
package com.calnelio.play.ui.home.userinfo.album

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.calnelio.play.R
import com.calnelio.play.common.glide.GlideImageLoader
import com.calnelio.play.common.utils.StringUtils
import com.calnelio.play.databinding.ItemPhotoAlbumBinding

/**
 * 相册adapter
 */
class PhotoAlbumAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemPhotoAlbumBinding>>(
    R.layout.item_photo_album
) {

    override fun convert(holder: BaseDataBindingHolder<ItemPhotoAlbumBinding>, item: String) {
        // The binding only serves as a null guard, because the image view is looked up by id on
        // the holder.
        holder.dataBinding?.apply {
            GlideImageLoader.load(
                context,
                StringUtils.getAliImageUrl(item, "?x-oss-process=image/resize,w_500,h_500/bright,15/format,webp"),
                holder.getView(R.id.iv_album),
                5
            )
        }
    }
}
