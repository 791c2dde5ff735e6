/*
 * Draws a gauge as three arcs: a 270-degree background track, a fixed half-circle progress arc
 * across the top, and a short marker whose angle follows a progress value meant as 0 to 100.
 * Stroke widths and colours come from styled attributes in init and can be changed later by the
 * setters. onMeasure fits a square rect into the padded content area and rebuilds the gradient
 * shader from mColorArray, and onDraw relies on that rect. setProgress either sets the value
 * directly or animates to it with an overshoot.
 */
package cn.com.telnevia.thermbbq.activity.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.OvershootInterpolator

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import cn.com.telnevia.thermbbq.R

class AmCircleProgressView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyle: Int = 0
) : View(context, attrs, defStyle) {
    /**
     * Stroke paints for the track, the progress arc and the marker. Each is set up in init with
     * STROKE style and antialiasing.
     */
    private val mBackPaint: Paint
    private val mProgPaint: Paint
    private val mTargetPaint: Paint
    /**
     * Bounds for all three arcs, set in onMeasure and read with !! in onDraw.
     */
    private var mRectF: RectF? = null
    /**
     * Gradient colours for mProgPaint. When it holds two or more, onMeasure builds a shader from
     * them, and null means a solid colour.
     */
    private var mColorArray: IntArray? = null
    /**
     * Progress in the units onDraw treats as percent, where 0 to 100 spans the full track.
     */
    private var mProgress: Int

    fun setProgColor(@ColorRes colorRes: Int) {
        mProgPaint.color = ContextCompat.getColor(context, colorRes)
        // A shader overrides the paint colour, so it is cleared for the solid colour to show, with
        // the gradient colours that onMeasure would build it from again.
        mProgPaint.setShader(null)
        mColorArray = null
        invalidate()
    }

    fun setProgColor(@ColorRes startColorRes: Int, @ColorRes endColorRes: Int) {
        mColorArray = IntArray(2)
        mColorArray!![0] = ContextCompat.getColor(context, startColorRes)
        mColorArray!![1] = ContextCompat.getColor(context, endColorRes)
        // The gradient runs from (0, w/2) to (w, w/2), using the current measured size. onMeasure
        // rebuilds it whenever mColorArray holds two or more colours.
        mProgPaint.shader = LinearGradient(
            0.0f,
            measuredWidth.toFloat() / 2,
            measuredWidth.toFloat(), measuredWidth / 2f, mColorArray!!, null, Shader.TileMode.CLAMP
        )
        invalidate()
    }

    fun setProgColor(@ColorRes colorResIds: IntArray?) {
        // Fewer than two resources leave the current colour or gradient unchanged, since a
        // LinearGradient needs at least two colours. With a null positions array, the colours are
        // spaced evenly.
        if (colorResIds == null || colorResIds.size < 2) {
            return
        }
        mColorArray = IntArray(colorResIds.size)
        for (i in colorResIds.indices) {
            mColorArray!![i] = ContextCompat.getColor(context, colorResIds[i])
        }
        mProgPaint.shader = LinearGradient(
            0.0f,
            measuredWidth.toFloat() / 2,
            measuredWidth.toFloat(), measuredWidth / 2f, mColorArray!!, null, Shader.TileMode.CLAMP
        )
        invalidate()
    }

    fun setProgress(progress: Int) {
        mProgress = progress
        invalidate()
    }

    fun setProgress(progress: Int, duration: Long) {
        if (duration <= 0) {
            setProgress(progress)
        } else {
            // Starts from the current value, so a call made during another animation begins
            // wherever that one has reached.
            val valueAnimator = ValueAnimator.ofInt(mProgress, progress)
            valueAnimator.addUpdateListener { animation ->
                mProgress = animation.animatedValue as Int
                invalidate()
            }
            // OvershootInterpolator carries the value past the target before settling, so
            // mProgress briefly exceeds it, for example going above 100 when animating to 100.
            valueAnimator.interpolator = OvershootInterpolator()
            valueAnimator.duration = duration
            valueAnimator.start()
        }
    }

    val progress: Int
        get() = mProgress

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        //进度条
        canvas.drawArc(mRectF!!,-225f,270f,false, mBackPaint)
        // The progress arc always covers the top half from -180 to 0, whatever the progress.
        canvas.drawArc(mRectF!!,-180f,180f, false, mProgPaint)
        // Integer division, then the marker starts 2 degrees before the progress point so its
        // 4-degree sweep is centred on it. For example, progress 50 gives 270*50/100 = 135 and
        // angle -92, covering -92 to -88 around -90, the top.
        val currentAngle = -227f+ (270 * progress / 100).toFloat();
        canvas.drawArc(mRectF!!,currentAngle,4f,false, mTargetPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var width = measuredWidth - paddingLeft - paddingRight
        var height = measuredHeight - paddingTop - paddingBottom
        width = if (width > height) height else width
        // This is the square's side: the smaller content dimension minus
        // the wider stroke, so the half of the stroke drawn outside the rect stays in view. For
        // example, with 200×300 content and strokes of 5 and 10, the side is 190 and the rect is
        // inset by 5 and 55.
        val side = (width - if (mBackPaint.strokeWidth > mProgPaint.strokeWidth) mBackPaint.strokeWidth else mProgPaint.strokeWidth).toInt()
        val left = paddingLeft + (measuredWidth - paddingLeft - paddingRight - side) / 2
        val top = paddingTop + (measuredHeight - paddingTop - paddingBottom - side) / 2
        mRectF = RectF(
            left.toFloat(),
            top.toFloat(),
            (left + side).toFloat(),
            (top + side).toFloat()
        )
        // Rebuilt here because the gradient endpoints depend on measuredWidth, which setProgColor
        // may have read as 0 before the first layout.
        if (mColorArray != null && mColorArray!!.size > 1) {
            mProgPaint.shader = LinearGradient(
                0.0f,
                measuredWidth.toFloat() / 2,
                measuredWidth.toFloat(), measuredWidth / 2f, mColorArray!!, null, Shader.TileMode.CLAMP
            )
        }
    }

    fun setBackColor(@ColorRes colorRes: Int) {
        mBackPaint.color = ContextCompat.getColor(context, colorRes)
        invalidate()
    }

    fun setBackWidth(width: Int) {
        mBackPaint.strokeWidth = width.toFloat()
        // Stroke width feeds the rect size in onMeasure, so a new layout pass is needed, not just
        // a redraw.
        requestLayout()
        invalidate()
    }

    fun setProgWidth(width: Int) {
        mProgPaint.strokeWidth = width.toFloat()
        requestLayout()
        invalidate()
    }

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AmCircleProgressView)
        mBackPaint = Paint()
        mBackPaint.style = Paint.Style.STROKE
        mBackPaint.isAntiAlias = true
        mBackPaint.isDither = true
        mBackPaint.strokeWidth = typedArray.getDimension(R.styleable.AmCircleProgressView_backWidth, 5f)
        mBackPaint.color = typedArray.getColor(R.styleable.AmCircleProgressView_backColor, Color.LTGRAY)

        mProgPaint = Paint()
        mProgPaint.style = Paint.Style.STROKE
        mProgPaint.isAntiAlias = true
        mProgPaint.isDither = true
        mProgPaint.strokeWidth = typedArray.getDimension(R.styleable.AmCircleProgressView_progWidth, 10f)
        mProgPaint.color = typedArray.getColor(R.styleable.AmCircleProgressView_progColor, Color.BLUE)

        /*圆环端点设置*/
        mTargetPaint = Paint()
        mTargetPaint.style = Paint.Style.STROKE
        mTargetPaint.isAntiAlias = true
        mTargetPaint.isDither = true
        // The marker is 1.2 times the progWidth attribute read here, and setProgWidth does not
        // change it later.
        mTargetPaint.strokeWidth = typedArray.getDimension(R.styleable.AmCircleProgressView_progWidth, 10f)*1.2f
        mTargetPaint.color = ContextCompat.getColor(context,R.color.cur_green )

        // -1 is opaque white in ARGB and serves as "unset", so an explicit white start or end
        // colour also disables the gradient.
        val colorStart = typedArray.getColor(R.styleable.AmCircleProgressView_progStartColor, -1)
        val colorEnd = typedArray.getColor(R.styleable.AmCircleProgressView_progEndColor, -1)
        mColorArray = if (colorStart == -1 || colorEnd == -1) {
            null
        } else {
            intArrayOf(colorStart, colorEnd)
        }
        // Initial progress comes from the attribute, 0 if absent, and the styled array must be
        // recycled after the last read.
        mProgress = typedArray.getInteger(R.styleable.AmCircleProgressView_progress, 0)
        typedArray.recycle()
    }
}
