/*
 * Renders a profile page as one mixed list of UserInfoSection rows, each row getting its layout
 * from its item type. convert switches on that type to fill section titles, info tags, image or
 * dynamic cards, gift cards and empty placeholders. The tag and card branches hand off to the
 * private set helpers, which read the payload field that matches the row and load images through
 * GlideImageLoader. tv_more is registered as a child click view, so a screen that holds this
 * adapter can react to it through the adapter's child click listener.
 */
package com.calnelio.play.ui.home.userinfo.info

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calnelio.play.R
import com.calnelio.play.common.bean.OtherUserInfoBean
import com.calnelio.play.common.bean.QueryUserInfoBean
import com.calnelio.play.common.bean.UserImgsBean
import com.calnelio.play.common.glide.GlideImageLoader
import com.calnelio.play.common.utils.SpanUtils
import com.calnelio.play.common.utils.StringUtils
import com.calnelio.play.ui.mine.info.bean.UserInfoSection
import app.ktx.parseColor

class UserTagAdapter : BaseMultiItemQuickAdapter<UserInfoSection, BaseViewHolder>() {

    /**
     * Luxury and charm items show their value with an LV. prefix, so a value of 3 reads LV.3, and
     * each has its own background and icon. Every other type, TYPE_USER_ID included, shows the raw
     * value in grey and dark text and hides the icon.
     */
    private fun setUserInfo(holder: BaseViewHolder, item: OtherUserInfoBean.InfoItem) {
        when (item.type) {
            //奢华值
            TYPE_LUXURY_VALUE -> {
                // Each branch sets visibility and colours explicitly because holders are recycled.
                // Without setVisible(true), a row reused from an ordinary tag would keep its icon
                // hidden.
                holder.setText(R.id.tv_title, item.item)
                    .setText(R.id.tv_content, "LV.${item.value}")
                    .setBackgroundResource(R.id.cl_item, R.drawable.shape_user_luxury_bg)
                    .setImageResource(R.id.iv_tag, R.mipmap.icon_user_pride)
                    .setTextColor(R.id.tv_title, "#AA8058".parseColor())
                    .setTextColor(R.id.tv_content, "#AA8058".parseColor())
                    .setVisible(R.id.iv_tag, true)
            }
            //魅力值
            TYPE_CHARM_VALUE -> {
                holder.setText(R.id.tv_title, item.item)
                    .setText(R.id.tv_content, "LV.${item.value}")
                    .setBackgroundResource(R.id.cl_item, R.drawable.shape_user_charm)
                    .setImageResource(R.id.iv_tag, R.mipmap.icon_user_charm)
                    .setTextColor(R.id.tv_title, "#AA8058".parseColor())
                    .setTextColor(R.id.tv_content, "#AA8058".parseColor())
                    .setVisible(R.id.iv_tag, true)
            }
            //普通值
            else -> {
                holder.setText(R.id.tv_title, item.item)
                    .setBackgroundResource(R.id.cl_item, R.drawable.shape_item_user_tag_bg)
                    .setTextColor(R.id.tv_title, "#B3B3B3".parseColor())
                    .setTextColor(R.id.tv_content, "#333333".parseColor())
                    .setText(R.id.tv_content, item.value)
                    .setGone(R.id.iv_tag, true)
            }
        }
    }


    init {
        addChildClickViewIds(R.id.tv_more)
        // convert switches on these same numbers, so a new row kind needs both an addItemType
        // entry here and a branch there.
        addItemType(1, R.layout.item_user_info_header_title)
        addItemType(4, R.layout.item_user_tag)
        addItemType(2, R.layout.item_user_img)
        addItemType(5, R.layout.item_gift_count)
        addItemType(6, R.layout.item_empty)
    }

    override fun convert(holder: BaseViewHolder, item: UserInfoSection) {
        when (holder.itemViewType) {
            // 标题
            1 -> {
                val stringBuilder = SpanUtils.with(holder.getView(R.id.tv_title))
                    .append(item.sectionTitle)
                // The count is appended in grey only when it is positive; a title with count 12
                // reads "title  (12)".
                if (item.count > 0) {
                    stringBuilder.append("  (${item.count})")
                        .setForegroundColor("#8F8F8F".parseColor())
                }
                stringBuilder.create()
                // 礼物
                if (item.dataType == 5) {
                    holder.setText(R.id.tv_viewer_all, "礼物墙")
                        .setTextColor(R.id.tv_viewer_all, "#F95865".parseColor())
                    holder.setVisible(R.id.tv_viewer_all, true)
                } else {
                    holder.setVisible(R.id.tv_viewer_all, item.count > 0)
                    holder.setText(R.id.tv_viewer_all, "查看全部")
                        .setTextColor(R.id.tv_viewer_all, "#8f8f8f".parseColor())
                }

            }
            // 标签
            4 -> {
                // The double-bang operators in these branches rely on each row carrying the
                // payload for its type; a tag row with a null infoItem throws
                // NullPointerException.
                setUserInfo(holder, item.infoItem!!)
            }
            // 图片 / 动态
            2 -> {
                holder.setVisible(R.id.tv_more, item.isShowMore)
                // One layout serves both plain images (dataType 2) and dynamics (dataType 3), and
                // tv_more follows isShowMore for both.
                if (item.dataType == 2) {
                    setImgs(holder, item.img!!)
                } else if (item.dataType == 3) {
                    setDynamic(holder, item.dynamic!!)
                }
            }
            // 礼物
            5 -> {
                setGiftData(holder, item.giftBean!!)
            }
            // 空
            6 -> {
                holder.setText(R.id.tv_empty, item.sectionTitle)
            }
            else -> {}
        }
    }


    /**
     * The count is shown with an x prefix, so a count of 3 reads x3.
     */
    private fun setGiftData(holder: BaseViewHolder, bean: OtherUserInfoBean.GiftBean) {
        GlideImageLoader.load(
            context,
            StringUtils.getAliImageUrl(bean.image, "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"),
            holder.getView(R.id.iv_gift_img)
        )
        holder.setText(R.id.tv_gift_name, bean.name)
            .setText(R.id.tv_gift_count, "x${bean.count}")
    }

    private fun setImgs(holder: BaseViewHolder, bean: UserImgsBean) {
        GlideImageLoader.load(
            context,
            StringUtils.getAliImageUrl(bean.imgUrl, "?x-oss-process=image/resize,w_500,h_500/bright,15/format,webp"),
            holder.getView(R.id.iv_img),
            5
        )
        // tv_content is hidden for plain images and shown in setDynamic, which keeps recycled
        // cells of the shared layout consistent.
        holder.setGone(R.id.tv_content, true)
    }


    private fun setDynamic(holder: BaseViewHolder, dynamic: QueryUserInfoBean.UserDynamic) {
        GlideImageLoader.load(
            context,
            StringUtils.getAliImageUrl(dynamic.dynamicImgs, "?x-oss-process=image/resize,w_500,h_500/bright,15/format,webp"),
            holder.getView(R.id.iv_img), 5
        )
        holder.setText(R.id.tv_content, dynamic.dynamicTitle)
        holder.setVisible(R.id.tv_content, true)
    }

    /**
     * These codes are compared against InfoItem.type in setUserInfo, not against the adapter's
     * item types.
     */
    companion object {
        /**
         * 用戶id
         */
        const val TYPE_USER_ID = 7
        /**
         * 奢华值
         */
        const val TYPE_LUXURY_VALUE = 8
        /**
         * 魅力值
         */
        const val TYPE_CHARM_VALUE = 9
    }
}
