package com.calnelio.play.pop

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.calnelio.play.R
import com.lxj.xpopup.core.BottomPopupView

/**
 * The share sheet of the web pages: tells its listener 0 (WeChat friend), 1 (moments) or 2 (copy
 * the link), then closes.
 */
class PopShare(context: Activity) : BottomPopupView(context) {
    private var onShareTypeListener: OnShareTypeListener? = null

    fun addOnShareTypeListener(listener: OnShareTypeListener?): PopShare {
        onShareTypeListener = listener
        return this
    }

    override fun getImplLayoutId() = R.layout.pop_share

    override fun onCreate() {
        super.onCreate()
        val row = LinearLayout(context)
        arrayOf("微信好友", "朋友圈", "复制链接").forEachIndexed { type, name ->
            row.addView(TextView(context).apply {
                text = name
                gravity = Gravity.CENTER
                setPadding(0, 48, 0, 48)
                setOnClickListener {
                    onShareTypeListener?.onShareType(type)
                    dismiss()
                }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        (popupImplView as ViewGroup).addView(row, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    fun interface OnShareTypeListener {
        fun onShareType(type: Int)
    }
}
