/*
 * Shows a chart marker with the elapsed time and internal temperature of the highlighted sample,
 * beside the touched point. refreshContent reads the sample from the shared history data, from the
 * active history when history is enabled and otherwise from the one for probeIndex.
 * getOffsetForDrawingAtPoint starts from the left-of-point offset of getOffset, then flips or
 * clamps it to keep the marker inside the chart, showing the round dot that sits on the point.
 */
package cn.com.telnevia.thermbbq.activity.widget.chart

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import cn.com.telnevia.thermbbq.utils.LogUtil
import cn.com.telnevia.thermbbq.utils.TempConverter
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import app.model.HistoryData
import java.text.DecimalFormat

class AllLinesMarkerView(
    private val probeIndex: Int,
    context: Context, layoutResource: Int
) : MarkerView(context, layoutResource) {
    /**
     * Each lookup throws a NullPointerException at construction if the given layout lacks the id.
     */
    private val timeView: TextView = findViewById(R.id.tv_time)!!
    private val internalView: TextView = findViewById(R.id.tv_internal)!!
    private val leftRoundView: ImageView = findViewById(R.id.iv_round_left)!!
    private val rightRoundView: ImageView = findViewById(R.id.iv_round_right)!!
    /**
     * Pads minutes to two digits, so 4 becomes 04.
     */
    var decimalFormat: DecimalFormat = DecimalFormat("00")
    /**
     * Reused on every draw, so positioning allocates no new point.
     */
    private val offset2 = MPPointF()

    /** The offset for the point being drawn, kept apart from the default one of getOffset. */
    private fun getOffset2(): MPPointF = offset2

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        if (e != null) {
            // x is the index of a 10-second sample
            val x: Int =
                e.x.toInt()
            var data: HistoryData
            if (TempHistoryUtil.isHistoryEnabled) {
                data = TempHistoryUtil.currentHistory!!
            } else {
                data = TempHistoryUtil.findHistory(probeIndex)
            }
            // Entries past the stored samples leave the old text in place. For x = 745 the label
            // reads 2H04M10s: 745 / 360 = 2 hours, 745 % 360 = 25 and 25 / 6 = 4 minutes, 745 % 6
            // = 1 gives 10 seconds.
            if (data.minuteTempData.size > x) {
                timeView.setText(
                    (context.getString(R.string.time)
                            + " " + x / 360 + "H" + decimalFormat.format((x % 360 / 6).toLong())
                            + "M" + (x % 6) * 10 + "s")
                )
                internalView.setText(
                    context.getString(R.string.internal)
                            + " " + TempConverter.formatTempSymbol(
                        data.minuteTempData[x][0],
                        SettingDataUtil.requireSetting().tempIsC
                    )
                )
                LogUtil.printLongMessage(
                    "refreshContent",
                    "x:" + e.x + " index:" + x + "  y:" + e.y
                )
            }
        }
        // Called even for a null entry; MarkerView measures and lays out the view here so the new
        // text fits.
        super.refreshContent(e, highlight)
    }

    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val defaultOffset = getOffset()
        getOffset2().x = defaultOffset.x
        getOffset2().y = defaultOffset.y

        val chart = chartView
        val width = getWidth().toFloat()
        val height = getHeight().toFloat()

        // Show the left dot when the marker would leave the chart on the left, otherwise the right dot
        if (posX + getOffset2().x < 0) {
            // With a 200-pixel-wide marker the default x is -205, so a point within 205 pixels of
            // the left edge gets the marker to its right, with the left dot centred on it.
            getOffset2().x = -leftRoundView.width.toFloat() / 2
            leftRoundView.visibility = VISIBLE
            rightRoundView.visibility = INVISIBLE
        } else {
            // Otherwise the marker stays left of the point, shifted right by two thirds of a dot
            // so the right dot lands on it, and is pulled in if it would pass the right edge.
            if (chart != null && posX + width + getOffset2().x > chart.width) {
                getOffset2().x =
                    chart.width - posX - width + rightRoundView.width.toFloat() * 2 / 3
            } else {
                getOffset2().x = defaultOffset.x + leftRoundView.width.toFloat() * 2 / 3
            }
            leftRoundView.visibility = INVISIBLE
            rightRoundView.visibility = VISIBLE
        }

        // Keep the marker vertically inside the chart
        if (posY + getOffset2().y < 0) {
            getOffset2().y = -posY
        } else if (chart != null && posY + height + getOffset2().y > chart.height) {
            getOffset2().y = chart.height - posY - height
        }
        LogUtil.printLongMessage(
            "getOffsetForDrawingAtPoint",
            "offset2.x:" + getOffset2().x + " offset2.y:" + getOffset2().y
        )

        return getOffset2()
    }

    override fun getOffset(): MPPointF {
        // A new point each call: 5 pixels left of the touched point and vertically centred on it.
        return MPPointF(-(getWidth() + 5).toFloat(), -(getHeight() / 2).toFloat())
    }
}
