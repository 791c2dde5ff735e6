/*
 * Only forwards to setChartData, which rebuilds the data set, so each call must carry the full
 * sample list and not just the newest reading.
 */
package chart

import com.github.mikephil.charting.charts.LineChart
import java.util.Date

/**
 * The live trend's helper, one per probe: each update redraws the probe's chart from all its samples.
 */
class ProLineChartHelper(chart: LineChart, probeIndex: Int) : LineChartHelper(chart, probeIndex) {
    fun updateData(temperatures: ArrayList<Double>, startTime: Date, isC: Boolean) =
        setChartData(temperatures, startTime, isC)
}
