/*
 * Draws a vertical two-thumb temperature slider: a 61-tick scale labelled downward from maxTemp in
 * °C or °F, a red high-alarm thumb near the top and a blue low-alarm thumb below it. onMeasure
 * turns the view height into the thumb travel mDistance and places both thumbs from
 * defaultScreenLow and defaultScreenHigh. onTouchEvent moves the y offsets mOffsetLow and
 * mOffsetHigh, then calls refresh. onDraw turns the offsets back into temperatures and passes them
 * to the listener unless isEdit is set. Offsets only mean something after onMeasure has run, since
 * mDistance is 0 before it.
 */
package cn.com.telnevia.thermbbq.activity.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.utils.TempConverter
import java.math.BigDecimal

/**
 * Y grows downward, so the upper thumb (mOffsetLow, mThumbLow) shows the higher temperature and
 * the lower thumb (mOffsetHigh, mThumbHigh) shows the lower one.
 */
class SeekBarPressure : View {

    private val TAG = "SeekBarPressure"

    /**
     * Hit-test results from getAreaFlag. mFlag keeps the ACTION_DOWN result for the whole gesture,
     * and only the two ON flags let ACTION_MOVE drag a thumb.
     */
    private val CLICK_ON_LOW = 1//点击位于游标1上
    private val CLICK_ON_HIGH = 2//点击位于游标2上

    private val CLICK_IN_LOW_AREA = 3
    private val CLICK_IN_HIGH_AREA = 4

    private val CLICK_OUT_AREA = 5

    /**
     * Result for a touch in the thumb column and within the bar height that matches no box or
     * area. It is also mFlag's starting value, and the touch code changes no offset for it.
     */
    private var CLICK_INVAILD = 0
    private var mFlag = CLICK_INVAILD
    private val lastFlag = CLICK_INVAILD

    /**
     * The empty state set draws the thumbs unpressed. STATE_PRESSED is applied on ACTION_DOWN and
     * cleared on ACTION_UP or ACTION_CANCEL.
     */
    private val STATE_NORMAL = intArrayOf()
    private val STATE_PRESSED = intArrayOf(android.R.attr.state_pressed, android.R.attr.state_window_focused)

    private var mThumbLow: Drawable? = null //游标1
    private var mThumbHigh: Drawable? = null //游标2

    /**
     * Thumb centre y positions in px. The touch handlers keep mOffsetLow <= mOffsetHigh, so the
     * upper thumb's temperature is not below the lower one's.
     */
    private var mOffsetLow: Double = 0.0 //初始游标1的位置
    private var mOffsetHigh: Double = 0.0//初始游标2的位置
    /**
     * Set by setProgressLow/High so onDraw does not echo programmatic values to the listener. It
     * is cleared on the next ACTION_DOWN, and only when a listener is set.
     */
    private var isEdit: Boolean = false
    /**
     * Measured in degrees below maxTemp. For example, 100 means 300 - 100 = 200 degrees. onMeasure
     * converts these to px offsets.
     */
    private var defaultScreenLow = 0.0  //初始游标1的位置
    private var defaultScreenHigh = 100.0  //初始游标2的位置

    /**
     * onMeasure overwrites this with the measured view height, and the touch clamps use it as the
     * bottom edge.
     */
    private var mScollBarHeight: Int = 0//滚动条的高度
    private var mScollBarWidth: Int = 0//滚动条的宽度
    /**
     * Travel of a thumb centre in px: the view height minus one thumb height. Centres run from
     * mThumbHeight / 2 to mDistance + mThumbHeight / 2.
     */
    private var mDistance: Int = 0
    private var mThumbHeight: Int = 0//游标的高度
    private var mThumbWidth: Int = 0//游标的宽度

    private var mBarChangeListener: OnSeekBarChangeListener? = null//滑动条改变时候的回调接口

    private var notScrollBarBg: Drawable? = null//滚动条的背景
    private var hasScrollBarBg: Drawable? = null//滚动条滑动的背景

    /**
     * The span maxTemp - lowTemp = 300 is mapped onto mDistance. It matches the scale, whose 60
     * tick gaps are labelled 5 degrees each.
     */
    private var maxTemp = 300
    private var lowTemp = 0

