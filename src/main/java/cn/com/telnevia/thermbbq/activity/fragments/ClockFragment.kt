/*
 * Lets the user set, stop and clear a countdown timer for one slot of the bound device, shown on
 * hour, minute and second pickers. Once the view exists, initViews fills the picker labels and
 * reads the slot from the arguments. It then registers a tick listener with MainActivity under the
 * key "ClockFragment" and wires the buttons. Each tick for the same slot goes to refreshSelected,
 * which turns the remaining seconds into picker positions and locks or unlocks the controls. The
 * listener is removed under the same key on back press, on the back button and in onDestroyView.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.model.DeviceData
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.DeviceTimerCallback
import cn.com.telnevia.thermbbq.databinding.FragmentClockBinding
import cn.com.telnevia.thermbbq.utils.LogUtil

class ClockFragment : Fragment() {
    private var _binding: FragmentClockBinding? = null
    private val initHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                0 -> {
                    initViews()
                }

            }
        }
    }
    /**
     * Zero-padded picker labels where each list index equals its value, so a selected index can be
     * used directly as a number of hours, minutes or seconds.
     */
    private val hour = ArrayList<String>()
    private val min = ArrayList<String>()
    private val second = ArrayList<String>()
    /**
     * Remaining seconds from the last refreshSelected call.
     */
    var leftSecond = 0
    /**
     * Slot this screen controls; it stays 0 when the fragment has no arguments.
     */
    var proSelect = 0
    private var main: MainActivity? = null

    /**
     * Acts only on ticks for this fragment's slot; whole-list updates are ignored.
     */
    private val timerRunListener : DeviceTimerCallback = object :
        DeviceTimerCallback {
        override fun curDeviceTimerRun(slot: Int, deviceData: DeviceData) {
            if (proSelect == slot) {
                refreshSelected(deviceData)
            }
        }

        override fun boundDevicesTimerRun(deviceList: ArrayList<DeviceData>) {
        }
    }

    fun initViews() {
        // Hour takes only 0..23, giving 24 entries against 60 for minutes and seconds.
        for (i in 0..59) {
            min.add(if (i < 10) "0$i" else "$i")
            second.add(if (i < 10) "0$i" else "$i")
            if (i <= 23) {
                hour.add(if (i < 10) "0$i" else "$i")
            }
        }

        this.arguments?.let {
            proSelect = requireArguments().getInt("proSelect")
        }
        main = activity as MainActivity
        // The same key string is used by every removeTimerRunListener call in this class.
        main!!.setTimerRunListener("ClockFragment", timerRunListener)

        // Tied to viewLifecycleOwner, so the callback goes away with the view; it unregisters the
        // tick listener before leaving.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                main!!.removeTimerRunListener("ClockFragment")
                findNavController().navigate(R.id.clock_go_back)
            }
        })

        // An empty listener makes the root clickable, so taps do not fall through to views
        // underneath.
        binding.root.setOnClickListener {  }
        binding.ibtBack.setOnClickListener {
            main!!.removeTimerRunListener("ClockFragment")
            findNavController().navigate(R.id.clock_go_back)
        }

        binding.pvHours.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
        binding.pvHours.setData(hour)

        binding.pvMins.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
        binding.pvMins.setData(min)

        binding.pvSeconds.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
        binding.pvSeconds.setData(second)

        binding.btSetTimer.setOnClickListener {
            // One button toggles: an active slot is stopped and the inputs are unlocked; otherwise
            // a timer is started and the inputs are locked.
            if (DeviceBounded.isSlotActive(proSelect)) {
                DeviceBounded.stopTimer(proSelect)
                binding.pvHours.setEnabled(true)
                binding.pvMins.setEnabled(true)
                binding.pvSeconds.setEnabled(true)
                binding.etComment.setEnabled(true)
                binding.btSetTimer.setText(R.string.start)
            } else {
                // Indices equal values, so 1, 30, 15 gives 3600 + 1800 + 15 = 5415 seconds.
                val totalSecond = binding.pvHours.getCurrentSelected()*3600 + binding.pvMins.getCurrentSelected()*60 + binding.pvSeconds.getCurrentSelected()
                DeviceBounded.setTimer(proSelect, totalSecond, binding.etComment.text.toString())
                binding.pvHours.setEnabled(false)
                binding.pvMins.setEnabled(false)
                binding.pvSeconds.setEnabled(false)
                binding.etComment.setEnabled(false)
                binding.btSetTimer.setText(R.string.stop)
            }
        }

        binding.btRemoveTimer.setOnClickListener {
            val device = DeviceBounded.resetTimer(proSelect)
            if (device != null) {
                refreshSelected(device)
            }
        }

        // Shows the current state of the bound device at once, without waiting for the first tick.
        val device = DeviceBounded.getBoundDevice()
        if (device != null) {
            refreshSelected(device)
        }
    }

    private fun refreshSelected(device: DeviceData) {
        // Both per-slot maps are read with !!, so a missing entry for the slot throws.
        leftSecond = device.timerSecond[proSelect]!!
        // A running timer locks the pickers and the comment field
        if (device.timerSet[proSelect]!! > 0) {
            binding.pvHours.setEnabled(false)
            binding.pvMins.setEnabled(false)
            binding.pvSeconds.setEnabled(false)
            binding.etComment.setEnabled(false)
            binding.btSetTimer.setText(R.string.stop)
        } else {
            // A removed or finished timer unlocks them again.
            binding.pvHours.setEnabled(true)
            binding.pvMins.setEnabled(true)
            binding.pvSeconds.setEnabled(true)
            binding.etComment.setEnabled(true)
            binding.btSetTimer.setText(R.string.start)
        }

        // For 5415 seconds: h = 1, 5415 % 3600 = 1815 gives m = 30, and s = 15.
        val h = leftSecond / 3600
        val m = (leftSecond %3600) / 60
        val s = leftSecond % 60

        LogUtil.printInfo("refreshSelected", "leftSecond:$leftSecond  h：$h  m:$m  s:$s")
        binding.pvHours.setSelected(h, hour)
        binding.pvMins.setSelected(m, min)
        binding.pvSeconds.setSelected(s, second)
    }

    /**
     * Throws if it is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentClockBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        // Relies on main having been set by initViews.
        main!!.removeTimerRunListener("ClockFragment")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
