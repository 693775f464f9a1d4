package com.dalritro.pipi.wallpaper.launcher.elment

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import unnamed.StringDecoder

class LaunchProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    interface OnCompleteListener {
        fun onComplete()
    }

    private var barWidth = ConvertUtils.dp2px(218f) // 总宽度
    private var barHeight = ConvertUtils.dp2px(10f) // 总高度
    private var progressWidth = 0f // 当前进度的宽度
    private val trackPaint = Paint()
    private val progressPaint = Paint()
    init {
        trackPaint.color = runCatching { Color.parseColor(StringDecoder.decode("")) }.getOrDefault(Color.LTGRAY)
        progressPaint.color = runCatching { Color.parseColor(StringDecoder.decode("")) }.getOrDefault(Color.rgb(40, 212, 207))
    }
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 底层轨迹
        canvas?.drawCircle(barHeight / 2f, barHeight / 2f, barHeight / 2f, trackPaint)
        canvas?.drawRect(barHeight / 2f, 0f, barWidth.toFloat() - barHeight / 2, barHeight.toFloat(), trackPaint)
        canvas?.drawCircle(barWidth.toFloat() - barHeight / 2f, barHeight / 2f, barHeight / 2f, trackPaint)

        // 当前进度轨迹
        canvas?.drawCircle(barHeight / 2f, barHeight / 2f, barHeight / 2f, progressPaint)
        canvas?.drawRect(barHeight / 2f, 0f, barHeight / 2f + progressWidth, barHeight.toFloat(), progressPaint)
        canvas?.drawCircle(barHeight / 2f + progressWidth, barHeight / 2f, barHeight / 2f, progressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        barWidth = MeasureSpec.getSize(widthMeasureSpec)
        barHeight = MeasureSpec.getSize(heightMeasureSpec)

        setMeasuredDimension(barWidth, barHeight)
    }

    fun setCurProgress(progress: Float) {
        progressWidth = ((barWidth - barHeight) * (progress / 100f))
        invalidate()
    }

    fun startAnimation(listener: OnCompleteListener? = null) {
        val animator = ValueAnimator.ofFloat(0f,95f)
        animator.addUpdateListener {
            val animatedValue = it.animatedValue as Float
            setCurProgress(animatedValue)
            if (animatedValue == 95f) {
                listener?.onComplete()
            }
        }
        animator.duration = 1500
        animator.start()
    }
}