    private val jiangeP = 60 //间隔个数
    /**
     * Set to mDistance / 60 in onMeasure. For example, mDistance 600 gives 10 px per tick.
     */
    var jiange: Float = 0f //间隔px
    private var mThumbLeft = 0

    constructor(context: Context?) : super(context) {
        initData()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initData()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initData()
    }


    /**
     * The thumb size is read from mThumbLow only and used for both thumbs. The drawable's bar
     * height is provisional, because onMeasure replaces it.
     */
    private fun initData() {
        notScrollBarBg = ContextCompat.getDrawable(context, R.drawable.seekbarpressure_bg_normal)
        hasScrollBarBg = ContextCompat.getDrawable(context, R.drawable.seekbarpressure_bg_normal)

        mThumbLow = ContextCompat.getDrawable(context, R.mipmap.progress_bar_high)
        mThumbHigh = ContextCompat.getDrawable(context, R.mipmap.progress_bar_low)

        mThumbLow?.state = STATE_NORMAL
        mThumbHigh?.state = STATE_NORMAL

        mScollBarWidth = notScrollBarBg!!.intrinsicWidth
        mScollBarHeight = notScrollBarBg!!.intrinsicHeight

        mThumbWidth = mThumbLow!!.intrinsicWidth
        mThumbHeight = mThumbLow!!.intrinsicHeight
    }

    /**
     * Only EXACTLY uses the parent's size. wrap_content and unspecified specs fall back to 100 px.
     */
    private fun measureHeight(measureSpec: Int): Int {
        var wrapHeight = 100
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        when (specMode) {
            MeasureSpec.EXACTLY -> wrapHeight = specSize
        }
        return wrapHeight
    }

    /**
     * Takes the spec size whatever the mode.
     */
    private fun measureWidth(measureSpec: Int): Int {
        return MeasureSpec.getSize(measureSpec)
    }

    private fun refresh() {
        invalidate()
    }

