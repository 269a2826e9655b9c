/*
 * Binds user rows for a RecyclerView list with two layouts and load-more support, choosing each
 * row's layout from the bean's itemType. A full bind runs refreshPart for the like state and then
 * initHolder for the distance or city, avatar, name, age badge, online status and a badge image. A
 * partial bind started by notifyPartUiByPos runs only refreshPart. AppUtils.isFemale() decides
 * most of what is shown: female viewers see the city, a greet or chat button and a badge picked by
 * potential, while others see the distance and the greeting image.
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

import java.math.BigDecimal

/**
 * The base class gets a null list, so BRVAH starts the data empty, and LoadMoreModule adds its
 * load-more footer at the end of the list.
 */
class NearByAdapterNew : BaseMultiItemQuickAdapter<RecommendMaleBean.UserListBean, BaseViewHolder>(null),LoadMoreModule {
    /**
     * It is not used for logging: notifyPartUiByPos passes it as the change payload, and any
     * non-empty payload is enough to route the rebind to the partial convert.
     */
    private val logTag = "RecommendAdapter"
    init {
        // Taps on the like counter and the chat button go to the adapter's child click listener,
        // so the caller decides what they do.
        addChildClickViewIds(R.id.tv_like_num)
        addChildClickViewIds(R.id.tv_chat)
        // Bean itemType 0 binds the male row layout and 1 the female one, and refreshPart touches
        // tv_like_num only for type 0.
        addItemType(0,R.layout.item_home_recommend_male)
        addItemType(1,R.layout.item_home_recommend_female_new)
    }

