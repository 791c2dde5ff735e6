/*
 * Callback that a probe-row adapter calls on each tap, passing the tapped View; meat, timer and
 * trend taps name the row by proSelect, the probe's index.
 */
package cn.com.telnevia.thermbbq.activity.adapter

import android.view.View
import cn.com.telnevia.thermbbq.data.ProData

/**
 * Taps on a probe row. The switches hand on the row's ProData with its new flag; the other taps
 * hand on the probe index.
 */
interface ItemActionListener {
    fun onAlarmOnclick(v: View, proData: ProData)
    fun onVibrationOnclick(v: View, proData: ProData)
    fun onMeatOnclick(v: View, proSelect: Int)
    fun onTimerOnclick(v: View, proSelect: Int)
    fun onTrendOnclick(v: View, proSelect: Int)
}
