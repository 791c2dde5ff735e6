/*
 * Binds probe readings into rows of one fixed layout, showing meat preset, doneness, current
 * temperature, zero to two targets, estimated time left and a timer. The number, trend and clock
 * buttons take their backgrounds from three arrays read at the adapter position. Meat drawables,
 * doneness labels and the unit come from SettingDataUtil.requireSetting(), and TempConverter
 * formats the temperatures. Meat, trend and timer clicks go to the ItemActionListener with the
 * item's proIndex rather than its position.
 */
package cn.com.telnevia.thermbbq.activity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.data.ProData
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.databinding.ProItemBinding
import cn.com.telnevia.thermbbq.utils.TempConverter

import java.util.ArrayList

/**
 * numberBgRes, trendBgRes and clockBgRes are each read at the row's position, so each needs at
 * least as many entries as items. items is the caller's list, held by reference.
 */
class ProAdapter(
    private val listener: ItemActionListener,
    private val numberBgRes: Array<Int>,
    private val trendBgRes: Array<Int>,
    private val clockBgRes: Array<Int>,
    private val items: ArrayList<ProData>
) : RecyclerView.Adapter<ProAdapter.ViewHolder>() {

    inner class ViewHolder(val binding: ProItemBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    // override
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val proItem = items.get(position)
        // The label is proIndex plus one, e.g. proIndex 2 shows "3".
        val num = (proItem.proIndex + 1).toString()

        // probe index
        holder.binding.btProbe.setText(num)
        holder.binding.btProbe.setBackgroundResource(numberBgRes.get(position))

        // image
        holder.binding.ibtTrend.setBackgroundResource(trendBgRes.get(position))
        holder.binding.ibtClock.setBackgroundResource(clockBgRes.get(position))
        // Any meat index outside 0..9 (no preset, or a user food) shares the drawable at index 10.
        holder.binding.ivMeats.setImageDrawable((if (proItem.meatIndex in 0..9) SettingDataUtil.requireSetting().meatDrawables
            .get(proItem.meatIndex) else SettingDataUtil.requireSetting().meatDrawables.get(10)))

        // texts
        if (!(proItem.meatName == null || proItem.meatName!!.length == 0) && proItem.meatName != "--") {
            holder.binding.tvPreset.setText(proItem.meatName)
        } else {
            holder.binding.tvPreset.setText(R.string.meat)
        }
        val done = proItem.meatRareIndex
        // A negative value means no doneness and removes the label. Otherwise it indexes
        // meatRares.
        if (done >= 0) {
            holder.binding.tvRare.setText(SettingDataUtil.requireSetting().meatRares.get(done))
            holder.binding.tvRare.setVisibility(View.VISIBLE)
        } else {
            holder.binding.tvRare.setVisibility(View.GONE)
        }

        // temp view
        if (proItem.curTemp > -300) {
            // A reading above -300 shows its value and unit and hides the ivTempBg placeholder. At
            // or below -300 it is the reverse, and text and unit go INVISIBLE so the row keeps its
            // size.
            holder.binding.tvTemp.setText(
                TempConverter.formatTempShort(
                    proItem.curTemp,
                    SettingDataUtil.requireSetting().tempIsC
                )
            )
            holder.binding.tvUnit.setText(if (SettingDataUtil.requireSetting().tempIsC) "\u2103" else "\u2109")
            holder.binding.tvTemp.setVisibility(View.VISIBLE)
            holder.binding.tvUnit.setVisibility(View.VISIBLE)
            holder.binding.ivTempBg.setVisibility(View.GONE)
        } else {
            holder.binding.tvTemp.setVisibility(View.INVISIBLE)
            holder.binding.tvUnit.setVisibility(View.INVISIBLE)
            holder.binding.ivTempBg.setVisibility(View.VISIBLE)
        }

        // target temp
        // Handles 0, 1 or 2 targets. With none, all target views are hidden but keep their space.
        when (proItem.targetTemps.size) {
            0 -> {
                holder.binding.llMaxTemp.setVisibility(View.INVISIBLE)
                holder.binding.llMinTemp.setVisibility(View.INVISIBLE)
                holder.binding.tvTargetTemp.setVisibility(View.INVISIBLE)
            }

            1 -> {
                // A single target goes into the max slot (tvMaxTemp). The max icon is hidden and
                // the tvTargetTemp label is shown in its place.
                holder.binding.tvMaxTemp.setText(
                    TempConverter.formatTempSymbol(
                        proItem.targetTemps.get(0),
                        SettingDataUtil.requireSetting().tempIsC
                    )
                )
                holder.binding.llMaxTemp.setVisibility(View.VISIBLE)
                holder.binding.ivMaxTemp.setVisibility(View.INVISIBLE)
                holder.binding.llMinTemp.setVisibility(View.INVISIBLE)
                holder.binding.tvTargetTemp.setVisibility(View.VISIBLE)
            }

            2 -> {
                // A range puts targets[0] in the min slot and targets[1] in the max slot with its
                // icon, and hides the single-target label.
                holder.binding.tvMinTemp.setText(
                    TempConverter.formatTempSymbol(
                        proItem.targetTemps.get(0),
                        SettingDataUtil.requireSetting().tempIsC
                    )
                )
                holder.binding.tvMaxTemp.setText(
                    TempConverter.formatTempSymbol(
                        proItem.targetTemps.get(1),
                        SettingDataUtil.requireSetting().tempIsC
                    )
                )
                holder.binding.llMaxTemp.setVisibility(View.VISIBLE)
                holder.binding.ivMaxTemp.setVisibility(View.VISIBLE)
                holder.binding.llMinTemp.setVisibility(View.VISIBLE)
                holder.binding.tvTargetTemp.setVisibility(View.INVISIBLE)
            }
        }

        // estimate
        if (proItem.leftTime > 0) {
            // leftTime is counted in seconds. For example, 59 gives "59S", 600 gives "10M0S" and
            // 7200 gives "2H0M0S". The >= 0 test always holds here, since the outer check needs a
            // value above 0.
            var esTimeString = ""
            if (proItem.leftTime >= 0 && proItem.leftTime < 60) {
                esTimeString = (proItem.leftTime % 60).toString() + "S"
            } else if (proItem.leftTime >= 60 && proItem.leftTime < 3600) {
                esTimeString =
                    (proItem.leftTime / 60).toString() + "M" + proItem.leftTime % 60 + "S"
            } else {
                esTimeString =
                    (proItem.leftTime / 3600).toString() + "H" + proItem.leftTime % 3600 / 60 + "M" + proItem.leftTime % 60 + "S"
            }
            holder.binding.tvEst.setText(esTimeString)
            // The tvEstTimeLeft caption appears and disappears together with the value.
            holder.binding.tvEstTimeLeft.setVisibility(View.VISIBLE)
            holder.binding.tvEst.setVisibility(View.VISIBLE)
        } else {
            holder.binding.tvEstTimeLeft.setVisibility(View.INVISIBLE)
            holder.binding.tvEst.setVisibility(View.INVISIBLE)
        }

        // timer
        if (proItem.timerSecond > 0) {
            // The timer is formatted like the estimate, e.g. 3725 gives "1H2M5S". Zero or less
            // hides it without freeing space.
            var timeString = ""
            if (proItem.timerSecond >= 0 && proItem.timerSecond < 60) {
                timeString = (proItem.timerSecond % 60).toString() + "S"
            } else if (proItem.timerSecond >= 60 && proItem.timerSecond < 3600) {
                timeString =
                    (proItem.timerSecond / 60).toString() + "M" + proItem.timerSecond % 60 + "S"
            } else {
                timeString =
                    (proItem.timerSecond / 3600).toString() + "H" + proItem.timerSecond % 3600 / 60 + "M" + proItem.timerSecond % 60 + "S"
            }
            holder.binding.tvClockTime.setText(timeString)
            holder.binding.tvClockTime.setVisibility(View.VISIBLE)
        } else {
            holder.binding.tvClockTime.setVisibility(View.INVISIBLE)
        }

        // on click
        holder.binding.llPre.setOnClickListener(View.OnClickListener {
            // The listener receives the probe's proIndex, which matches the adapter position only
            // when the list is in probe order.
            listener.onMeatOnclick(
                holder.binding.llPre,
                proItem.proIndex
            )
        })
        holder.binding.ibtTrend.setOnClickListener(View.OnClickListener {
            listener.onTrendOnclick(
                holder.binding.ibtTrend,
                proItem.proIndex
            )
        })
        holder.binding.ibtClock.setOnClickListener(View.OnClickListener {
            listener.onTimerOnclick(
                holder.binding.ibtClock,
                proItem.proIndex
            )
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ProItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }
}
