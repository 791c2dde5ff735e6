/*
 * Binds a list of probe readings into RecyclerView rows. Each row holds both a single-target
 * layout and a range layout, and onBindViewHolder shows only one of them. It uses the single
 * layout without a probe number when the list holds one item, the range layout when the item has
 * two or more targets, and the single layout with a number otherwise. It then calls bindSingleRow
 * or bindDualRow, which take the unit, meat drawables and doneness labels from
 * SettingDataUtil.requireSetting() and format temperatures through TempConverter. Alarm and
 * vibration clicks reach the ItemActionListener with the ProData, while meat, timer and trend
 * clicks carry the adapter position.
 */
package cn.com.telnevia.thermbbq.activity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.data.ProData
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.databinding.NewProItemBinding
import cn.com.telnevia.thermbbq.utils.LogUtil
import cn.com.telnevia.thermbbq.utils.TempConverter

import java.util.ArrayList

/**
 * items is the caller's list held by reference, so the caller's changes show up after a notify.
 * bgResIds is read at the row's position, so it needs at least as many entries as items.
 */
class NProAdapter(
    /**
     * The listener, the backgrounds and the items are given at construction, before the first bind
     * or getItemCount.
     */
    private val listener: ItemActionListener,
    private val bgResIds: Array<Int>,
    private val items: ArrayList<ProData>
) : RecyclerView.Adapter<NProAdapter.ViewHolder>() {

    /**
     * Every row uses this one holder type. Its binding inflates layoutSingle and layoutDouble
     * together, and each bind sets both roots' visibility, so a recycled holder never keeps the
     * other layout showing.
     */
    inner class ViewHolder(val binding: NewProItemBinding, parent: ViewGroup) : RecyclerView.ViewHolder(
        binding.root
    )

    // private methods
    // single --
    private fun bindSingleRow(holder: ViewHolder, proItem: ProData) {
        // pre-set & name
        // A meat index outside 0..9 (no preset, or a user food) shares the drawable at index 10.
        holder.binding.layoutSingle.ivMeats.setImageDrawable((if (proItem.meatIndex in 0..9) SettingDataUtil.requireSetting().meatDrawables
            .get(proItem.meatIndex) else SettingDataUtil.requireSetting().meatDrawables.get(10)))
        // The name is written only when it is non-empty and is not the "--" placeholder; otherwise
        // the row shows the generic meat label.
        if (!(proItem.meatName == null || proItem.meatName!!.length == 0) && proItem.meatName != "--") {
            holder.binding.layoutSingle.tvPreset.setText(proItem.meatName)
        } else {
            holder.binding.layoutSingle.tvPreset.setText(R.string.meat)
        }

        // done
        val doneness = proItem.meatRareIndex

        // temp unit
        val unit =
            if (SettingDataUtil.requireSetting().tempIsC) "\u2103" else "\u2109"
        /**
         * The same symbol, Celsius or Fahrenheit by tempIsC, also goes on the target temperature
         * below, so both units always match.
         */
        holder.binding.layoutSingle.tvUnit.setText(unit)
        // A negative meatRareIndex means no doneness, and the label is set GONE so it takes no
        // space. Any other value is used directly as an index into meatRares.
        if (doneness >= 0) {
            holder.binding.layoutSingle.tvRare.setText(SettingDataUtil.requireSetting().meatRares
                .get(doneness))
            holder.binding.layoutSingle.tvRare.visibility = View.VISIBLE
        } else {
            holder.binding.layoutSingle.tvRare.visibility = View.GONE
        }

        // temp value
        val targets: ArrayList<Double> = proItem.targetTemps
        holder.binding.layoutSingle.tvTargetTempUnit.setText(unit)
        /**
         * Only the first target is shown here even if more exist. With no target the value reads
         * "--".
         */
        if (!targets.isEmpty()) {
            holder.binding.layoutSingle.tvTargetTemp.setText(
                TempConverter.formatTempShort(
                    targets.get(0),
                    SettingDataUtil.requireSetting().tempIsC
                )
            )
        } else {
            holder.binding.layoutSingle.tvTargetTemp.setText("--")
        }

        // estimate time
        val estTime = proItem.leftTime
        /**
         * leftTime is counted in seconds. Zero or less hides the estimate with INVISIBLE, so the
         * row keeps its height.
         */
        if (estTime > 0) {
            val estTimeS: String
            // Worked values: 45 gives "45S", 75 gives "1M15S" and 3725 gives "1H2M5S" (3725/3600 =
            // 1, 125/60 = 2, 3725%60 = 5). Fields are not zero padded, so 3605 gives "1H0M5S".
            if (estTime in 0..59) {
                estTimeS = "" + (estTime % 60) + "S"
            } else if (estTime >= 60 && estTime < 3600) {
                estTimeS = "" + (estTime / 60) + "M" + (estTime % 60) + "S"
            } else {
                estTimeS = "" + (estTime / 3600) + "H" + (estTime % 3600 / 60) + "M" + (estTime % 60) + "S"
            }
            holder.binding.layoutSingle.tvEst.setText(estTimeS)
            holder.binding.layoutSingle.llEst.setVisibility(View.VISIBLE)
        } else {
            holder.binding.layoutSingle.llEst.setVisibility(View.INVISIBLE)
        }

        // timer clock
        val timer = proItem.timerSecond
        /**
         * The timer uses the same H/M/S formatting as the estimate, and zero or less hides it
         * without freeing its space.
         */
        if (timer > 0) {
            val timerS: String
            if (timer in 0..59) {
                timerS = "" + (timer % 60) + "S"
            } else if (timer >= 60 && timer < 3600) {
                timerS = "" + (timer / 60) + "M" + (timer % 60) + "S"
            } else {
                timerS = "" + (timer / 3600) + "H" + (timer % 3600 / 60) + "M" + (timer % 60) + "S"
            }
            holder.binding.layoutSingle.tvClockTime.setText(timerS)
            holder.binding.layoutSingle.tvClockTime.setVisibility(View.VISIBLE)
        } else {
            holder.binding.layoutSingle.tvClockTime.setVisibility(View.INVISIBLE)
        }

        // cur temp
        val temp = proItem.curTemp
        val tempS = TempConverter.formatTempShort(temp, SettingDataUtil.requireSetting().tempIsC)
        /**
         * A reading at or below -300 counts as no reading: the ring drops to 0 and the text shows
         * "--". tempS is computed before the check but used only for a valid reading.
         */
        if (temp > -300) {
            val tempDisplay = TempConverter.toDisplayTemp(temp, SettingDataUtil.requireSetting().tempIsC)
            // update temp value
            val max = if (targets.isEmpty()) TempConverter.toDisplayTemp(
                100.0,
                SettingDataUtil.requireSetting().tempIsC
            ) else TempConverter.toDisplayTemp(
                targets.get(0), SettingDataUtil.requireSetting().tempIsC
            ) * 10 / 9
            // The scale top is the first target times 10/9, so the ring sits at 90 percent exactly
            // at the target. For example, a target of 90 gives max 100, so 45 shows 45 and 90
            // shows 90. With no target the scale top is the display value of 100.0.
            val progress = tempDisplay * 100 / max
            // Readings above the scale top are clamped to 100.
            holder.binding.layoutSingle.cpSingleTemp.setProgress(if (progress > 100) 100 else progress)
            holder.binding.layoutSingle.tvTemp.setText(tempS)
        } else {
            holder.binding.layoutSingle.cpSingleTemp.setProgress(0)
            holder.binding.layoutSingle.tvTemp.setText("--")
        }

        // alarm state
        if (proItem.isAlarm) {
            holder.binding.layoutSingle.ibtAlarmSwitch.setImageResource(R.mipmap.device_on)
        } else {
            holder.binding.layoutSingle.ibtAlarmSwitch.setImageResource(R.mipmap.device_off)
        }

        // vibration state
        if (proItem.isVibration) {
            holder.binding.layoutSingle.ibtVibrationSwitch.setImageResource(R.mipmap.device_on)
        } else {
            holder.binding.layoutSingle.ibtVibrationSwitch.setImageResource(R.mipmap.device_off)
        }

        // listeners
        holder.binding.layoutSingle.ibtAlarmSwitch.setOnClickListener(View.OnClickListener { view ->
            listener.onAlarmOnclick(
                view,
                proItem
            )
        })
        holder.binding.layoutSingle.ibtVibrationSwitch.setOnClickListener(View.OnClickListener { view ->
            listener.onVibrationOnclick(
                view,
                proItem
            )
        })
    }

    // double --
    private fun bindDualRow(holder: ViewHolder, proItem: ProData) {
        // bg
        val meatImage =
            if (proItem.meatIndex in 0..9) SettingDataUtil.requireSetting().meatDrawables.get(
                proItem.meatIndex
            ) else SettingDataUtil.requireSetting().meatDrawables.get(10)
        // Any meat index outside 0..9 (no preset, or a user food) shares the drawable at index 10.
        holder.binding.layoutDouble.ivMeats.setImageDrawable(meatImage)
        // Name handling matches bindSingleRow: null, empty or "--" falls back to the generic meat
        // label.
        if (!(proItem.meatName == null || proItem.meatName!!.length == 0) && proItem.meatName != "--") {
            holder.binding.layoutDouble.tvPreset.setText(proItem.meatName)
        } else {
            holder.binding.layoutDouble.tvPreset.setText(R.string.meat)
        }

        // done
        val doneness = proItem.meatRareIndex
        // A negative doneness removes the label with GONE. Any other value indexes meatRares
        // directly.
        if (doneness >= 0) {
            holder.binding.layoutDouble.tvRare.setText(SettingDataUtil.requireSetting().meatRares
                .get(doneness))
            holder.binding.layoutDouble.tvRare.setVisibility(View.VISIBLE)
        } else {
            holder.binding.layoutDouble.tvRare.setVisibility(View.GONE)
        }

        // unit
        val unit =
            if (SettingDataUtil.requireSetting().tempIsC) "\u2103" else "\u2109"
        holder.binding.layoutDouble.tvUnit.setText(unit)

        // target
        val targets: ArrayList<Double> = proItem.targetTemps
        // With fewer than two targets, tvLow and tvHigh keep their old text. onBindViewHolder only
        // calls this method for items with at least two targets, and the progress code below reads
        // targets 0 and 1 on that basis.
        if (targets.size >= 2) {
            holder.binding.layoutDouble.tvLow.setText(
                TempConverter.formatTempSymbol(
                    targets.get(0),
                    SettingDataUtil.requireSetting().tempIsC
                )
            )
            holder.binding.layoutDouble.tvHigh.setText(
                TempConverter.formatTempSymbol(
                    targets.get(1),
                    SettingDataUtil.requireSetting().tempIsC
                )
            )
        }

        // clock value
        val clockTimeSecond = proItem.timerSecond
        // The timer is formatted as in bindSingleRow, e.g. 75 gives "1M15S". This layout has no
        // estimated-time view.
        if (clockTimeSecond > 0) {
            val clockTime: String
            if (clockTimeSecond in 0..59) {
                clockTime = "" + ((clockTimeSecond % 60)) + "S"
            } else if (clockTimeSecond >= 60 && clockTimeSecond < 3600) {
                clockTime = "" + ((clockTimeSecond / 60)) + "M" + ((clockTimeSecond % 60)) + "S"
            } else {
                clockTime =
                    "" + ((clockTimeSecond / 3600)) + "H" + ((clockTimeSecond % 3600 / 60)) + "M" + ((clockTimeSecond % 60)) + "S"
            }
            holder.binding.layoutDouble.tvClockTime.setText(clockTime)
            holder.binding.layoutDouble.tvClockTime.setVisibility(View.VISIBLE)
        } else {
            holder.binding.layoutDouble.tvClockTime.setVisibility(View.INVISIBLE)
        }

        // update temp
        val temp = proItem.curTemp
        val tempS = TempConverter.formatTempShort(temp, SettingDataUtil.requireSetting().tempIsC)
        // The same -300 cutoff as the single row separates a real reading from no reading.
        if (temp > -300) {
            // update temp value
            val tempValue = TempConverter.toDisplayTemp(
                temp, SettingDataUtil.requireSetting().tempIsC
            )

            // update progress: the bar spans a quarter of the target range below min and above max
            val minTar = TempConverter.toDisplayTemp(
                targets.get(0), SettingDataUtil.requireSetting().tempIsC
            )
            val maxTar = TempConverter.toDisplayTemp(
                targets.get(1), SettingDataUtil.requireSetting().tempIsC
            )
            val bar = maxTar - minTar
            val perBar = bar / 4f
            // Worked values: min 100 and max 140 give bar 40, perBar 10 and startBar 90. The bar
            // therefore runs from 90 to 150, six quarters wide.
            val startBar = minTar - perBar
            var per = 0
            // Below startBar the progress stays 0, and above maxTar + perBar it stays 100. In
            // between, the position is scaled over perBar * 6. With the numbers above, 120 gives
            // 30*100/60 = 50, min lands near 16 and max near 83.
            if (tempValue >= startBar) {
                per = 100
                if (tempValue <= maxTar + perBar) {
                    // toInt truncates, so 101 in the example gives 1100/60 ≈ 18.3, shown as 18.
                    per = ((tempValue - startBar) * 100 / (perBar * 6)).toInt()
                }
            }
            // Each computed progress is logged under the tag "refreshDouble".
            LogUtil.printLongMessage("refreshDouble", "progress:" + per)
            holder.binding.layoutDouble.cpDoubleTemp.setProgress(per)
            holder.binding.layoutDouble.tvTemp.setText(tempS)
        } else {
            holder.binding.layoutDouble.cpDoubleTemp.setProgress(0)
            holder.binding.layoutDouble.tvTemp.setText("--")
        }

        // alarm state
        if (proItem.isAlarm) {
            holder.binding.layoutDouble.ibtAlarmSwitch.setImageResource(R.mipmap.device_on)
        } else {
            holder.binding.layoutDouble.ibtAlarmSwitch.setImageResource(R.mipmap.device_off)
        }

        // vibration state
        if (proItem.isVibration) {
            holder.binding.layoutDouble.ibtVibrationSwitch.setImageResource(R.mipmap.device_on)
        } else {
            holder.binding.layoutDouble.ibtVibrationSwitch.setImageResource(R.mipmap.device_off)
        }

        // listeners, set again on every bind like the single row's
        holder.binding.layoutDouble.ibtAlarmSwitch.setOnClickListener(View.OnClickListener { view ->
            listener.onAlarmOnclick(
                view,
                proItem
            )
        })
        holder.binding.layoutDouble.ibtVibrationSwitch.setOnClickListener(View.OnClickListener { view ->
            listener.onVibrationOnclick(
                view,
                proItem
            )
        })
    }

    // override
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val proItem = items.get(position)
        // The shown probe number is proIndex plus one, so proIndex 0 reads "1".
        val num = (proItem.proIndex + 1).toString()
        // A one-item list always takes the single layout, even when that item has a target range,
        // so only its first target is shown.
        if (items.size == 1) {
            // only one probe: single layout without probe number
            holder.binding.layoutSingle.root.setVisibility(View.VISIBLE)
            holder.binding.layoutDouble.root.setVisibility(View.GONE)
            holder.binding.layoutSingle.btProbe.setVisibility(View.GONE)
            // The hidden probe button still gets its background from bgResIds at this position.
            holder.binding.layoutSingle.btProbe.setBackgroundResource(bgResIds.get(position))
            bindSingleRow(holder, proItem)
        } else if (proItem.targetTemps.size >= 2) {
            // target range: double layout
            holder.binding.layoutDouble.root.setVisibility(View.VISIBLE)
            holder.binding.layoutSingle.root.setVisibility(View.GONE)
            holder.binding.layoutDouble.btProbe.setText(num)
            holder.binding.layoutDouble.btProbe.setBackgroundResource(bgResIds.get(position))
            bindDualRow(holder, proItem)
        } else {
            // Zero or one target: single layout with the probe number visible.
            holder.binding.layoutDouble.root.setVisibility(View.GONE)
            holder.binding.layoutSingle.root.setVisibility(View.VISIBLE)
            holder.binding.layoutSingle.btProbe.setVisibility(View.VISIBLE)
            holder.binding.layoutSingle.btProbe.setText(num)
            holder.binding.layoutSingle.btProbe.setBackgroundResource(bgResIds.get(position))
            bindSingleRow(holder, proItem)
        }

        // listeners
        holder.binding.layoutSingle.llMeat.setOnClickListener(View.OnClickListener {
            // Meat, timer and trend listeners go on both layouts at every bind, whichever is
            // visible. Each lambda captures this bind's position, not proIndex.
            listener.onMeatOnclick(holder.binding.layoutSingle.llMeat, position)
        })
        holder.binding.layoutDouble.llMeat.setOnClickListener(View.OnClickListener {
            listener.onMeatOnclick(holder.binding.layoutDouble.llMeat, position)
        })
        holder.binding.layoutSingle.ibtClock.setOnClickListener(View.OnClickListener {
            listener.onTimerOnclick(holder.binding.layoutSingle.ibtClock, position)
        })
        holder.binding.layoutDouble.ibtClock.setOnClickListener(View.OnClickListener {
            listener.onTimerOnclick(holder.binding.layoutDouble.ibtClock, position)
        })
        holder.binding.layoutSingle.ibtTrend.setOnClickListener(View.OnClickListener {
            listener.onTrendOnclick(holder.binding.layoutSingle.ibtTrend, position)
        })
        holder.binding.layoutDouble.ibtTrend.setOnClickListener(View.OnClickListener {
            listener.onTrendOnclick(holder.binding.layoutDouble.ibtTrend, position)
        })
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = NewProItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, parent)
    }

    /**
     * One row per ProData in the caller's list.
     */
    override fun getItemCount(): Int {
        return items.size
    }
}
