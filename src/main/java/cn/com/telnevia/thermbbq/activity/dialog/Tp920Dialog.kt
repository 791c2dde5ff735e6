/*
 * Alarm popup for a probe that shows either a disconnect layout or an alarm layout filled from an
 * AlarmData. setData stores the data and the disconnected flag and redraws through updateView if
 * the view exists; otherwise initViews draws them when the view is bound. In both layouts the
 * buttons call allowOnClick on the listener and never dismiss, so closing is up to the caller.
 * show and dismiss keep the showing flag in step with those calls.
 */
package cn.com.telnevia.thermbbq.activity.dialog

import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.data.AlarmData
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.databinding.Tp920tipsBinding
import cn.com.telnevia.thermbbq.utils.TempConverter
import callback.ConfirmCallback
import java.util.Date

class Tp920Dialog : BaseDialogFragment() {
    private var listener: ConfirmCallback? = null
    /**
     * When true, the disconnect layout is shown and probeData is not read.
     */
    private var disconnected = false
    /**
     * Must be non-null whenever disconnected is false at draw time, because updateView uses !! on
     * it.
     */
    private var probeData: AlarmData? = null
    private var binding: Tp920tipsBinding? = null
    private var showing = false

    override fun getLayoutId(): Int = R.layout.tp920tips

    override fun initViews(view: View) {
        binding = Tp920tipsBinding.bind(view)
        updateView()
    }

    private fun updateView(){
        if (disconnected) {
            getBinding().alarmLayout.visibility = View.GONE
            getBinding().disconnectLayout.visibility = View.VISIBLE
        } else {
            // Calling setData(null, false) makes the next draw throw here.
            val data = probeData!!
            getBinding().alarmLayout.visibility = View.VISIBLE
            getBinding().disconnectLayout.visibility = View.GONE

            // getTimeFormat follows the device's 12/24-hour setting, so a 14:05 alarm shows as
            // 2:05 PM or 14:05.
            val formatter =
                DateFormat.getTimeFormat(getBinding().root.context)
            val timeStr = formatter.format(Date(data.alarmTimeMs))
            TempConverter.formatTempSymbol(data.curTemp, SettingDataUtil.requireSetting().tempIsC)
            // The probe index is zero-based in the data and one-based on screen, so probe 0 is
            // shown as "1".
            val probe = (data.probe + 1).toString()
            // Only types 0 and 3 change these views. Any other type keeps the layout's defaults
            // apart from the two container visibilities.
            when (data.alarmType) {
                // disconnection alarm
                0 -> {
                    getBinding().probeContainer.visibility = View.GONE
                    getBinding().icon
                        .setImageResource(R.mipmap.disconnect_alarm_icon_title)
                    getBinding().timeText.text = timeStr
                    getBinding().probeName.visibility = View.GONE
                    getBinding().tipsText.text = getBinding().root.context
                        .getString(R.string.disconnection_tips)
                    getBinding().alarmText.visibility = View.GONE
                }
                // timer alarm
                3 -> {
                    getBinding().probeContainer.visibility = View.VISIBLE

                    getBinding().probeNumber.text = probe

                    getBinding().icon
                        .setImageResource(R.mipmap.time_alarm_icon_title)
                    getBinding().timeText.text = timeStr

                    getBinding().probeName.visibility = View.VISIBLE
                    // Uses meatName when it is non-null; otherwise it uses the probe string, a
                    // space and the one-based number, so probe 1 with no name gets the number 2.
                    getBinding().probeName.text =
                        data.meatName ?: (getBinding().root.context
                            .getString(R.string.probe) + " " + probe)

                    getBinding().tipsText.text = getBinding().root.context.getString(R.string.timer_ended)
                    getBinding().alarmText.visibility = View.VISIBLE
                    getBinding().alarmText.text = data.alarmText
                }
            }
        }
        // The listeners are set again on every updateView, and both buttons go to allowOnClick, so
        // this dialog has no refuse path.
        getBinding().btAllow.setOnClickListener {
            if (listener != null) {
                listener!!.allowOnClick()
            }
        }

        getBinding().btConfirm.setOnClickListener {
            if (listener != null) {
                listener!!.allowOnClick()
            }
        }
    }

    /**
     * What the dialog shows: the disconnect layout, or else [probeData]'s alarm. Before the view
     * exists the values are only stored; initViews applies them.
     */
    fun setData(probeData: AlarmData?, disconnected: Boolean) {
        this.probeData = probeData
        this.disconnected = disconnected
        if (binding != null) {
            updateView()
        }
    }

    fun setListener(listener: ConfirmCallback?) {
        this.listener = listener
    }

    /**
     * Throws until initViews has bound the view.
     */
    fun getBinding(): Tp920tipsBinding {
        return binding!!
    }

    override fun dismiss() {
        this.showing = false
        super.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        this.showing = true
        super.show(manager, tag)
    }
}
