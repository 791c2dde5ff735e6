/*
 * Shows one card per probe of the bound device in a RecyclerView, with the probe number, current
 * and target temperatures, meat preset, doneness, timer, estimated time left, and alarm and
 * vibration switches. Items are built from DeviceBounded.boundDevice when the adapter is created
 * and rebuilt by update. refreshItem changes only one probe's timer and remaining time, then asks
 * for a partial redraw through payload 0, which the payload onBindViewHolder handles without
 * rebinding the rest. The connected flag is read by both binds and by updateIcons, and it switches
 * the cards between live readings and a disconnected look. Taps go to ItemActionListener, except
 * that the alarm and vibration toggles first flip the ProData in place.
 */
package cn.com.telnevia.thermbbq.activity.adapter

import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.DeviceData
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.ProData
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import cn.com.telnevia.thermbbq.databinding.LayoutTp920Binding
import cn.com.telnevia.thermbbq.utils.CameraPhotoHelper
import cn.com.telnevia.thermbbq.utils.TempConverter
import java.text.DecimalFormat

/**
 * mainActivity supplies the colour resources read in init and the content resolver used to read
 * custom meat photos. onclickListener receives every tap from the cards.
 */
class TP920ProAdapter(
    private val mainActivity: MainActivity,
    private val onclickListener: ItemActionListener
) : RecyclerView.Adapter<TP920ProAdapter.ViewHolder>() {
    /**
     * Holds one ProData per probe, in probe order, so a list position is also the probe index used
     * by refreshItem and passed to the click callbacks.
     */
    private val items: ArrayList<ProData>
    /**
     * probeColors and the three icon arrays below hold four entries each and are indexed by list
     * position, so they cover positions 0 to 3 only.
     */
    private val probeColors: List<Int>
    private val probeIcons: Array<Int>
    private val trendIcons: Array<Int>
    private val timerIcons: Array<Int>
    /**
     * Starts true in init. When it is false, binds show the disconnected background and switch
     * icons instead of readings. A change only shows after the cards are rebound.
     */
    var connected: Boolean

    /**
     * Pads each time part to two digits, so 5 becomes 05.
     */
    private val timeFormat = DecimalFormat("00")
    inner class ViewHolder(val binding: LayoutTp920Binding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Picks the on or off background for both switches from the item's flags, using the setting
     * icons while connected and the disconnect icons otherwise. It runs on every full bind and
     * after each toggle, so the icon follows the flag at once.
     */
    private fun updateIcons(binding: LayoutTp920Binding, proItem: ProData) {
        if (connected) {
            if (proItem.isAlarm) {
                binding.ibtAlarmSwitch.setBackgroundResource(R.mipmap.setting_on)
            } else {
                binding.ibtAlarmSwitch.setBackgroundResource(R.mipmap.setting_off)
            }
            if (proItem.isVibration) {
                binding.ibtVibrationSwitch.setBackgroundResource(R.mipmap.setting_on)
            } else {
                binding.ibtVibrationSwitch.setBackgroundResource(R.mipmap.setting_off)
            }
        } else {
            if (proItem.isAlarm) {
                binding.ibtAlarmSwitch.setBackgroundResource(R.mipmap.discconnect_on)
            } else {
                binding.ibtAlarmSwitch.setBackgroundResource(R.mipmap.disconnect_off)
            }
            if (proItem.isVibration) {
                binding.ibtVibrationSwitch.setBackgroundResource(R.mipmap.discconnect_on)
            } else {
                binding.ibtVibrationSwitch.setBackgroundResource(R.mipmap.disconnect_off)
            }
        }
    }

    /**
     * Full bind: redraws every view of the card from items[position] and the current settings,
     * then reattaches all click handlers.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val proItem = items[position]
        val proName = (proItem.proIndex + 1).toString()
        holder.binding.btProbe1.setBackgroundResource(probeIcons[position])
        holder.binding.ibtTrend1.setBackgroundResource(trendIcons[position])
        holder.binding.ibtClock1.setBackgroundResource(timerIcons[position])
        // The digital font is loaded from assets again on every full bind.
        holder.binding.tvTemp1.typeface =
            Typeface.createFromAsset(holder.binding.root.context.assets, "fonts/DS-DIGI-1.ttf")

        // With only one probe, the probe-number button is hidden.
        if (items.size <= 1) {
            holder.binding.btProbe1.visibility = View.GONE
        } else {
            holder.binding.btProbe1.visibility = View.VISIBLE
        }

        // A missing name or '--' shows the generic meat label. It shows the no-preset label
        // instead when TempHistoryUtil reports a recording for the bound device at this probe
        // position.
        if (proItem.meatName.isNullOrEmpty() || proItem.meatName == "--") {
            holder.binding.tvPreset.text = holder.binding.root.context.getString(R.string.meat)
            DeviceBounded.boundDevice?.let {
                if (TempHistoryUtil.isRecording(it.deviceId, position)) {
                    holder.binding.tvPreset.text = holder.binding.root.context.getString(R.string.no_preset)
                }
            }
        } else {
            holder.binding.tvPreset.text = proItem.meatName
        }
        // A negative meatRareIndex means no doneness is chosen, so the doneness text is hidden.
        if (proItem.meatRareIndex >= 0) {
            val rareTbls = SettingDataUtil.requireSetting().meatRares
            var rareIndex: Int = 0
            // meatIndex 6 reads the table two entries further on: meatRareIndex 0 shows
            // meatRares[2].
            if (proItem.meatIndex == 6) {
                rareIndex = proItem.meatRareIndex + 2
            } else {
                rareIndex = proItem.meatRareIndex
            }
            holder.binding.tvRare.text = rareTbls.get(rareIndex)

            holder.binding.tvRare.visibility = View.VISIBLE
        } else {
            holder.binding.tvRare.visibility = View.GONE
        }

        val icon: ImageView = holder.binding.ivMeats
        // A negative meatIndex shows the app icon, and 0 to 9 use the built-in drawables from
        // settings. From 10 upward the meat is custom, and its cropped photo is looked up by name:
        // meatIndex 10 gives 'meat1', and 12 gives 'meat3'.
        if (proItem.meatIndex < 0) {
            icon.setImageResource(R.mipmap.app_icon)
        } else if (proItem.meatIndex < 10) {

            icon.setImageDrawable(SettingDataUtil.requireSetting().meatDrawables[proItem.meatIndex])
        } else {
            val customMeatName: String = "meat" + (proItem.meatIndex - 9)
            val uri = CameraPhotoHelper.getCroppedImageUri(
                holder.binding.root.context,
                customMeatName
            )
            // If there is no photo uri, the stream decodes to null, or reading throws, the card
            // falls back to the meat9 image. use closes the stream in every case.
            if (uri != null) {
                try {
                    val bitmap = mainActivity.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
                    if (bitmap != null) icon.setImageBitmap(bitmap) else icon.setImageResource(R.mipmap.meat9)
                } catch (e: Exception) {
                    icon.setImageResource(R.mipmap.meat9)
                    e.printStackTrace()
                }
            } else {
                icon.setImageResource(R.mipmap.meat9)
            }
        }

        holder.binding.btProbe1.text = proName
        holder.binding.tvTemp1.setTextColor(probeColors[position])
        holder.binding.tvUnit1.setTextColor(probeColors[position])

        // targetTemps has 0, 1 or 2 entries, as parsed by buildItems. One value fills only the max
        // field, and two fill min and then max. llDesTemp1 is set INVISIBLE rather than GONE, so
        // the row keeps its space. More than two entries leave these views as the previous binding
        // set them.
        when (proItem.targetTemps.size) {
            0 -> {
                holder.binding.llDesTemp1.visibility = View.INVISIBLE
            }

            1 -> {
                holder.binding.llDesTemp1.visibility = View.VISIBLE
                holder.binding.ivMinTemp1.visibility = View.INVISIBLE
                holder.binding.tvMinTemp1.visibility = View.INVISIBLE
                holder.binding.tvMaxTemp1.text = TempConverter.formatTempSymbol(
                    proItem.targetTemps[0],
                    SettingDataUtil.requireSetting().tempIsC
                )
            }

            2 -> {
                holder.binding.llDesTemp1.visibility = View.VISIBLE
                holder.binding.ivMinTemp1.visibility = View.VISIBLE
                holder.binding.tvMinTemp1.visibility = View.VISIBLE
                holder.binding.tvMinTemp1.text = TempConverter.formatTempSymbol(
                    proItem.targetTemps[0],
                    SettingDataUtil.requireSetting().tempIsC
                )
                holder.binding.tvMaxTemp1.text = TempConverter.formatTempSymbol(
                    proItem.targetTemps[1],
                    SettingDataUtil.requireSetting().tempIsC
                )
            }

            else -> {}
        }

        // The timer counts in seconds and is split into hours, minutes and seconds: 125 gives
        // '02:05', and 3725 gives hour 1, minute 2 and second 5, with the hour part shown first. A
        // value of zero or less hides the text but keeps its space.
        if (proItem.timerSecond > 0) {
            holder.binding.tvClockTime1.visibility = View.VISIBLE
            val hour = proItem.timerSecond / 3600
            val minute = (proItem.timerSecond % 3600) / 60
            val second = (proItem.timerSecond % 60)
            val text = if (hour > 0) {
                "${timeFormat.format(hour)}：${timeFormat.format(minute)}:${
                    timeFormat.format(
                        second
                    )
                }"
            } else {
                "${timeFormat.format(minute)}:${timeFormat.format(second)}"
            }
            holder.binding.tvClockTime1.text = text
        } else {
            holder.binding.tvClockTime1.visibility = View.INVISIBLE
        }
        // When connected, the card shows the live temperature in the unit from settings and the
        // estimated time left. When disconnected, ivTempBg1 replaces the reading and the estimate
        // is blanked.
        if (connected) {
            holder.binding.ivTempBg1.visibility = View.GONE
            holder.binding.tvTemp1.visibility = View.VISIBLE
            holder.binding.tvUnit1.visibility = View.VISIBLE
            holder.binding.tvTemp1.text = TempConverter.formatTempShort(
                proItem.curTemp,
                SettingDataUtil.requireSetting().tempIsC
            )
            holder.binding.tvUnit1.text =
                if (SettingDataUtil.requireSetting().tempIsC) "℃" else "℉"
            // The estimate uses h, m and s suffixes: 3725 gives '01h02m05s', and 65 gives
            // '01m05s'. Zero or less shows '--'.
            if (proItem.leftTime > 0) {
                val hour = proItem.leftTime / 3600
                val minute = (proItem.leftTime % 3600) / 60
                val second = (proItem.leftTime % 60)
                val text = if (hour > 0) {
                    "${timeFormat.format(hour)}h${timeFormat.format(minute)}m${
                        timeFormat.format(
                            second
                        )
                    }s"
                } else {
                    "${timeFormat.format(minute)}m${timeFormat.format(second)}s"
                }
                holder.binding.tvEst1.text = text
            } else {
                holder.binding.tvEst1.text = "--"
            }

        } else {
            holder.binding.ivTempBg1.visibility = View.VISIBLE
            holder.binding.tvTemp1.visibility = View.GONE
            holder.binding.tvUnit1.visibility = View.GONE
            holder.binding.tvEst1.text = "--"
        }

        // Each handler captures the position at bind time and reports it together with the card's
        // root view.
        holder.binding.llMeat.setOnClickListener {
            onclickListener.onMeatOnclick(holder.binding.root, position)
        }

        holder.binding.ibtTrend1.setOnClickListener {
            onclickListener.onTrendOnclick(holder.binding.root, position)
        }
        holder.binding.ibtClock1.setOnClickListener {
            onclickListener.onTimerOnclick(holder.binding.root, position)
        }

        updateIcons(holder.binding, proItem)

        // Flips the flag on the ProData held in items and redraws both switch icons. It then hands
        // the item, with its new state, to the listener.
        holder.binding.ibtAlarmSwitch.setOnClickListener {
            if (proItem.isAlarm) {
                proItem.isAlarm = false
            } else {
                proItem.isAlarm = true
            }
            updateIcons(holder.binding, proItem)
            onclickListener.onAlarmOnclick(it, proItem)
        }

        holder.binding.ibtVibrationSwitch.setOnClickListener {
            if (proItem.isVibration) {
                proItem.isVibration = false
            } else {
                proItem.isVibration = true
            }
            updateIcons(holder.binding, proItem)
            onclickListener.onVibrationOnclick(it, proItem)
        }
    }

    // Partial refresh: only the timer and the estimated time are redrawn
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {

        // refreshItem posts payload 0, so a non-empty payload list means only the timer and
        // estimate changed. They are redrawn with the same formats as the full bind. Here the
        // estimate is written even while connected is false.
        if (payloads.isNotEmpty()) {
            val proItem = items[position]
            if (proItem.timerSecond > 0) {
                holder.binding.tvClockTime1.visibility = View.VISIBLE
                val hour = proItem.timerSecond / 3600
                val minute = (proItem.timerSecond % 3600) / 60
                val second = (proItem.timerSecond % 60)
                val text = if (hour > 0) {
                    "${timeFormat.format(hour)}：${timeFormat.format(minute)}:${
                        timeFormat.format(
                            second
                        )
                    }"
                } else {
                    "${timeFormat.format(minute)}:${timeFormat.format(second)}"
                }
                holder.binding.tvClockTime1.text = text
            } else {
                holder.binding.tvClockTime1.visibility = View.INVISIBLE
            }

            if (proItem.leftTime > 0) {
                val hour = proItem.leftTime / 3600
                val minute = (proItem.leftTime % 3600) / 60
                val second = (proItem.leftTime % 60)
                val text = if (hour > 0) {
                    "${timeFormat.format(hour)}h${timeFormat.format(minute)}m${
                        timeFormat.format(
                            second
                        )
                    }s"
                } else {
                    "${timeFormat.format(minute)}m${timeFormat.format(second)}s"
                }
                holder.binding.tvEst1.text = text
            } else {
                holder.binding.tvEst1.text = "--"
            }
            // Clears the marker that refreshItem set, once the partial redraw is done.
            proItem.refreshTag = false
        } else {
            // An empty payload list goes to the base adapter, which falls back to the full bind
            // above.
            super.onBindViewHolder(holder, position, payloads)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding =
            LayoutTp920Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size

    /**
     * This block runs after the property initialisers, so timeFormat is already set. items is
     * built from the bound device when one is set, and stays empty otherwise.
     */
    init {
        items = ArrayList()
        items.clear()
        DeviceBounded.boundDevice?.let {
            items.addAll(buildItems(it.copy()))
        }
        probeColors = listOf(
            ContextCompat.getColor(mainActivity, R.color.text_probe1),
            ContextCompat.getColor(mainActivity, R.color.text_probe2),
            ContextCompat.getColor(mainActivity, R.color.text_probe3),
            ContextCompat.getColor(mainActivity, R.color.text_probe4)
        )
        connected = true
        probeIcons = arrayOf(
            R.mipmap.main_probel1,
            R.mipmap.main_probel2,
            R.mipmap.main_probel3,
            R.mipmap.main_probel4
        )
        trendIcons = arrayOf(
            R.mipmap.trend1,
            R.mipmap.trend2,
            R.mipmap.trend3,
            R.mipmap.trend4
        )
        timerIcons = arrayOf(
            R.mipmap.main_time_1,
            R.mipmap.main_time_2,
            R.mipmap.main_time_3,
            R.mipmap.main_time_4
        )
    }

    /**
     * Builds one ProData for each probe index from 0 until deviceProCount. Every per-probe entry
     * read with !! must be present for each index in that range, or a NullPointerException is
     * thrown.
     */
    private fun buildItems(device: DeviceData): ArrayList<ProData> {
        val list = ArrayList<ProData>()
        val count = device.deviceProCount
        for (i in 0 until count) {
            val tempTexts = device.meatTempSetting[i]!!.split("_")
            val temps = ArrayList<Double>()
            for (txt in tempTexts) {
                if (txt.isNotEmpty() && txt != "--") {
                    temps.add(txt.toDouble())
                }
            }
            // The timer value is kept only while timerSet for the probe is above 0. Otherwise it
            // is 0, and the card hides the timer.
            val timerSecond = if (device.timerSet[i]!! > 0) device.timerSecond[i]!! else 0
            // Alarm and vibration are on only when their switch entry is exactly 1. A null entry
            // or any other value means off.
            list.add(
                ProData(
                    proIndex = i,
                    meatIndex = device.meatIndex[i]!!,
                    meatName = device.meatNames[i],
                    meatRareIndex = device.meatRareIndex[i]!!,
                    isCentigrade = device.isCentigrade,
                    curTemp = device.deviceTemps[i]!!,
                    targetTemps = temps,
                    leftTime = device.leftTime[i]!!,
                    timerSecond = timerSecond,
                    isAlarm = if (device.deviceAlarmsSwitch[i] != null && device.deviceAlarmsSwitch[i] == 1) true else false,
                    isVibration = if (device.deviceVibrationSwitch[i] != null && device.deviceVibrationSwitch[i] == 1) true else false,
                    isConnect = device.isConnect,
                    refreshTag = false
                )
            )
        }
        return list
    }

    /**
     * Only leftTime and timerSecond are written into the existing item. proIndex must be a valid
     * position in items. Payload 0 routes the redraw to the partial bind.
     */
    fun refreshItem(proIndex: Int, deviceData: DeviceData) {
        val tempTexts = deviceData.meatTempSetting[proIndex]!!.split("_")
        val temps = ArrayList<Double>()
        for (txt in tempTexts) {
            if (txt.isNotEmpty() && txt != "--") {
                temps.add(txt.toDouble())
            }
        }
        // Uses the same timer rule as buildItems: timerSecond counts only while timerSet is above
        // 0.
        val timerSecond = if (deviceData.timerSet[proIndex]!! > 0) deviceData.timerSecond[proIndex]!! else 0
        items[proIndex].leftTime = deviceData.leftTime[proIndex]!!
        items[proIndex].timerSecond = timerSecond
        // refreshTag stays true until the partial bind clears it.
        items[proIndex].refreshTag = true
        notifyItemChanged(proIndex, 0)
    }

    /**
     * Rebuilds every item from the bound device and redraws all cards, leaving the list empty when
     * no device is bound. Switch states toggled on the cards are replaced by the device's values.
     */
    fun update() {
        items.clear()
        DeviceBounded.boundDevice?.let {
            items.addAll(buildItems(it.copy()))
        }
        notifyDataSetChanged()
    }
}
