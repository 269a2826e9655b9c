/*
 * Overlays a mask that covers its whole area except for rounded holes at each rectangle in areas,
 * and removes itself from parentView on touch. onDraw paints the mask color in an offscreen layer,
 * then erases each area with DST_OUT before restoring the layer. onTouch chooses between removing
 * on the first press and removing only on a tap whose pointer stays within tapSlop; both invoke
 * onRemove before removal.
 */
package com.calnelio.component.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import kotlin.math.abs

/**
 * 蒙版引导
 */
class GuideView protected constructor(context: Context) : FrameLayout(context), View.OnTouchListener {

    private var dismissOnTouch: Boolean = false

    private var downX = 0f

    private var downY = 0f

    private var tapSlop = 0

    /**
     * 镂空圆角
     */
    private var cornerRadius = 0f

    /**
     * 蒙版颜色
     */
    private var maskColor = 0

    /**
     * DST_OUT keeps destination pixels only where the source is transparent, so opaque white
     * shapes cut holes in the mask.
     */
    private var xfermode: PorterDuffXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

    /**
     * 定义画笔的信息
     */
    private var maskPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var parentView: ViewGroup? = null

    private var areas: HashMap<String, RectF> = HashMap()

    var onShow: (()->Unit)? = null

    var onRemove: (()->Unit)? = null

    companion object {

    }

    private fun handleDownDismiss(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                onRemove?.invoke()
                parentView?.removeView(this)
            }
            else -> {

            }
        }
        // Returning false does not consume the press.
        return false
    }

    private fun handleTapDismiss(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                // Movement of up to tapSlop pixels on both axes counts as a tap; with tapSlop 8, a
                // 5-pixel drift dismisses and a 12-pixel drag does not.
                if (abs(downX - event.rawX) <= tapSlop && abs(downY - event.rawY) <= tapSlop) {
                    // 用户没有滑动
                    onRemove?.invoke()
                    parentView?.removeView(this)
                }
            }
            else -> {

            }
        }
        // 消费touch事件
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 1.  新建图层
        // 只有添加镂空位置才能有效果
        val layerId = canvas.saveLayer(null, null)
        // 2.  绘制背景
        maskPaint.color = maskColor
        // The xfermode is cleared first because the same paint still carries DST_OUT from the
        // previous draw.
        maskPaint.xfermode = null
        canvas.drawRect(0f, 0f, this.width.toFloat(), this.height.toFloat(), maskPaint)
        maskPaint.color = Color.WHITE
        // 设置模式
        maskPaint.xfermode = xfermode
        areas.forEach {
            canvas.drawRoundRect(it.value.left, it.value.top, it.value.right, it.value.bottom, cornerRadius, cornerRadius, maskPaint)
        }

        // 3.  恢复图层
        canvas.restoreToCount(layerId)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return if (dismissOnTouch) {
            handleDownDismiss(v, event)
        } else {
            handleTapDismiss(v, event)
        }
    }
}
