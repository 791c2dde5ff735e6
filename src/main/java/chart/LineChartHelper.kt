/*
 * Turns one probe's recorded temperatures into the single line of a LineChart: it converts the
 * unit, drops absent samples and labels the x axis with clock times. The constructor installs the
 * marker once. Each setChartData call rebuilds the entries, the colour and the axis formatter from
 * nothing and replaces the chart's data, so callers must pass the whole history every time.
 */
package chart

import androidx.core.content.ContextCompat
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.widget.chart.AllLinesMarkerView
import cn.com.telnevia.thermbbq.utils.TempConverter
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fills a chart with one probe's samples, one every 10 seconds from the start time. Each point's x is
 * the sample's index, which AllLinesMarkerView reads back as the time and the index into the history.
 */
open class LineChartHelper(private val chart: LineChart, private val probeIndex: Int) {
    /**
     * The probe's colour is picked by probeIndex modulo the array size, so probe 5 would reuse
     * pro2.
     */
    private val lineColors = intArrayOf(R.color.pro1, R.color.pro2, R.color.pro3, R.color.pro4)
    private val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

    init {
        chart.setMarker(AllLinesMarkerView(probeIndex, chart.context, R.layout.item_chart_highlight))
    }

    /**
     * The temperatures are in °C, as recorded, and are shown in °F when isC is false. A sample below
     * -300 (-999: no probe) leaves no point. The x axis tells the clock time of each sample.
     */
    fun setChartData(temperatures: ArrayList<Double>, startTime: Date, isC: Boolean) {
        val entries = ArrayList<Entry>()
        temperatures.forEachIndexed { index, temp ->
            if (temp > -300) {
                val shown = if (isC) temp.toFloat() else TempConverter.toFahrenheitRounded(temp).toFloat()
                entries.add(Entry(index.toFloat(), shown))
            }
        }
        val dataSet = LineDataSet(entries, "")
        dataSet.color = ContextCompat.getColor(chart.context, lineColors[probeIndex % lineColors.size])
        // The formatter is rebuilt on each call so it holds this call's startTime; x = 6 is
        // labelled startTime plus 60 000 ms, one minute later.
        chart.xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String =
                timeFormat.format(Date(startTime.time + value.toLong() * 10_000))
        }
        chart.setData(LineData(dataSet))
    }
}
