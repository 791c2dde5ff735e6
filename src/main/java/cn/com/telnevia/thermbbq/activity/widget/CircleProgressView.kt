/*
 * Draws a ring-style gauge: a fixed 270° background arc, a progress arc whose sweep follows a
 * value out of 100, and an optional short target marker. The constructor reads the paints, the
 * optional gradient colours and the starting progress from XML attributes. onMeasure builds the
 * square bounds and the gradient shader, and onDraw depends on those bounds, so drawing needs a
 * measure pass first. The setters change the progress, paints or colours and trigger a redraw.
 * Width changes also trigger a new layout so the bounds are recomputed.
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
import cn.com.telnevia.thermbbq.utils.LogUtil

class CircleProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {
    /**
     * Square bounds shared by all three arcs; it stays null until onMeasure runs, and onDraw
     * dereferences it with !!.
     */
    private var mRectF: RectF? = null
    private val mBackPaint: Paint
    private val mProgPaint: Paint
    private val mTargetPaint: Paint
    /**
     * Gradient colours for the progress arc; while it holds two or more entries, every onMeasure
     * rebuilds the shader from it.
     */
    private var mColorArray: IntArray?
    var hasTarget = false

    /**
     * Read as a share of 100 when turned into a sweep angle; nothing here clamps it.
     */
    private var mProgress: Int

    init {
        // The array must be recycled once the paints are built.
        val a = context.obtainStyledAttributes(attrs, R.styleable.circleProgressView)
        mBackPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            strokeWidth = a.getDimension(R.styleable.circleProgressView_backWidth, 5f)
            color = a.getColor(R.styleable.circleProgressView_backColor, Color.LTGRAY)
        }
        mProgPaint = Paint().apply {
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            isDither = true
            strokeWidth = a.getDimension(R.styleable.circleProgressView_progWidth, 10f)
            color = a.getColor(R.styleable.circleProgressView_progColor, Color.BLUE)
        }
        mTargetPaint = Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            isDither = true
            // The marker stroke is 90% of the progress stroke, e.g. a progress width of 10 gives
            // 9.
            strokeWidth = a.getDimension(R.styleable.circleProgressView_progWidth, 10f) * 0.9f
            color = ContextCompat.getColor(context, R.color.target_red)
        }
        // -1 marks an attribute as absent; the gradient is kept only when both ends are given.
        val startColor = a.getColor(R.styleable.circleProgressView_progStartColor, -1)
        val endColor = a.getColor(R.styleable.circleProgressView_progEndColor, -1)
        mColorArray = if (startColor != -1 && endColor != -1) {
            intArrayOf(startColor, endColor)
        } else {
            null
        }
        mProgress = a.getInteger(R.styleable.circleProgressView_progress, 0)
        a.recycle()
    }

    fun getProgress(): Int = mProgress

    fun setProgColor(color: Int) {
        mProgPaint.color = color
        LogUtil.printLongMessage("setProgColor", "color:$color, mProgPaint.color:${mProgPaint.color}")
        // A shader takes precedence over the paint colour, so it is cleared for the solid colour
        // to show, with the gradient colours that onMeasure would build it from again.
        mProgPaint.shader = null
        mColorArray = null
        invalidate()
    }

    fun setProgress(progress: Int) {
        mProgress = progress
        invalidate()
    }

    fun setProgColor(@ColorRes startRes: Int, @ColorRes endRes: Int) {
        // The gradient uses the current measuredWidth; later measures rebuild it from mColorArray.
        mColorArray = intArrayOf(ContextCompat.getColor(context, startRes), ContextCompat.getColor(context, endRes))
        mProgPaint.shader =
            LinearGradient(0f, measuredWidth.toFloat() / 2f, measuredWidth.toFloat(), measuredWidth.toFloat() / 2f,
                mColorArray!!, null, Shader.TileMode.CLAMP)
        invalidate()
    }

    /**
     * A duration of zero or less skips animation and sets the value at once.
     */
    fun setProgress(progress: Int, duration: Long) {
        if (duration <= 0) {
            setProgress(progress)
        } else {
            // Animates from the current value, and OvershootInterpolator briefly carries mProgress
            // past the target before settling. For example, animating from 40 to 80 can go a
            // little above 80 first.
            val valueAnimator = ValueAnimator.ofInt(mProgress, progress)
            valueAnimator.addUpdateListener { animator ->
                mProgress = animator.animatedValue as Int
                invalidate()
            }
            valueAnimator.interpolator = OvershootInterpolator()
            valueAnimator.duration = duration
            valueAnimator.start()
        }
    }

    /**
     * Each entry is a colour resource id resolved through the context; a null or one-element array
     * leaves everything unchanged.
     */
    fun setProgColor(@ColorRes colors: IntArray?) {
        if (colors != null && colors.size >= 2) {
            mColorArray = IntArray(colors.size)
            for (i in colors.indices) {
                mColorArray!![i] = ContextCompat.getColor(context, colors[i])
            }
            mProgPaint.shader =
                LinearGradient(0f, measuredWidth.toFloat() / 2f, measuredWidth.toFloat(), measuredWidth.toFloat() / 2f,
                    mColorArray!!, null, Shader.TileMode.CLAMP)
            invalidate()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The solid colour is chosen again on every draw from the progress. For example, 90 gives
        // progress_red and 89 gives green. Any colour set earlier with setProgColor(Int) is
        // replaced here.
        val color = if (getProgress() >= 90) R.color.progress_red else R.color.green
        val inputColor = ContextCompat.getColor(context, color)
        if (mProgPaint.color != inputColor) {
            mProgPaint.color = inputColor
        }
        // Angles run clockwise from the 3 o'clock position. -225 starts the arc at the lower left,
        // and the 270° sweep ends at the lower right, which leaves a 90° gap at the bottom.
        canvas.drawArc(mRectF!!, -225f, 270f, false, mBackPaint)
        // Sweep scales linearly with progress, e.g. 50 gives 50 * 270 / 100 = 135 degrees.
        canvas.drawArc(mRectF!!, -225f, mProgress * 270 / 100f, false, mProgPaint)
        if (hasTarget) {
            // Fixed marker covering 16° to 20°, just below the 3 o'clock position.
            canvas.drawArc(mRectF!!, 16f, 4f, false, mTargetPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val finalWidth = measuredWidth - paddingLeft - paddingRight
        val finalHeight = measuredHeight - paddingTop - paddingBottom
        // The side is the smaller inner dimension minus the wider stroke, since a stroke is
        // centred on the rect edge. For example, 200x160 with no padding and strokes of 5 and 10
        // gives a side of 150, and the rect then sits at (25, 5, 175, 155).
        val side: Int = if (finalWidth > finalHeight) (finalHeight - (if (mBackPaint.strokeWidth > mProgPaint.strokeWidth) {
            mBackPaint.strokeWidth
        } else {
            mProgPaint.strokeWidth
        })).toInt() else (finalWidth - if (mBackPaint.strokeWidth > mProgPaint.strokeWidth) {
            mBackPaint.strokeWidth
        } else {
            mProgPaint.strokeWidth
        }).toInt()
        val startPadding = paddingLeft + (finalWidth - side) / 2
        val topPadding = paddingTop + (finalHeight - side) / 2
        mRectF = RectF(startPadding.toFloat(),
            topPadding.toFloat(),
            (startPadding + side).toFloat(),
            (topPadding + side).toFloat())
        // Horizontal gradient running from the left edge to the right edge at mid-height, spanning
        // the full measured width.
        if (mColorArray != null && mColorArray!!.size > 1) {
            mProgPaint.shader =
                LinearGradient(0f, measuredWidth.toFloat() / 2f, measuredWidth.toFloat(), measuredWidth.toFloat() / 2f,
                    mColorArray!!, null, Shader.TileMode.CLAMP)
        }
    }

    fun setBackColor(@ColorRes color: Int) {
        mBackPaint.color = ContextCompat.getColor(context, color)
        invalidate()
    }

    fun setBackWidth(width: Int) {
        mBackPaint.strokeWidth = width.toFloat()
        // requestLayout makes onMeasure run again so the bounds allow for the new stroke width.
        requestLayout()
        invalidate()
    }

    fun setProgWidth(width: Int) {
        mProgPaint.strokeWidth = width.toFloat()
        requestLayout()
        invalidate()
    }
}