    /**
     * Rounds half up to two decimals, e.g. 123.456 gives 123.46, so offsets and temperatures carry
     * at most two decimals.
     */
    fun formatDouble(d: Double): Double {
        return BigDecimal(d).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * All hits need x inside the thumb column [mThumbLeft, mThumbLeft + mThumbWidth].
     * The thumb boxes are tested before the areas, so a touch on a thumb is never treated as an
     * area tap. The low area runs from the top to the midpoint of the two thumbs. The high area
     * runs from that midpoint to the bottom.
     */
    fun getAreaFlag(e: MotionEvent): Int {
        var right = (mThumbLeft + mThumbWidth).toFloat()
        var left = mThumbLeft.toFloat()

        // mThumbHeight / 2 is integer division, so a 45 px thumb gives a half-height of 22.
        return if (e.x >= left && e.x <= right && e.y >= mOffsetLow - mThumbHeight / 2 && e.y <= mOffsetLow + mThumbHeight / 2) {  // 区域位于游标1上
            CLICK_ON_LOW
        } else if (e.x >= left && e.x <= right && e.y >= mOffsetHigh - mThumbHeight / 2 && e.y <= mOffsetHigh + mThumbHeight / 2) {// 区域位于游标2上
            CLICK_ON_HIGH
        } else if (e.x >= left && e.x <= right && ((e.y >= 0.0F && e.y < mOffsetLow - mThumbHeight / 2) ||
                        (e.y > (mOffsetLow + mThumbHeight / 2) && e.y <= (mOffsetHigh + mOffsetLow) / 2))
        ) {  // 区域位于游标1附近
            CLICK_IN_LOW_AREA
        } else if (e.x >= left && e.x <= right && ((e.y > (mOffsetHigh + mOffsetLow) / 2 && e.y < (mOffsetHigh - mThumbHeight / 2))
                        || (e.y > mOffsetHigh + mThumbHeight / 2 && e.y <= mScollBarHeight))
        ) {// 区域位于游标2附近
            CLICK_IN_HIGH_AREA
        } else if ((e.y in 0.0F..mScollBarHeight.toFloat()) && (e.x >= left && e.x <= right)) {// 区域位于滚动条所在区域
            CLICK_INVAILD
        } else {
            CLICK_OUT_AREA
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val paint = Paint()
        //绘制刻度线Color
        paint.color = ContextCompat.getColor(context, R.color.new_pro_text_color1)
        //绘制刻度线Align
        paint.textAlign = Paint.Align.RIGHT
        //绘制刻度线Typeface
        paint.typeface = Typeface.DEFAULT_BOLD
        //绘制刻度线TextSize
        paint.textSize = 50F
        //绘制刻度线StrokeWidth
        paint.strokeWidth = 3F

        //画刻度线
        for (i in 0..jiangeP) {
            var startX = 1.3F * mThumbWidth
            var startY = i * jiange + mThumbHeight * 0.5F

            var endX = 1.8F * mThumbWidth
            var endY = i * jiange + mThumbHeight * 0.5F
            if (i == 0) {
                if (SettingDataUtil.requireSetting().tempIsC) {
                    // The top label is drawn 20 px below tick 0's line, and the unit sign sits
                    // above it at 0.3 thumb heights. tempIsC is read on each draw, so a unit
                    // change shows on the next redraw.
                    canvas.drawText(maxTemp.toString(), mThumbWidth * 1F, 20 + mThumbHeight * 0.5F, paint)
                    canvas.drawText("°C", mThumbWidth * 1.4F, mThumbHeight * 0.3F, paint)
                }else{
                    canvas.drawText(TempConverter.toFahrenheit(maxTemp).toString(), mThumbWidth * 1F, 20 + mThumbHeight * 0.5F, paint)
                    canvas.drawText("°F", mThumbWidth * 1.4F, mThumbHeight * 0.3F, paint)
                }

                startX = 1.3F * mThumbWidth
                startY = 0F + mThumbHeight * 0.5F

                endX = 2.3F * mThumbWidth
                endY = 0F + mThumbHeight * 0.5F
            } else {
                if (i % 10 == 0) {
                    if (SettingDataUtil.requireSetting().tempIsC) {
                        // The label is maxTemp - 5 * i, e.g. i = 20 gives 200 °C, or its
                        // Fahrenheit conversion.
                        canvas.drawText((maxTemp - i * 5).toString(), mThumbWidth * 1F, i * jiange + mThumbHeight * 0.5F, paint)
                    } else {
                        canvas.drawText(TempConverter.toFahrenheit(maxTemp - i * 5).toString(), mThumbWidth * 1F, i * jiange + mThumbHeight * 0.5F, paint)
                    }

                    startX = 1.3F * mThumbWidth
                    startY = i * jiange + mThumbHeight * 0.5F

                    endX = 2.3F * mThumbWidth
                    endY = i * jiange + mThumbHeight * 0.5F
                }
            }
            canvas.drawLine(startX, startY, endX, endY, paint)
        }

        // With mThumbHeight 100, mDistance 600 and mOffsetLow 250: (250 - 50) * 300 / 600 = 100.0
        // degrees below the top, so the listener gets 300 - 100 = 200.
        val progressLow = formatDouble(((mOffsetLow - mThumbHeight / 2) * (maxTemp - lowTemp) / mDistance))
        val progressHigh = formatDouble(((mOffsetHigh - mThumbHeight / 2) * (maxTemp - lowTemp) / mDistance))
        Log.i("mBarChangeListener", "progressLow:" + progressLow + "   progressHigh:" + progressHigh)
        // Runs on every redraw, so during a drag the listener fires once per move event. The
        // values are in scale units and are not converted to °F.
        if (mBarChangeListener != null && !isEdit) {
            mBarChangeListener!!.onProgressChanged(this, maxTemp - progressLow, maxTemp - progressHigh)
        }

        // Centres the alarm labels between the tick ends at 1.8 widths and the thumb column.
        val alarmLabelX = (1.8F * mThumbWidth + mThumbLeft) / 2
        //高温报警线
        paint.color = ContextCompat.getColor(context, R.color.red)
        // The red line runs from the tick area to just inside the thumb column at the upper
        // thumb's centre. The path then adds a small left-pointing triangle with its tip at 1.8
        // widths.
        canvas.drawLine((1.8F * mThumbWidth), TempConverter.roundToInt(mOffsetLow).toFloat(), (mThumbLeft + 0.1F * mThumbWidth), TempConverter.roundToInt(mOffsetLow).toFloat(), paint)

        var pathLow = Path()
        pathLow.moveTo(1.8F * mThumbWidth, TempConverter.roundToInt(mOffsetLow).toFloat())
        pathLow.lineTo(1.9F * mThumbWidth, (TempConverter.roundToInt(mOffsetLow) + 0.1F * mThumbWidth))
        pathLow.lineTo(1.9F * mThumbWidth, TempConverter.roundToInt(mOffsetLow - 0.1F * mThumbWidth).toFloat())
        pathLow.lineTo(1.8F * mThumbWidth, TempConverter.roundToInt(mOffsetLow).toFloat())
        pathLow.close()
        canvas.drawPath(pathLow, paint)

        paint.textAlign = Paint.Align.CENTER
        // In °C the high-alarm label rounds and the low-alarm label floors. In °F both use
        // toFahrenheitRounded, and the high label sits 0.2 widths above its line instead of 0.1.
        if (SettingDataUtil.requireSetting().tempIsC) {
            canvas.drawText(context.resources.getString(R.string.high_alarm) + " " +
                            TempConverter.roundToInt(maxTemp - progressLow),
                    alarmLabelX, TempConverter.roundToInt(mOffsetLow - 0.1F * mThumbWidth).toFloat() , paint)
        }else{
            canvas.drawText(context.resources.getString(R.string.high_alarm) + " " +
                            TempConverter.toFahrenheitRounded(maxTemp - progressLow),
                    alarmLabelX, TempConverter.roundToInt(mOffsetLow - 0.2F * mThumbWidth).toFloat() , paint)
        }

        //绘制高温报警游标

        mThumbLow!!.setBounds(mThumbLeft, TempConverter.floorToInt(mOffsetLow - mThumbHeight / 2),
                mThumbLeft + mThumbWidth, TempConverter.floorToInt(mOffsetLow + mThumbHeight / 2))
        // The bounds centre the thumb on mOffsetLow in the column starting at mThumbLeft. It is
        // drawn after the line, so it covers the line's end.
        mThumbLow!!.draw(canvas)

        //低温报警线
        paint.color = ContextCompat.getColor(context, R.color.blue)
        // The same line, arrow and label for the lower thumb in blue, with y floored instead of
        // rounded.
        canvas.drawLine((1.8F * mThumbWidth), TempConverter.floorToInt(mOffsetHigh).toFloat(),
                (mThumbLeft + 0.1F * mThumbWidth), TempConverter.floorToInt(mOffsetHigh).toFloat(), paint)
        var path = Path()
        path.moveTo(1.8F * mThumbWidth, TempConverter.floorToInt(mOffsetHigh).toFloat())
        path.lineTo(1.9F * mThumbWidth, (TempConverter.floorToInt(mOffsetHigh) + 0.1F * mThumbWidth))
        path.lineTo(1.9F * mThumbWidth, TempConverter.floorToInt(mOffsetHigh - 0.1F * mThumbWidth).toFloat())
        path.lineTo(1.8F * mThumbWidth, TempConverter.floorToInt(mOffsetHigh).toFloat())
        path.close()
        canvas.drawPath(path, paint)

        if (SettingDataUtil.requireSetting().tempIsC) {
            canvas.drawText(context.resources.getString(R.string.low_alarm) + " " +
                            TempConverter.floorToInt(maxTemp - progressHigh),
                    alarmLabelX, TempConverter.floorToInt(mOffsetHigh) - 0.1F * mThumbWidth , paint)
        }else{
            canvas.drawText(context.resources.getString(R.string.low_alarm) + " " +
                            TempConverter.toFahrenheitRounded(maxTemp - progressHigh),
                    alarmLabelX, TempConverter.floorToInt(mOffsetHigh) - 0.1F * mThumbWidth , paint)
        }

        //绘制低温报警游标

        mThumbHigh!!.setBounds(mThumbLeft, TempConverter.floorToInt(mOffsetHigh - mThumbHeight / 2),
                mThumbLeft + mThumbWidth, TempConverter.floorToInt(mOffsetHigh + mThumbHeight / 2))
        // Drawn last, so the lower thumb is on top where the two thumbs overlap.
        mThumbHigh!!.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = measureWidth(widthMeasureSpec)
        val height = measureHeight(heightMeasureSpec)
        // The bar height becomes the measured height, not the drawable's intrinsic height.
        mScollBarHeight = height

        mOffsetHigh = (width - mThumbHeight / 2).toDouble()
        mOffsetLow = (mThumbHeight / 2).toDouble()

        // Example: height 700 with a 100 px thumb gives 600 px of travel.
        mDistance = height - mThumbHeight

        // The x of the thumbs' left edge, 1.5 thumb widths in from the right.
        mThumbLeft = width - TempConverter.roundToInt(mThumbWidth * 1.5)


        jiange = mDistance / ((jiangeP) * 1F)

        // defaultScreenHigh 100 with mDistance 600 gives 100 / 300 * 600 = 200, plus mThumbHeight /
        // 2.
        mOffsetLow = formatDouble(defaultScreenLow / (maxTemp - lowTemp) * mDistance) + mThumbHeight / 2
        mOffsetHigh = formatDouble(defaultScreenHigh / (maxTemp - lowTemp) * mDistance) + mThumbHeight / 2
        setMeasuredDimension(width, height)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        // Keeps a scrolling parent from taking over vertical drags on the slider.
        parent.requestDisallowInterceptTouchEvent(true) //请求上级View不要拦截其Touch事件

        when (e.action) {
            MotionEvent.ACTION_DOWN -> {

                // onProgressBefore fires first, and clearing isEdit here lets the following
                // redraws report to the listener again.
                if (mBarChangeListener != null) {
                    mBarChangeListener!!.onProgressBefore()
                    isEdit = false
                }
                // The hit region is decided once, at ACTION_DOWN, and steers every later move of
                // the gesture.
                mFlag = getAreaFlag(e)
                if (mFlag == CLICK_ON_LOW) {
                    mThumbLow!!.setState(STATE_PRESSED)
                } else if (mFlag == CLICK_ON_HIGH) {
                    mThumbHigh!!.setState(STATE_PRESSED)
                } else if (mFlag == CLICK_IN_LOW_AREA) {

                    mThumbLow!!.setState(STATE_PRESSED)
                    // A tap in the low area jumps the upper thumb to the touch y, clamped to the
                    // travel. With a 100 px thumb, a tap at y 30 lands on 50. The low area ends at
                    // the thumbs' midpoint, so the jump cannot pass the lower thumb.
                    mOffsetLow = when {
                        e.y < 0F || e.y <= mThumbHeight / 2 -> (mThumbHeight / 2).toDouble()
                        e.y > mScollBarHeight - mThumbHeight / 2 -> (mDistance + mThumbHeight / 2).toDouble()
                        else -> formatDouble(e.y.toDouble())
                    }

                } else if (mFlag == CLICK_IN_HIGH_AREA) {

                    mThumbHigh!!.setState(STATE_PRESSED)
                    // Only the bottom needs a clamp, because the high area starts below the
                    // thumbs' midpoint.
                    mOffsetHigh = if (e.y >= mScollBarHeight - mThumbHeight / 2) {
                        (mDistance + mThumbHeight / 2).toDouble()
                    } else {
                        formatDouble(e.y.toDouble())
                    }
                }
            }
            // Only a gesture that began on a thumb drags it. After an area tap, moves in the same
            // gesture change nothing.
            MotionEvent.ACTION_MOVE -> {
                // The upper thumb is clamped at the top. Past the bottom, both thumbs are pinned
                // there. If it passes the lower thumb, it pushes that thumb along so the offsets
                // stay ordered.
                if (mFlag == CLICK_ON_LOW) {
                    if (e.y < 0 || e.y <= mThumbHeight / 2) {
                        mOffsetLow = (mThumbHeight / 2).toDouble()
                    } else if (e.y >= mScollBarHeight - mThumbHeight / 2) {
                        mOffsetLow = (mDistance + mThumbHeight / 2).toDouble()
                        mOffsetHigh = mOffsetLow
                    } else {
                        mOffsetLow = formatDouble(e.y.toDouble())
                        if ((mOffsetHigh - mOffsetLow) <= 0) {
                            mOffsetHigh = if (mOffsetLow <= mThumbHeight / 2 + mDistance) {
                                mOffsetLow
                            } else {
                                (mDistance + mThumbHeight / 2).toDouble()
                            }
                        }
                    }
                } else if (mFlag == CLICK_ON_HIGH) {
                    // Dragging the lower thumb above the top pins both thumbs there. Past the
                    // bottom it is clamped. If it passes the upper thumb, it pushes that thumb up
                    // with it.
                    if (e.y < mThumbHeight / 2) {
                        mOffsetHigh = (mThumbHeight / 2).toDouble()
                        mOffsetLow = (mThumbHeight / 2).toDouble()
                    } else if (e.y > mScollBarHeight - mThumbHeight / 2) {
                        mOffsetHigh = (mDistance + mThumbHeight / 2).toDouble()
                    } else {
                        mOffsetHigh = formatDouble(e.y.toDouble())
                        if ((mOffsetHigh - mOffsetLow) <= 0) {
                            mOffsetLow = if (mOffsetHigh >= mThumbHeight / 2) {
                                mOffsetHigh
                            } else {
                                (mThumbHeight / 2).toDouble()
                            }
                        }
                    }
                }
            }
            // Releases the thumbs as ACTION_UP does, and returns without redrawing, so no
            // onProgressChanged follows.
            MotionEvent.ACTION_CANCEL -> {
                mThumbLow!!.state = STATE_NORMAL
                mThumbHigh!!.state = STATE_NORMAL
                mBarChangeListener?.onProgressAfter()
                return false
            }
            // Returns before refresh, so no redraw follows here. The last move's redraw already
            // reported the final values.
            MotionEvent.ACTION_UP -> {
                mThumbLow!!.state = STATE_NORMAL
                mThumbHigh!!.state = STATE_NORMAL

                if (mBarChangeListener != null) {
                    mBarChangeListener!!.onProgressAfter()
                }
                return true
            }
            else -> return true
        }
        // invalidate leads to onDraw, which passes the new temperatures to the listener.
        refresh()
        return true
    }

    /**
     * Passing null removes the listener. Before/After callbacks and progress reports then stop,
     * and isEdit is no longer cleared on touch.
     */
    fun setOnSeekBarChangeListener(mBarChangeListener: OnSeekBarChangeListener?) {
        this.mBarChangeListener = mBarChangeListener
    }

    /**
     * onProgressBefore comes on ACTION_DOWN, onProgressChanged on each redraw, and onProgressAfter
     * on ACTION_UP or ACTION_CANCEL. progressLow is the upper thumb's temperature.
     */
    interface OnSeekBarChangeListener {

        fun onProgressBefore()

        fun onProgressChanged(seekBar: SeekBarPressure, progressLow: Double, progressHigh: Double)

        fun onProgressAfter()
    }

    /**
     * progressLow is a temperature. Before the first measure mDistance is 0, so the offset is only
     * mThumbHeight / 2 until onMeasure reapplies defaultScreenLow.
     */
    fun setProgressLow(progressLow: Double) {
        // Example: 250 gives defaultScreenLow 50. With mDistance 600 and a 100 px thumb, that is
        // 50 / 300 * 600 + 50 = 150.
        defaultScreenLow = maxTemp - progressLow
        mOffsetLow = formatDouble(defaultScreenLow / (maxTemp - lowTemp) * mDistance) + mThumbHeight / 2
        isEdit = true
        refresh()
    }

    /**
     * Works like setProgressLow for the lower thumb. For example, 50 gives 250 degrees below the
     * top, which is 500 + 50 = 550 px when mDistance is 600.
     */
    fun setProgressHigh(progressHigh: Double) {
        defaultScreenHigh = maxTemp - progressHigh
        mOffsetHigh = formatDouble(defaultScreenHigh / (maxTemp - lowTemp) * mDistance) + mThumbHeight / 2
        isEdit = true
        refresh()
    }
}
