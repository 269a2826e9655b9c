package com.calnelio.play.common.popup

import android.app.Activity
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.calnelio.play.R
import com.calnelio.play.common.glide.GlideImageLoader
import com.calnelio.play.common.utils.SpanUtils
import com.calnelio.play.common.utils.StringUtils
import com.calnelio.play.provider.VideoBlindBoxPop
import com.lxj.xpopup.core.PositionPopupView

/**
 * Floating banner at the top of the screen telling that a user opened a video blind box and what it held
 * (server notification type 37). It lets taps through, closes on a tap on it and by itself after 5 s.
 */
class PopVideoBoxFloating(activity: Activity, private var data: VideoBlindBoxPop.VideoBlindBoxData?) :
    PositionPopupView(activity) {
    private var showState: ((Boolean) -> Unit)? = null

    init {
        popupInfo.hasShadowBg = false
        popupInfo.isClickThrough = true
        popupInfo.isCenterHorizontal = true
        popupInfo.offsetY = 100
        popupInfo.isDestroyOnDismiss = true
    }

    fun setVideoBlindBox(data: VideoBlindBoxPop.VideoBlindBoxData?): PopVideoBoxFloating {
        this.data = data
        return this
    }

    /** Told true when the banner shows and false when it goes. */
    fun doShowState(block: (Boolean) -> Unit): PopVideoBoxFloating {
        showState = block
        return this
    }

    override fun getImplLayoutId() = R.layout.pop_video_box_floating

    override fun onCreate() {
        super.onCreate()
        val box = data ?: return
        GlideImageLoader.loadAdapterCircle(context, StringUtils.getAliImageUrl(box.headImg,
            "?x-oss-process=image/resize,w_200,h_200/bright,15/format,webp"), findViewById<ImageView>(R.id.iv_user_icon))
        SpanUtils.with(findViewById<TextView>(R.id.tv_content))
            .append(box.nameStart)
            .append(box.nickname).setForegroundColor(Color.parseColor("#FEE834"))
            .append(box.activityName)
            .append(box.awardName + "x" + box.count).setForegroundColor(Color.parseColor("#FEE834"))
            .create()
        popupImplView.setOnClickListener { dismiss() }
    }

    override fun onShow() {
        showState?.invoke(true)
        postDelayed({ dismiss() }, 5000L)
    }

    override fun onDismiss() {
        showState?.invoke(false)
    }
}
