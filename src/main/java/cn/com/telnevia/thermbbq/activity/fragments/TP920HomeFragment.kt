/*
 * Shows the home screen for the bound device: a signal icon, a battery icon and a probe list drawn
 * by TP920ProAdapter. Setup is deferred 200 ms through handler message 111 and then registers
 * listeners with MainActivity, so device changes reach refreshUI and timer ticks reach
 * adapter.refreshItem. Probe alarm and vibration clicks call refreshDelay before sending their
 * command, which sets the shared isSending flag and holds back refreshes until message 103 clears
 * it two seconds later and redraws from the bound device. onDestroy unregisters the tagged
 * listeners and clears the left-time listener.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.activity.adapter.TP920ProAdapter
import cn.com.telnevia.thermbbq.activity.adapter.ItemActionListener
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import cn.com.telnevia.thermbbq.data.ProData
import cn.com.telnevia.thermbbq.data.DeviceTimerCallback
import cn.com.telnevia.thermbbq.databinding.FragmentTP920HomeBinding
import cn.com.telnevia.thermbbq.utils.LogUtil
import listener.DeviceChangeListener
import app.model.DeviceData
import java.util.ArrayList

class TP920HomeFragment : Fragment() {

    val tagLis = "TP920HomeFragment"

    var mBinding: FragmentTP920HomeBinding? = null
    /**
     * Non-null view of mBinding; reading it before onCreateView has assigned mBinding throws a
     * NullPointerException.
     */
    val binding: FragmentTP920HomeBinding get() = mBinding!!
    var main: MainActivity? = null
    /**
     * True for the two seconds after a probe command; while set, refreshUI and the tagged timer
     * listener skip their redraws.
     */
    private var isSending = false
    var adapter: TP920ProAdapter? = null

    // 100: sending pause ended; 103: sending pause ended and UI refreshed; 111: deferred view setup
    private val timerHandler = object :Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                103 -> {
                    isSending = false
                    val device = DeviceBounded.boundDevice
                    if (null != device) {
                        refreshUI(device)
                    }
                }
                100 -> {
                    isSending = false
                }
                111 ->{
                    if (activity == null) {
                        sendEmptyMessageDelayed(1, 1000)
                    } else {
                        // viewInit casts the host to MainActivity, so it runs only once an
                        // activity is attached.
                        viewInit()
                    }
                }
            }
        }
    }

    // Suspends UI refreshes for two seconds after a command is sent
    private fun refreshDelay() {
        isSending = true
        // Dropping any pending 103 restarts the window on repeated clicks: clicks at 0 s and 1.5 s
        // clear isSending at 3.5 s, not at 2 s.
        timerHandler.removeMessages(103)
        timerHandler.sendEmptyMessageDelayed(103, 2000)
    }

    /**
     * Maps RSSI in dBm to five signal levels, with each lower bound inclusive. For example, -50
     * gives signal_5, -65 gives signal_4 and -111 gives signal_1. A value of 101 or more also
     * falls through to signal_1. A disconnected device gets the not-connected image.
     */
    fun getRssiImgRes(deviceData: DeviceData): Int {
        return if (deviceData.isConnect) {
            val rssi = deviceData.deviceRssi
            when {
                -50 <= rssi && rssi < 101 -> R.mipmap.signal_5
                -70 <= rssi && rssi < -50 -> R.mipmap.signal_4
                -90 <= rssi && rssi < -70 -> R.mipmap.signal_3
                -110 <= rssi && rssi < -90 -> R.mipmap.signal_2
                else -> R.mipmap.signal_1
            }
        } else {
            R.mipmap.main_not_connected
        }
    }

    /**
     * Percentages of 75 or more show full and 50–74 show mid, with each bound inclusive. For
     * example, 30 shows battery_mid on type 9 and battery_low on other types. Values above 100 or
     * below 25 take the last branch.
     */
    fun getBatteryRes(deviceData: DeviceData): Int {
        return if (deviceData.isConnect) {

            val battery = deviceData.deviceBattery

            // Device types 9, 10, 13, 14 and 15 show one battery level higher below 50
            when {
                75 <= battery && battery < 101 -> {
                    R.mipmap.battery_full
                }
                50 <= battery && battery < 75 -> {
                    R.mipmap.battery_mid
                }
                25 <= battery && battery < 50 -> {
                    if (deviceData.deviceType == 9 ||
                        deviceData.deviceType == 10 ||
                        deviceData.deviceType == 13 ||
                        deviceData.deviceType == 14 ||
                        deviceData.deviceType == 15) {
                        R.mipmap.battery_mid
                    } else {
                        R.mipmap.battery_low
                    }
                }
                else -> {
                    if (deviceData.deviceType == 9 ||
                        deviceData.deviceType == 10 ||
                        deviceData.deviceType == 13 ||
                        deviceData.deviceType == 14 ||
                        deviceData.deviceType == 15) {
                        R.mipmap.battery_low
                    } else {
                        R.mipmap.battery_null
                    }
                }
            }
        } else {
            R.mipmap.baterry_unconnect
        }
    }

    fun refreshUI(changedDevice: DeviceData) {
        // Writes the connection flag into the adapter before update() so the redraw uses it.
        if (!isSending) {
            adapter?.connected = changedDevice.isConnect
            binding.rlRssi.setBackgroundResource( getRssiImgRes(changedDevice) )
            binding.ivBattery.setImageResource( getBatteryRes(changedDevice) )
            adapter?.update()
        }
    }

    private fun viewInit() {
        // Throws ClassCastException if the host activity is not a MainActivity.
        main = activity as MainActivity

        main?.onMainActivity = true

        val device = DeviceBounded.boundDevice

        if (null != device) {
            // Loads temperature history for probe 0 when the screen opens.
            TempHistoryUtil.selectHistory(device,0)
        }

        binding.root.setOnKeyListener { _, keyCode, _ ->
            LogUtil.printLongMessage("setOnKeyListener", "keyCode :$keyCode")
            //在setOnKeyListener中处理按键事件，拦截按键事件
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    // Back on this screen exits the app instead of popping the navigation stack.
                    main?.exitApp()
                    true
                }
                else -> false
            }
        }

        adapter = TP920ProAdapter(main!!, object : ItemActionListener {
            override fun onAlarmOnclick(v: View, proData: ProData) {
                // The pause starts before the command, so no refresh lands between the click and
                // the send.
                refreshDelay()
                DeviceBounded.setAlarmSwitch(proData.proIndex, proData.isAlarm)
            }

            override fun onVibrationOnclick(v: View, proData: ProData) {
                refreshDelay()
                val boundDevice = DeviceBounded.boundDevice


                if (null != boundDevice) {
                    DeviceBounded.setVibrationSwitch(boundDevice.deviceId, proData.proIndex, proData.isVibration)
                }

            }

            override fun onMeatOnclick(v: View, proSelect: Int) {
                // Cleared before each navigation away from this screen.
                main?.onMainActivity = false
                val bundle = Bundle()
                bundle.putInt("proSelect", proSelect)

                val boundDevice = DeviceBounded.boundDevice

                if (null != boundDevice) {
                    // The !! needs a meatIndex entry for this probe. With no bound device, the
                    // bundle carries only proSelect.
                    bundle.putInt("meatSelect", boundDevice.meatIndex[proSelect]!!)
                }

                findNavController().navigate(R.id.meat_list, bundle)
            }

            override fun onTimerOnclick(v: View, proSelect: Int) {
                main?.onMainActivity = false
                val bundle = Bundle()
                bundle.putInt("proSelect", proSelect)
                findNavController().navigate(R.id.go_clock, bundle)
            }

            override fun onTrendOnclick(v: View, proSelect: Int) {
                main?.onMainActivity = false
                val boundDevice = DeviceBounded.boundDevice
                if (null != boundDevice) {
                    // Loads the chosen probe's history before the trend screen opens.
                    TempHistoryUtil.selectHistory(boundDevice,proSelect)
                }
                val bundle = Bundle()
                bundle.putInt("proSelect", proSelect)
                findNavController().navigate(R.id.go_trend,bundle)
            }

        })

        binding.rvProList.adapter = adapter

        binding.ibtMore.setOnClickListener {
            main?.onMainActivity = false
            findNavController().navigate(R.id.go_menu)
        }

        // Registered under tagLis, the same key onDestroy uses to remove it.
        main!!.mainModel.addTabListener(tagLis,object : DeviceChangeListener {
            override fun deviceChange(changedDevice: DeviceData) {
                refreshUI(changedDevice)
            }

            override fun scanDeviceChange(changedDevice: DeviceData) {
            }

        })

        main!!.setTimerRunListener(tagLis,object : DeviceTimerCallback{
            override fun boundDevicesTimerRun(curList: ArrayList<DeviceData>) {
                TODO("Not yet implemented")
            }

            override fun curDeviceTimerRun(proIndex: Int, deviceData: DeviceData) {
                // Timer ticks are dropped during the sending pause, like refreshUI.
                if (false == isSending) {
                    adapter?.refreshItem(proIndex, deviceData)
                }
            }
        })

        // This listener is not keyed by tag, so onDestroy detaches it by passing null. It
        // refreshes items even while isSending is set.
        main!!.setLeftTimeRunListener(object : DeviceTimerCallback {
            override fun boundDevicesTimerRun(curList: ArrayList<DeviceData>) {
            }

            override fun curDeviceTimerRun(proIndex: Int, deviceData: DeviceData) {
                adapter?.refreshItem(proIndex, deviceData)
            }

        })

        // Draws the current state at once instead of waiting for the first change event.
        val current = DeviceBounded.boundDevice
        if (null != current) {
            refreshUI(current)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = FragmentTP920HomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // Removes both tagged listeners so MainActivity stops calling into this destroyed
        // fragment.
        main?.mainModel?.removeTabListener(tagLis)
        main?.removeTimerRunListener(tagLis)
        main?.setLeftTimeRunListener(null)

        // Leaves the flag false, the same as every navigation path away from this screen.
        main?.onMainActivity = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts setup 200 ms later through message 111 rather than directly here.
        timerHandler.sendEmptyMessageDelayed(111, 200)
    }


}
