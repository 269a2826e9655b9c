/*
 * Binds user rows for a RecyclerView list with two layouts and load-more support, using each
 * bean's itemType to pick the row layout. A full bind runs refreshPart for the like state, then
 * initHolder for the name, age badge, city or stature, online status, avatar and badge image. A
 * partial bind from notifyPartUiByPos runs only refreshPart. The public scrolling flag gates every
 * Glide request: while it is true, image views are cleared instead of loaded, so images appear
 * only when rows are bound again after the caller sets it back to false. AppUtils.isFemale()
 * chooses the city or stature text, the greet button and the badge source.
 */
package com.calnelio.play.ui.home

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.calnelio.play.R
import com.calnelio.play.common.bean.RecommendMaleBean
import com.calnelio.play.common.glide.GlideImageLoader
import com.calnelio.play.common.utils.AppUtils
import com.calnelio.play.common.utils.MMKVUtils
import com.calnelio.play.common.utils.StringUtils
import com.google.android.material.imageview.ShapeableImageView

/**
 * The base class gets a null list, so BRVAH starts the data empty, and LoadMoreModule adds its
 * load-more footer.
 */
class RecommendAdapterNew : BaseMultiItemQuickAdapter<RecommendMaleBean.UserListBean, BaseViewHolder>(null),
    LoadMoreModule {
    /**
     * It serves as the change payload in notifyPartUiByPos, and any non-empty payload is enough to
     * pick the partial convert.
     */
    private val logTag = "RecommendAdapter"

    init {
        // Taps on the like counter and the chat button go to the adapter's child click listener,
        // so the caller decides what they do.
        addChildClickViewIds(R.id.tv_like_num)
        addChildClickViewIds(R.id.tv_chat)
        // Bean itemType 0 binds the male row layout and 1 the female one, and refreshPart touches
        // tv_like_num only for type 0.
        addItemType(0, R.layout.item_home_recommend_male)
        addItemType(1, R.layout.item_home_recommend_female_new)
    }

    /**
     * Read on every bind and never changed here. When it is true, the avatar, badge and greeting
     * image views are cleared instead of loaded over the network.
     */
    var scrolling = false

    /**
     * BRVAH calls this overload for rebinds that carry payloads. It skips initHolder, so no image
     * request or scrolling check happens and only the like state is refreshed.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: RecommendMaleBean.UserListBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        refreshPart(holder, item)
    }

    /**
     * Full bind: the like state first, then every other view through initHolder.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: RecommendMaleBean.UserListBean
    ) {
        refreshPart(holder, item)
        initHolder(holder, item)
    }

    private fun initHolder(holder: BaseViewHolder, userBean: RecommendMaleBean.UserListBean) {
        holder.setText(R.id.tv_user_name, userBean.nickname)
        // The let block ends in a call that returns Unit, so the elvis branch runs only when sex
        // is null, giving the male background with this default icon.
        var drawableLeft: Drawable = context.resources.getDrawable(R.mipmap.ic_chat_room_gender_1)
        userBean.sex?.let {
            drawableLeft = if (userBean.sex == "1") context.resources.getDrawable(R.mipmap.ic_chat_room_gender_1) else context.resources.getDrawable(
                R.mipmap.ic_chat_room_gender_2
            )
            if (userBean.sex.equals("1")) {
                holder.getView<AppCompatTextView>(R.id.tv_year_old)
                    .setBackgroundResource(R.drawable.shape_year_old_male_msg_bg)
            } else {
                holder.getView<AppCompatTextView>(R.id.tv_year_old)
                    .setBackgroundResource(R.drawable.shape_year_old_msg_bg)
            }
        } ?: holder.getView<AppCompatTextView>(R.id.tv_year_old)
            .setBackgroundResource(R.drawable.shape_year_old_male_msg_bg)
        // setCompoundDrawables needs bounds already set, or the icon is not drawn, so the
        // drawable's minimum size is applied first.
        drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
        holder.getView<AppCompatTextView>(R.id.tv_year_old)
            .setCompoundDrawables(drawableLeft, null, null, null)
        holder.getView<AppCompatTextView>(R.id.tv_year_old).visibility = View.VISIBLE
        // The badge text is only the age; gender is shown by the icon and the background.
        holder.getView<AppCompatTextView>(R.id.tv_year_old).text = "${userBean.age}"
        if (AppUtils.isFemale()) {
            // A blank city makes the view INVISIBLE rather than GONE, so the row keeps its space
            // and the layout does not shift.
            holder.getView<TextView>(R.id.tv_city).visibility =
                if (TextUtils.isEmpty(userBean.city)) View.INVISIBLE else View.VISIBLE
            holder.getView<AppCompatTextView>(R.id.tv_city).text = userBean.city
        } else {
            holder.getView<AppCompatTextView>(R.id.tv_city).visibility = View.VISIBLE
            // Non-female viewers get a height label followed by stature as the bean holds it, with
            // no formatting.
            holder.setText(R.id.tv_city, "身高${userBean.stature}")
        }
        val drawableGreen = context.resources.getDrawable(R.drawable.view_circle_green)
        val drawableGreen2 = context.resources.getDrawable(R.drawable.view_circle_green)
        val drawableGreen3 = context.resources.getDrawable(R.drawable.view_circle_yellow)
        drawableGreen.setBounds(0, 0, drawableGreen.minimumWidth, drawableGreen.minimumHeight)
        drawableGreen2.setBounds(0, 0, drawableGreen2.minimumWidth, drawableGreen2.minimumHeight)
        drawableGreen3.setBounds(0, 0, drawableGreen3.minimumWidth, drawableGreen3.minimumHeight)
        val userStatusTv = holder.getView<AppCompatTextView>(R.id.tv_user_status)
        // isOnline "1", "2" and "3" set a green, yellow or green dot with their own label. Any
        // other value leaves the status view as the previous bind of this recycled row left it.
        when (userBean.isOnline) {
            "1" -> {
                userStatusTv.setCompoundDrawables(drawableGreen2, null, null, null)
                userStatusTv.text = "在线"
            }
            "2" -> {
                userStatusTv.setCompoundDrawables(drawableGreen3, null, null, null)
                userStatusTv.text = "离开"
            }
            "3" -> {
                userStatusTv.setCompoundDrawables(drawableGreen, null, null, null)
                userStatusTv.text = "刚刚活跃"
            }
        }
        val userVer = holder.getView<ImageView>(R.id.tv_people_ver)
        // While scrolling, the avatar gets resource 0, which sets no drawable, so a recycled row
        // does not keep the last user's image.
        if (!scrolling) {
            GlideImageLoader.load(
                context,
                StringUtils.getAliImageUrl(
                    userBean.headImg,
                    "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"
                ),
                holder.getView<ImageView>(R.id.iv_user_image)
            )
        } else {
            holder.getView<ShapeableImageView>(R.id.iv_user_image).setImageResource(0)
        }
        if (AppUtils.isFemale()) {
            val greet = holder.getView<AppCompatTextView>(R.id.tv_chat)
            // Online or recently active users get the greet or chat button according to greet, and
            // everyone else gets the chat button.
            if (userBean.isOnline == "1" || userBean.isOnline == "3") {
                if (userBean.greet == "1") {
                    greet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home_accosted, 0, 0, 0)
                    greet.text = ACCOSTED
                } else if (userBean.greet == "2") {
                    greet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home_chat, 0, 0, 0)
                    greet.text = CHAT
                }
            } else {
                greet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home_chat, 0, 0, 0)
                greet.text = CHAT
            }
            // let is inline, so each return below leaves initHolder at once and skips the GONE
            // line. Each case shows the badge with a URL read from MMKV under its own key, while a
            // null or any other potential hides it.
            userBean.potential?.let {
                when (userBean.potential) {
                    "1" -> {
                        userVer.visibility = View.VISIBLE
                        // The scrolling gate applies here as for the avatar: clear now, and load
                        // on a later bind.
                        if (!scrolling) {
                            GlideImageLoader.load(
                                context,
                                StringUtils.getAliImageUrl(
                                    MMKVUtils.getString("common", ""),
                                    "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"
                                ),
                                userVer
                            )
                        } else {
                            userVer.setImageResource(0)
                        }
                        return
                    }
                    "2" -> {
                        userVer.visibility = View.VISIBLE
                        if (!scrolling) {
                            GlideImageLoader.load(
                                context,
                                StringUtils.getAliImageUrl(
                                    MMKVUtils.getString("potential", ""),
                                    "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"
                                ),
                                userVer
                            )
                        } else {
                            userVer.setImageResource(0)
                        }
                        return
                    }
                    "3" -> {
                        userVer.visibility = View.VISIBLE
                        if (!scrolling) {
                            GlideImageLoader.load(
                                context,
                                StringUtils.getAliImageUrl(
                                    MMKVUtils.getString("pay", ""),
                                    "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"
                                ),
                                userVer
                            )
                        } else {
                            userVer.setImageResource(0)
                        }
                        return
                    }
                }
            }
            userVer.visibility = View.GONE
        } else {
            //判断是不是有图片需要显示
            if (TextUtils.isEmpty(userBean.greetImgUrl)) {
                userVer.visibility = View.GONE
            } else {
                // The greeting image is shown in the badge view only when greetImgUrl is
                // non-empty, and it still waits for scrolling to end before it loads.
                userVer.visibility = View.VISIBLE
                if (!scrolling) {
                    GlideImageLoader.load(
                        context, StringUtils.getAliImageUrl(
                            userBean.greetImgUrl,
                            "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"
                        ), userVer
                    )
                } else {
                    userVer.setImageResource(0)
                }
            }
        }
    }

    /**
     * Sets the selected state of the like view from like == "1", for type 0 rows only, and is
     * shared by both convert overloads.
     */
    private fun refreshPart(
        holder: BaseViewHolder,
        userBean: RecommendMaleBean.UserListBean
    ) {
        if (userBean.itemType == 0) {
            val close = holder.getView<View>(R.id.tv_like_num)
            close.isSelected = userBean.like == "1"
        }
    }

    /**
     * pos indexes the data list, and headerLayoutCount shifts it to the adapter position, so data
     * index 3 with one header becomes 4.
     */
    fun notifyPartUiByPos(pos: Int) {
        notifyItemChanged(pos + headerLayoutCount, logTag)
    }

    /**
     * Labels for the greet button: ACCOSTED when greet is "1" for an active user, CHAT otherwise.
     */
    companion object{
        const val CHAT = "聊天"
        const val ACCOSTED = "招呼"
    }

}