    /**
     * BRVAH calls this overload when a rebind carries payloads. It skips initHolder, so only the
     * like state changes and no image is reloaded.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: RecommendMaleBean.UserListBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        refreshPart(holder,item)
    }

    /**
     * Full bind: the like state first, then every other view through initHolder.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: RecommendMaleBean.UserListBean) {
        refreshPart(holder,item)
        initHolder(holder,item)
    }

    private fun initHolder(holder: BaseViewHolder, userBean: RecommendMaleBean.UserListBean) {
        // When value is below 1, it is scaled by 1000 and shown with an m suffix at one decimal
        // place, so 0.4567 gives 456.7m. Below 10 it is shown as-is at two places with the bean's
        // unit, so 3.456 gives 3.46 plus the unit. From 10 up the text is capped at 10, the unit
        // and a plus sign.
        if (userBean.distance.value * 1000 < 1000){
            holder.setText(R.id.tv_city, "${splitCount((userBean.distance.value * 1000),1)}m")
        }else if (userBean.distance.value * 1000 < 10000){
            holder.setText(R.id.tv_city, "${splitCount(userBean.distance.value,2)}${userBean.distance.unit}")
        }else{
            holder.setText(R.id.tv_city, "10${userBean.distance.unit}+")
        }
        // For female viewers the city replaces the distance text that was just set.
        if (AppUtils.isFemale()){
            holder.setText(R.id.tv_city,userBean.city)
        }
        // The OSS process suffix asks for a 500 by 500 webp, and StringUtils.getAliImageUrl
        // combines it with headImg.
        GlideImageLoader.load(context, StringUtils.getAliImageUrl(userBean.headImg, "?x-oss-process=image/resize,w_500,h_500/bright,15/format,webp"), holder.getView<ImageView>(R.id.iv_user_image))
        holder.setText(R.id.tv_user_name,userBean.nickname)
        if (userBean.sex != null){
            if (userBean.sex == "1"){
                holder.setText(R.id.tv_year_old,"男 ${userBean.age}岁")
            }else{
                holder.setText(R.id.tv_year_old,"女 ${userBean.age}岁")
            }
        }else{
            holder.setText(R.id.tv_year_old,"${userBean.age}岁")
        }
        var drawableLeft: Drawable = context.resources.getDrawable(R.mipmap.ic_chat_room_gender_1)
        // The let block ends in a call that returns Unit, so the elvis branch runs only when sex
        // is null, giving the male background with the default gender icon.
        userBean.sex?.let {
            drawableLeft = if (userBean.sex == "1") context.resources.getDrawable(R.mipmap.ic_chat_room_gender_1) else context.resources.getDrawable(R.mipmap.ic_chat_room_gender_2)
            if (userBean.sex.equals("1")){
                holder.getView<TextView>(R.id.tv_year_old).setBackgroundResource(R.drawable.shape_year_old_male_msg_bg)
            }else{
                holder.getView<TextView>(R.id.tv_year_old).setBackgroundResource(R.drawable.shape_year_old_msg_bg)
            }
        }?: holder.getView<TextView>(R.id.tv_year_old).setBackgroundResource(R.drawable.shape_year_old_male_msg_bg)
        // setCompoundDrawables draws nothing for a drawable without bounds, so the icon's own
        // minimum size is set first.
        drawableLeft.setBounds(0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight)
        holder.getView<TextView>(R.id.tv_year_old).setCompoundDrawables(drawableLeft, null, null, null)
        holder.getView<TextView>(R.id.tv_year_old).visibility = View.VISIBLE
        holder.getView<TextView>(R.id.tv_year_old).text = "${userBean.age}"
        val drawableGreen = context.resources.getDrawable(R.drawable.view_circle_green)
        val drawableGreen2 = context.resources.getDrawable(R.drawable.view_circle_green)
        val drawableGreen3 = context.resources.getDrawable(R.drawable.view_circle_yellow)
        drawableGreen.setBounds(0, 0, drawableGreen.minimumWidth, drawableGreen.minimumHeight)
        drawableGreen2.setBounds(0, 0, drawableGreen2.minimumWidth, drawableGreen2.minimumHeight)
        drawableGreen3.setBounds(0, 0, drawableGreen3.minimumWidth, drawableGreen3.minimumHeight)
        val userStatusTv = holder.getView<TextView>(R.id.tv_user_status)
        // isOnline "1", "2" and "3" pick a green, yellow or green dot, each with its own label.
        // Any other value leaves the status view as the last bind of this recycled row left it.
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
        if (AppUtils.isFemale()){
            val greet = holder.getView<AppCompatTextView>(R.id.tv_chat)
            // Online or recently active users get the greet or chat button according to greet, and
            // everyone else gets the chat button.
            if (userBean.isOnline == "1" || userBean.isOnline == "3") {
                if (userBean.greet == "1") {
                    greet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home_accosted, 0, 0, 0)
                    greet.text = "招呼"
                } else if (userBean.greet == "2") {
                    greet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home_chat, 0, 0, 0)
                    greet.text = "聊天"
                }
            } else {
                greet.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_home_chat, 0, 0, 0)
                greet.text = "聊天"
            }
            // let is inline, so each return below leaves initHolder at once and skips the GONE
            // line. The badge URL is read from MMKV under a key chosen by potential, and a null or
            // any other potential hides the badge.
            userBean.potential?.let {
                when (userBean.potential) {
                    "1" -> {
                        userVer.visibility = View.VISIBLE
                        GlideImageLoader.load(context, StringUtils.getAliImageUrl(MMKVUtils.getString("common", ""), "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"), userVer)
                        return
                    }
                    "2" -> {
                        userVer.visibility = View.VISIBLE
                        GlideImageLoader.load(context, StringUtils.getAliImageUrl(MMKVUtils.getString("potential", ""), "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"), userVer)
                        return
                    }
                    "3" -> {
                        userVer.visibility = View.VISIBLE
                        GlideImageLoader.load(context, StringUtils.getAliImageUrl(MMKVUtils.getString("pay", ""), "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"), userVer)
                        return
                    }
                }
            }
            userVer.visibility = View.GONE
        }else{
            //判断是不是有图片需要显示
            if (TextUtils.isEmpty(userBean.greetImgUrl)){
                userVer.visibility = View.GONE
            }else{
                // When a greeting image exists, it is shown in the same badge view at 400 by 400.
                userVer.visibility = View.VISIBLE
                GlideImageLoader.load(context, StringUtils.getAliImageUrl(userBean.greetImgUrl, "?x-oss-process=image/resize,w_400,h_400/bright,15/format,webp"), userVer)
            }
        }
    }

    /**
     * Sets the selected state of the like view from like == "1", for type 0 rows only.
     */
    private fun refreshPart(holder: BaseViewHolder, userBean: RecommendMaleBean.UserListBean) {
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
     * BigDecimal(Double) keeps the exact binary value before HALF_UP rounding, so 2.345, stored
     * just below that, gives 2.34 at two places. NaN or infinity throws NumberFormatException.
     */
    fun splitCount(balance: Double, longNum: Int): Double {
        return BigDecimal(balance).setScale(longNum, BigDecimal.ROUND_HALF_UP).toDouble()
    }
}
