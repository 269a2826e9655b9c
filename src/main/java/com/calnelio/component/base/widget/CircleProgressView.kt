/*
 * Draws a circular progress indicator: a disc in the ring color, a smaller disc in the fill color
 * inset by strokeWidth, then a stroked arc starting at the top.
 */
package com.calnelio.component.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class CircleProgressView : View {

    var attrs: AttributeSet? = null
        private set

    /**
     * 画笔实例
     */
    private var circlePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

    private var arcPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }

    private var arcRect: RectF = RectF()

    /**
     * 外圆半径
     */
    private var radius: Float = 0F

    /**
     * 圆环宽度
     */
    private var strokeWidth: Float = 0F

    /**
     * 扇形角度
     */
    private var sweepAngle: Float = 0F

    /**
     * 默认色
     */
    private var fillColor: Int = 0

    /**
     * 圆环颜色
     */
    private var ringColor: Int = 0

    /**
     * 进度动画时长
     */
    var animDuration: Int = 0

    constructor(context: Context) : super(context)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        circlePaint.color = ringColor
        // Dividing the Int width by a Float keeps the fraction, so a 101-pixel-wide view is
        // centered at 50.5, not 50.
        canvas.drawCircle(width / 2.toFloat(), height / 2.toFloat(), radius, circlePaint)
        circlePaint.color = fillColor
        canvas.drawCircle(width / 2.toFloat(), height / 2.toFloat(), radius - strokeWidth, circlePaint)
        // -90 degrees is twelve o'clock, so a sweepAngle of 90 draws the arc clockwise to three
        // o'clock.
        canvas.drawArc(arcRect, -90f, sweepAngle, false, arcPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The radius fits the shorter side, so a 200x100 view gives 50, and arcRect spans the
        // whole view inset by half of strokeWidth on every edge.
        radius = Math.min(w, h) / 2f
        arcRect.set(
            0f + strokeWidth / 2, 0f + strokeWidth / 2,
            width - strokeWidth / 2, height - strokeWidth / 2
        )
    }
}
