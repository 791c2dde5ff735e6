/*
 * Builds the settings screen for the bound thermometer and writes every change through
 * SettingDataUtil and DeviceBounded. initView runs once the view exists. It sets the image of each
 * on/off switch from the stored setting and wires its toggle. It also sets up two wheel overlays:
 * one picks a ringtone per probe, the other picks a pre-alarm entry. The shared field
 * selectedProbe links the probe rows to the ringtone OK button: refreshAlarmWheelUI sets it when a
 * row is tapped, and OK writes the wheel choice to that probe. Every back path saves the setting
 * and then navigates to the menu, and deleting the device navigates to pairing.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.activity.widget.wheel.WheelView
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import cn.com.telnevia.thermbbq.databinding.FragmentTP920SettingBinding
import cn.com.telnevia.thermbbq.utils.LogUtil
import callback.ConfirmCallback
import wheel.ArrayWheelAdapter
import wheel.OnWheelScrollListener

class TP920SettingFragment : Fragment() {
    var mBinding: FragmentTP920SettingBinding? = null
    /**
     * Non-null accessor that throws unless mBinding is set; it is valid from onCreateView onward.
     */
    val binding: FragmentTP920SettingBinding get() = mBinding!!
    private var ringtoneAdapter: ArrayWheelAdapter<String?>? = null
    private var preAdapter: ArrayWheelAdapter<String>? = null

    private fun initView() {
        val setting = SettingDataUtil.requireSetting()
        // The back button, the BACK key on the root view and the system back dispatcher all save
        // the setting before navigating to go_menu.
        binding.ibtBack.setOnClickListener {
            SettingDataUtil.saveSetting()
            findNavController().navigate(R.id.go_menu)
        }
        binding.root.setOnKeyListener { _, keyCode, _ ->
            LogUtil.printLongMessage("setOnKeyListener", "keyCode :$keyCode")
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                SettingDataUtil.saveSetting()
                findNavController().navigate(R.id.go_menu)
                return@setOnKeyListener true
            }
            false
        }
        // The callback is bound to viewLifecycleOwner, so it is removed when this view is
        // destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    SettingDataUtil.saveSetting()
                    findNavController().navigate(R.id.go_menu)
                }
            })
        // Shows the app name only when a device is bound and its deviceId is non-empty; otherwise
        // shows "None".
        binding.tvPair.text =
            if ((DeviceBounded.boundDevice != null && DeviceBounded.boundDevice!!
                    .deviceId
                    .length > 0)
            ) binding.root.context.getString(R.string.app_name) else "None"
        // Does nothing when no device is bound. A device with an empty deviceId is unbound at
        // once, while a non-empty one needs confirmation first. device is captured before
        // unbindAllDevices, so its deviceId is still there for TempHistoryUtil afterwards.
        binding.ibtDelete.setOnClickListener {
            val device = DeviceBounded.boundDevice ?: return@setOnClickListener
            val activity = activity as MainActivity
            if (device.deviceId.length > 0) {
                activity.mainModel.showOthersDialog(
                    "",
                    getString(R.string.delete_tips),
                    false,
                    object : ConfirmCallback {
                        override fun allowOnClick() {
                            // Reads the bound device again at confirm time, so the type check uses
                            // whatever is bound when the user agrees.
                            val curDevice = DeviceBounded.boundDevice
                            //删除类型为11的设备时，同时清理其保存的肉类数据
                            if (curDevice != null && curDevice.deviceType == 11) {
                                SettingDataUtil.resetMeatData(
                                    activity.getApplication()
                                )
                            }
                            DeviceBounded.unbindAllDevices()
                            TempHistoryUtil.unboundDevices(device.deviceId)
                            activity.mainModel.deviceConnector.stopAndReset()
                            findNavController().navigate(R.id.go_pair)
                        }

                        override fun refuseOnClick() {
                        }
                    })
            } else {
                DeviceBounded.unbindAllDevices()
                TempHistoryUtil.unboundDevices(device.deviceId)
                activity.mainModel.deviceConnector.stopAndReset()
                findNavController().navigate(R.id.go_pair)
            }
        }
        // The image is set from the stored value before the listener is attached, so the screen
        // opens in the saved state.
        binding.ibtTempUnit.setBackgroundResource(if (setting.tempIsC) R.mipmap.temp_c else R.mipmap.temp_f)
        binding.ibtTempUnit.setOnClickListener {
            // The toggle's return value is kept as the new state. With no bound device, only the
            // local setting changes and nothing is sent to a device.
            setting.tempIsC = SettingDataUtil.toggleCentigrade()
            binding.ibtTempUnit.setBackgroundResource(if (setting.tempIsC) R.mipmap.temp_c else R.mipmap.temp_f)
            val device = DeviceBounded.boundDevice ?: return@setOnClickListener
            DeviceBounded.updateCentigrade(setting.tempIsC)
            (activity as MainActivity).mainModel.deviceConnector
                .updateDeviceState(device)
        }
        binding.ibtBg.setOnClickListener {
            setting.ambientAlarmSwitch = SettingDataUtil.toggleAmbientAlarmSwitch()
            binding.ibtBg.setBackgroundResource(if (setting.ambientAlarmSwitch) R.mipmap.setting_on else R.mipmap.setting_off)
        }
        binding.ibtBg.setBackgroundResource(if (setting.ambientAlarmSwitch) R.mipmap.setting_on else R.mipmap.setting_off)
        binding.ibtConnection.setBackgroundResource(if (setting.disconnectNotice) R.mipmap.setting_on else R.mipmap.setting_off)
        binding.ibtConnection.setOnClickListener {
            val enable = SettingDataUtil.toggleDisconnectNotice()
            binding.ibtConnection.setBackgroundResource(if (enable) R.mipmap.setting_on else R.mipmap.setting_off)
        }

        run {
            // Wheel positions match indexes into ringtoneNames, and refreshProAlarm relies on that
            // to turn a stored alarmToneIndex into a label.
            ringtoneAdapter = ArrayWheelAdapter<String?>(context, SettingDataUtil.requireSetting().ringtoneNames.toTypedArray<String?>())

            ringtoneAdapter!!.setTextSize(20)
            ringtoneAdapter!!.setTextColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.black
                )
            )
            binding.wvRingtone.setViewAdapter(ringtoneAdapter)
            binding.wvRingtone.addScrollingListener(object : OnWheelScrollListener {
                override fun onScrollingStarted(wheel: WheelView) {
                    // Saves the setting each time a scroll starts.
                    SettingDataUtil.saveSetting()
                }

                override fun onScrollingFinished(wheel: WheelView) {
                    // When a scroll stops, the tone under the wheel is previewed at once.
                    val index = wheel.currentItem
                    val context = requireContext()
                    SettingDataUtil.previewRingtone(context, index)
                }
            })
        }

        binding.ibtAlarmRingtone.setOnClickListener {
            // The switch image is not taken from the toggle; refreshProAlarm works it out from the
            // probes' tone indexes.
            SettingDataUtil.toggleAlarmToneSwitch()
            refreshProAlarm()
        }

        //alarm弹窗的确定和取消按钮，点击取消时不保存滚轮的选择

        binding.btWvRingtoneCancel.setOnClickListener {
            // Cancel only hides the overlay and stops the preview; the wheel position is not
            // written to any probe's alarmToneIndex.
            binding.rlWvRingtone.visibility = View.GONE
            SettingDataUtil.stopPlayback()
            SettingDataUtil.saveSetting()
        }

        binding.btWvRingtoneOk.setOnClickListener {
            binding.rlWvRingtone.visibility= View.GONE
            SettingDataUtil.stopPlayback()

            // A non-negative selectedProbe writes the choice to that probe's entry. A negative one routes
            // it to setDisconnectAlarmIndex instead.
            if(selectedProbe >= 0){
                // refreshProAlarm runs after the write, so the probe's label and the switch image
                // show the new tone before saving.
                SettingDataUtil.setAlarmToneIndex(selectedProbe, binding.wvRingtone.currentItem)
                refreshProAlarm()
                SettingDataUtil.saveSetting()
            }else {
                SettingDataUtil.setDisconnectAlarmIndex(binding.wvRingtone.currentItem)
                refreshProAlarm()
                SettingDataUtil.saveSetting()
            }
        }



        refreshProAlarm()

        binding.ibtAlarmVibration.setBackgroundResource(if (setting.alarmVibrationSwitch) R.mipmap.setting_on else R.mipmap.setting_off)
        binding.ibtAlarmVibration.setOnClickListener {
            val enable = SettingDataUtil.toggleAlarmVibrationSwitch()
            binding.ibtAlarmVibration.setBackgroundResource(if (enable) R.mipmap.setting_on else R.mipmap.setting_off)
        }

        //probetimer
        val timerRows : MutableList<RelativeLayout> = mutableListOf(
            binding.rlProTimer1, binding.rlProTimer2, binding.rlProTimer3, binding.rlProTimer4
        )
        
        val device = DeviceBounded.boundDevice
        // With no bound device, the rows keep their layout defaults. The else branch covers every
        // count except 1 and 2. For example, a count of 3 or 0 still shows all four rows.
        if (device != null) {
            val proCount = device.deviceProCount
                when(proCount){
                    1   ->  {
                        //单针时隐藏其余的定时器设置项目
                        binding.tvProTimer.text = binding.root.context.getString(R.string.probe_timer)                        
                        timerRows[1].visibility = View.GONE
                        timerRows[2].visibility = View.GONE
                        timerRows[3].visibility = View.GONE                        
                    }

                    2    ->  {
                        //显示双针的定时器设置项目
                        binding.tvProTimer.text = binding.root.context.getString(R.string.probe_timer1)
                        timerRows[1].visibility = View.VISIBLE
                        timerRows[2].visibility = View.GONE
                        timerRows[3].visibility = View.GONE
                    }

                    else    ->  {
                        //其余显示为四针的设置项目
                        binding.tvProTimer.text = binding.root.context.getString(R.string.probe_timer1)
                        timerRows[1].visibility = View.VISIBLE
                        timerRows[2].visibility = View.VISIBLE
                        timerRows[3].visibility = View.VISIBLE
                    }

                }
        }
        //弹窗设置项的点击查看和设置
        binding.llProTimer1.setOnClickListener {
            // The row container and its label both open the ringtone overlay for the same probe,
            // indexed from 0.
            refreshAlarmWheelUI(0)
        }

        binding.tvProTimer1.setOnClickListener {
            refreshAlarmWheelUI(0)
        }

        binding.llProTimer2.setOnClickListener {
            refreshAlarmWheelUI(1)
        }

        binding.tvProTimer2.setOnClickListener {
            refreshAlarmWheelUI(1)
        }

        binding.llProTimer3.setOnClickListener {
            refreshAlarmWheelUI(2)
        }

        binding.tvProTimer3.setOnClickListener {
            refreshAlarmWheelUI(2)
        }

        binding.llProTimer4.setOnClickListener {
            refreshAlarmWheelUI(3)
        }

        binding.tvProTimer4.setOnClickListener {

            refreshAlarmWheelUI(3)
        }

        // Clearing first keeps entries from doubling when initView runs again for a recreated
        // view.
        preAlarm.clear()
        preAlarm.addAll(
            requireActivity().resources.getStringArray(R.array.pre_alarm)
        )
        preAdapter = ArrayWheelAdapter(context, preAlarm.toTypedArray<String>())
        preAdapter!!.setTextSize(20)
        preAdapter!!.setTextColor(
            ContextCompat.getColor(
                binding.root.context,
                R.color.black
            )
        )
        binding.wvPreAlarm.setViewAdapter(preAdapter)
        // The wheel and the label both start from the stored preAlarm index, which must fall
        // inside the pre_alarm array. An index past the end throws.
        binding.wvPreAlarm.setCurrentItem(SettingDataUtil.requireSetting().preAlarm)
        binding.tvPreAlarm.text = preAlarm[SettingDataUtil.requireSetting().preAlarm]
       
        //PreAlarm
        binding.llPreAlarm.setOnClickListener { binding.rlWvPre.visibility = View.VISIBLE }
        binding.tvPreAlarm.setOnClickListener { binding.rlWvPre.visibility = View.VISIBLE }
        // 拦截弹窗背景上的点击
        binding.rlWvPre.setOnClickListener { }
        binding.btWvPreCancel.setOnClickListener { binding.rlWvPre.visibility = View.GONE }
        binding.btWvPreOk.setOnClickListener {
            binding.rlWvPre.visibility = View.GONE
            // OK stores the wheel index, then shows its text and calls clearAllWarnTimers on the
            // main model. Cancel stores nothing.
            SettingDataUtil.setPreAlarm(binding.wvPreAlarm.currentItem)
            binding.tvPreAlarm.text = preAlarm[binding.wvPreAlarm.currentItem]
            (activity as MainActivity).mainModel.clearAllWarnTimers()
        }
    }

    /**
     * Starts at 0 and is set only by refreshAlarmWheelUI, to a value from 0 to 3.
     */
    var selectedProbe = 0
    private fun refreshAlarmWheelUI(index: Int) {
        // selectedProbe records which probe the OK button writes to. The wheel is positioned at, and
        // previews, that probe's stored tone.
        selectedProbe = index
        // The probe's stored tone index is used as the wheel position and as the preview index.
        val tone = SettingDataUtil.requireSetting().alarmToneIndex[index]
        binding.wvRingtone.setCurrentItem(tone)
        binding.rlWvRingtone.visibility = View.VISIBLE
        val context = requireContext()
        // The preview plays as soon as the overlay opens, before any scrolling. Cancel, OK and
        // onDestroyView stop it.
        SettingDataUtil.previewRingtone(context, tone)
    }

    /**
     * Needs a bound device, since the !! throws without one. For each of the first deviceProCount
     * probes it shows the tone name and adds up the tone indexes. It then sets alarmToneSwitch and
     * the switch image from whether that sum is non-zero.
     */
    private fun refreshProAlarm() {
        val context = requireContext()
        val setting = SettingDataUtil.getOrCreateSetting(context)       

        val device = DeviceBounded.boundDevice!!
        // ringtone name conversion
        val proCount = device.deviceProCount


        val toneLabels: MutableList<TextView> = mutableListOf(binding.tvProTimer1, binding.tvProTimer2, binding.tvProTimer3,binding.tvProTimer4)
        var toneIndexSum = 0

        //支持的prob最多为4
        for (i in 0 until proCount){
            // With more than four probes, toneLabels[i] would run past the end of the four labels.
            val toneIndex: Int = setting.alarmToneIndex[i]
            toneLabels[i].text = setting.ringtoneNames[toneIndex]
            toneIndexSum += toneIndex
        }

        //所有探针的铃声索引都为0时视为关闭
        setting.alarmToneSwitch = toneIndexSum != 0
        val enable = toneIndexSum != 0

        binding.ibtAlarmRingtone.setBackgroundResource(if (enable) R.mipmap.setting_on else R.mipmap.setting_off)        
    }

    /**
     * Holds the pre_alarm strings; wheel positions and the stored preAlarm setting both index into
     * this list.
     */
    private val preAlarm: MutableList<String> = mutableListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container.
        mBinding = FragmentTP920SettingBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs here because it needs the binding and viewLifecycleOwner, and both exist
        // only after onCreateView.
        initView()
    }

    // Leaving with the ringtone wheel open stops its preview too.
    override fun onDestroyView() {
        super.onDestroyView()
        if (binding.rlWvRingtone.visibility == View.VISIBLE) SettingDataUtil.stopPlayback()
    }
}
