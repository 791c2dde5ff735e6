/*
 * Lists triggered alarms in a RecyclerView, one card each with a new-marker, a title and a tip
 * text. setAlarms replaces the whole list and redraws every card. onBindViewHolder chooses the
 * texts by alarm type and formats temperatures in the unit from settings.
 */
package cn.com.telnevia.thermbbq.activity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.data.AlarmData
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.databinding.AlarmItemBinding
import cn.com.telnevia.thermbbq.utils.TempConverter

class TriggeredAlarmAdapter() : RecyclerView.Adapter<TriggeredAlarmAdapter.ViewHolder>() {
    /**
     * The adapter keeps its own list. setAlarms copies the caller's entries into it, so later
     * changes to the caller's list are not seen until the next setAlarms.
     */
    private val alarms: ArrayList<AlarmData> = ArrayList()
    inner class ViewHolder(val binding: AlarmItemBinding, parent: ViewGroup) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AlarmItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // A position past the end of the list is skipped, and that holder keeps its previous
        // contents.
        if (position < alarms.size) {
            val item = alarms[position]
            // ivNew is set INVISIBLE rather than GONE, so new and old cards keep the same layout.
            if (item.isNew) {
                holder.binding.ivNew.visibility = View.VISIBLE
            } else {
                holder.binding.ivNew.visibility = View.INVISIBLE
            }

            // Types as MainModel raises them: 0 is disconnect, 1 is over-temperature, 2 is pre-alarm,
            // 3 is timer. Any other type keeps the texts from the previous binding.
            when (alarms[position].alarmType) {
                0 -> {//disconnect
                    holder.binding.tvTitle.text = holder.binding.root.context.getString(R.string.disconnect)
                    holder.binding.tvTips.text = holder.binding.root.context.getString(R.string.disconnect_note)
                }
                1, 2 -> {//temp
                    var title = ""
                    // Readings below -40 or above 300 show the lll or hhh label instead of a
                    // number: curTemp 350 gives the hhh label, while 120 is formatted in the unit
                    // from settings.
                    if (alarms[position].curTemp < -40) {
                        title = holder.binding.root.context.getString(R.string.lll)
                    } else if (alarms[position].curTemp > 300) {
                        title = holder.binding.root.context.getString(R.string.hhh)
                    } else {
                        title = TempConverter.formatTempSymbol(alarms[position].curTemp, SettingDataUtil.requireSetting().tempIsC)
                    }
                    holder.binding.tvTitle.text = title
                    // tempAlarmType tells target reached (0), above the target (1) and below it (2).
                    val resId = when (alarms[position].tempAlarmType) {
                        // Any tempAlarmType other than 0 or 1 gets the low tip.
                        0 -> R.string.temp_reached_tips
                        1 -> R.string.high_tips
                        else -> R.string.low_tips
                    }
                    holder.binding.tvTips.text = holder.binding.root.context.getString(resId)
                }

                3 -> {//timer
                    // The title is the probe label, then probe + 1, then the timer-ended text, so
                    // probe 0 is shown as 1.
                    holder.binding.tvTitle.text = holder.binding.root.context.getString(R.string.probe) +" " + (alarms[position].probe + 1) + " - "+ holder.binding.root.context.getString(R.string.timer_ended)
                    val note = alarms[position].alarmText
                    // A non-empty alarmText replaces the default timer-ended tip.
                    if (note != null && note.length > 0) {
                        holder.binding.tvTips.text = note
                    } else {
                        holder.binding.tvTips.text = holder.binding.root.context.getString(R.string.timer_ended)
                    }

                }
            }
        }

    }

    fun setAlarms(list: ArrayList<AlarmData>) {
        alarms.clear()
        alarms.addAll(list)

        // Rebinds every card, which also refreshes each isNew marker.
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return alarms.size
    }



}
