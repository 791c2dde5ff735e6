/*
 * Shows a probe alarm in one of two modes: a warning panel with a single OK area, or an alarm
 * panel with probe number, meat name, local time and text that depends on the alarm type.
 * showAlarm and showWarning store the data and mode, then redraw through updateView if the view is
 * bound; otherwise initViews draws it later. The accept and alarms buttons call the listener's
 * allow or refuse callback and then dismiss. The OK area only notifies the listener. show and
 * dismiss keep the flag read by isShowing.
 */
package cn.com.telnevia.thermbbq.activity.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import callback.ConfirmCallback
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.data.AlarmData
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.databinding.Tp96xProDialogBinding
import cn.com.telnevia.thermbbq.utils.TempConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class TpProDialog : BaseDialogFragment() {


    //告警数据类
    private var alarmData: AlarmData? = null

    //保存未显示的告警数量
    private var remainingCount = 0
    private var binding: Tp96xProDialogBinding? = null


    /**
     * True after showWarning and false after showAlarm; it selects which panel updateView shows.
     */
    private var warningMode = false

    //表示当前告警弹窗是否在显示
    private var showing = false
    private var listener: ConfirmCallback? = null

    //预设组序号，显示时加1
    private var probeIndex = 0

    fun getBinding() = binding!!

    override fun getLayoutId(): Int {
        return R.layout.tp96x_pro_dialog
    }

    /**
     * 初始化view，通过warningMode动态切换状态
     */
    override fun initViews(view: View) {
        binding = Tp96xProDialogBinding.bind(view)
        updateView()
    }

    /**
     * 根据告警类型更新页面
     */
    private fun updateView() {
        //默认执行个通用方法
        binding!!.clOk.setOnClickListener { onPrimaryClick(it) }
        if (warningMode) {
            binding!!.llPre.visibility = View.VISIBLE
            binding!!.llProAlarm.visibility = View.GONE
            binding!!.tvNewTips.visibility = View.GONE
            binding!!.clOk.setOnClickListener { onWarningClick(it) }
        } else {
            binding!!.llPre.visibility = View.GONE
            binding!!.llProAlarm.visibility = View.VISIBLE
            binding!!.btOk.setOnClickListener {
                onAcceptClick(
                    it
                )
            }
            binding!!.btAlarms.setOnClickListener {
                onRefuseClick(
                    it
                )
            }
            // With no AlarmData yet, for example when only showWarning has been called, the alarm
            // panel's texts are left as they were.
            alarmData?.let {
                // probeIndex is zero-based, so probe 0 shows as 1.
                val probeNumber = (probeIndex + 1).toString()
                var meat : CharSequence? = it.meatName
                binding!!.tvProId.text = probeNumber
                // A missing meat name or the placeholder "--" shows the no-preset string instead.
                if (meat.isNullOrEmpty() || meat == "--") {
                    meat = binding!!.root.context.getString(R.string.no_preset)
                }
                binding!!.tvMeatName.text = meat

                // The time shown is taken when the view is redrawn, not from AlarmData.
                val localTime = SimpleDateFormat(
                    "HH:mm",
                    Locale.getDefault()
                ).format(Date())
                binding!!.tvLocaltime.text = localTime
                // Types 1 and 2 show the current temperature in the unit chosen in settings. Type
                // 3 shows the timer texts and the alarm's own text. Any other type leaves the
                // title and tips unchanged.
                when (it.alarmType) {
                    1, 2 -> {
                        val tempText = TempConverter.formatTempSymbol(
                            it.curTemp,
                            SettingDataUtil.requireSetting().tempIsC
                        )
                        binding!!.ivTitle.setImageResource(R.mipmap.warn_temp)
                        binding!!.tvTitle.text =
                            binding!!.root.context.getString(R.string.temp_reached)
                        binding!!.tvAlarmTips.text = tempText
                        binding!!.tvTips.text =
                            binding!!.root.context.getString(R.string.over_temp_tips0)
                    }
                    3 -> {
                        binding!!.ivTitle.setImageResource(R.mipmap.time_alarm_icon_title)
                        binding!!.tvTitle.text =
                            binding!!.root.context.getString(R.string.timer_ended)
                        binding!!.tvAlarmTips.text =
                            binding!!.root.context.getString(R.string.timer_ended)
                        binding!!.tvTips.text = it.alarmText
                    }
                }
                // The count badge appears only when more than one alarm is pending: a
                // remainingCount of 3 shows "3", while 0 or 1 hides it.
                if (remainingCount <= 1) {
                    binding!!.tvNewTips.visibility = View.GONE
                } else {
                    binding!!.tvNewTips.visibility = View.VISIBLE
                    binding!!.tvNewTips.text = remainingCount.toString()
                }
            }
        }
    }

    /**
     * 外部方法
     */

    val isShowing get() = showing

    /**
     * 外部方法，告警通知需要的数据模型
     */
    fun showAlarm(alarmData: AlarmData, remainingCount: Int) {
        warningMode = false
        probeIndex = alarmData.probe
        this.alarmData = alarmData
        this.remainingCount = remainingCount
        if (binding != null) {
            updateView()
        }
    }

    fun setListener(listener: ConfirmCallback?) {
        this.listener = listener
        if (binding != null) {
            updateView()
        }
    }

    /**
     * 外部方法，切换到提示模式
     */
    fun showWarning(
        alarmData: AlarmData
    ) {
        // Only the probe index is taken from alarmData; the stored alarm and count are kept.
        warningMode = true
        this.probeIndex = alarmData.probe
        if (binding != null) {
            updateView()
        }
    }

    /**
     * 按钮触发事件
     */
    private fun onPrimaryClick(view: View) {
        listener?.allowOnClick()
    }

    private fun onWarningClick(view: View) {
        listener?.allowOnClick()
    }

    /**
     * 弹窗，接受
     */
    private fun onAcceptClick(view: View) {
        // Notifies before dismissing, so the listener runs while isShowing is still true.
        listener?.allowOnClick()
        dismiss()
    }

    /**
     * 弹窗，拒绝
     */
    private fun onRefuseClick(view: View) {
        listener?.refuseOnClick()
        dismiss()
    }

    override fun dismiss() {
        showing = false
        super.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        showing = true
        super.show(manager, tag)

    }

}
