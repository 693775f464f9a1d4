package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import unnamed.StringDecoder
import kotlin.math.floor
import kotlin.math.min

/**
 * 可拖动的进度条
 */
class DragProgressBar @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {
    private val strokeWidth: Float = ConvertUtils.dp2px(4f).toFloat() //进度条画笔宽度
    private val thumbSize: Float = ConvertUtils.dp2px(16f).toFloat() //滑动块大小

    //颜色相关默认值
    private val trackColor: Int = Color.parseColor(StringDecoder.decode(""))
    private val progressColor: Int = Color.parseColor(StringDecoder.decode(""))
    private val thumbColor: Int = Color.parseColor(StringDecoder.decode(""))
    private val innerThumbColor: Int = Color.WHITE //内部圆颜色
    private var progress = 0.5f //初始显示中间位置

    private var progressCallback: ProgressCallback? = null
    private val textSize = 30f
    private val textColor: Int = Color.WHITE
    private val edgePadding = 10f
    private val labelSpacing = 20f
    private val labelOffsetY = 10f
    private var progressPaint: Paint? = null
    private var thumbPaint: Paint? = null
    private var innerThumbPaint: Paint? = null
    private var textPaint: Paint? = null
    private var fontMetrics: Paint.FontMetricsInt? = null


    private var trackPath: Path? = null
    private var progressPath: Path? = null
    private var pathMeasure: PathMeasure? = null
    private var thumbRect: RectF? = null
    private var touchStartX = 0f
    private var dragging = false
    private val label: String = StringDecoder.decode("")

    interface ProgressCallback {
        fun onProgressChanged(progress: Int) //这个地方在接口中定义了抽象方法
    }

    init {
        initPaints()
    }

    private fun initPaints() {
        setLayerType(LAYER_TYPE_SOFTWARE, null) //关闭硬件加速

        // 主画笔
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.STROKE
            strokeJoin = Paint.Join.ROUND
            strokeWidth = this@DragProgressBar.strokeWidth
        }

        // 滑块画笔
        thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = thumbColor

        }
        // 滑块内圆画笔
        innerThumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = innerThumbColor
        }

        textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            strokeWidth = 1f
            style = Paint.Style.FILL
            color = textColor
            textSize = this@DragProgressBar.textSize
            textAlign = Paint.Align.CENTER
        }
        fontMetrics = textPaint!!.getFontMetricsInt()

        // 轨道路径
        trackPath = Path()
        progressPath = Path()
        pathMeasure = PathMeasure()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // 请求父布局不要拦截触摸事件
        parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(event)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        trackPath!!.reset()
        trackPath!!.moveTo(thumbSize / 2f, h / 2f)
        trackPath!!.lineTo(w - thumbSize / 2f, h / 2f)
        pathMeasure!!.setPath(trackPath, false)
        invalidate()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                if (thumbRect != null && thumbRect!!.contains(event.x, event.y)) {
                    touchStartX = event.x
                    dragging = true
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (dragging) {
                    val currentX = event.x
                    val deltaX = currentX - touchStartX
                    var newProgressLength = pathMeasure!!.length * progress + deltaX
                    if (newProgressLength < 0) {
                        newProgressLength = 0f
                    } else if (newProgressLength > pathMeasure!!.length) {
                        newProgressLength = pathMeasure!!.length
                    }
                    progress = newProgressLength / pathMeasure!!.length
                    invalidate()
                    touchStartX = currentX
                }
            }
            MotionEvent.ACTION_UP -> {
                dragging = false
            }
        }
        return dragging
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawProgressTrack(canvas)
        drawThumb(canvas)
        notifyProgress(canvas)
    }

    private fun drawProgressTrack(canvas: Canvas) {
        // 重置进度路径
        progressPath!!.reset()
        // 绘制背景轨道
        progressPaint!!.color = trackColor
        canvas.drawPath(trackPath!!, progressPaint!!)
        // 提取进度路径
        pathMeasure!!.getSegment(0f, pathMeasure!!.length * progress, progressPath, true)
        progressPaint!!.color = progressColor
        canvas.drawPath(progressPath!!, progressPaint!!)
    }

    private fun drawThumb(canvas: Canvas) {
        val thumbCenterX = pathMeasure!!.length * progress + thumbSize / 2
        val thumbCenterY = height / 2f
        thumbRect = RectF(
            thumbCenterX - thumbSize / 2,
            thumbCenterY - thumbSize / 2,
            thumbCenterX + thumbSize / 2,
            thumbCenterY + thumbSize / 2
        )
        canvas.drawCircle(
            thumbRect!!.centerX(),
            thumbRect!!.centerY(),
            thumbSize / 2,
            thumbPaint!!
        )
        canvas.drawCircle(
            thumbRect!!.centerX(),
            thumbRect!!.centerY(),
            thumbSize / 2 - ConvertUtils.dp2px(4f),
            innerThumbPaint!!
        )
    }


    private fun notifyProgress(canvas: Canvas) {
// 计算当前进度百分比
        val progressInt = (floor((100 * progress).toDouble()))
        // 调用回调
        progressCallback?.onProgressChanged(progressInt.toInt())
    }


    private fun measureWidth(widthMeasureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(widthMeasureSpec)
        val specSize = MeasureSpec.getSize(widthMeasureSpec)
        val size =
            if (specMode == MeasureSpec.EXACTLY) specSize else min(specSize, 200)
        return size
    }

    private fun measureHeight(heightMeasureSpec: Int): Int {
        val specMode = MeasureSpec.getMode(heightMeasureSpec)
        val specSize = MeasureSpec.getSize(heightMeasureSpec)
        val size = if (specMode == MeasureSpec.EXACTLY) specSize else
            thumbSize.toInt()
        return size
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 调整视图尺寸
        setMeasuredDimension(
            measureWidth(widthMeasureSpec),
            measureHeight(heightMeasureSpec)
        )
    }

    fun getProgress(): Float {
        return progress
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    fun setProgressCallBack(callback: ProgressCallback) {
        this.progressCallback = callback
    }
}
