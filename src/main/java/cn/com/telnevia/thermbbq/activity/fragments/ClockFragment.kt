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
    /**
     * Bound to the looper of the thread that constructs the fragment; the non-null assertion
     * throws if that thread has no looper. A message with what 0 runs initViews on that thread.
     */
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
    private val hour = ArrayList<String>()
    private val min = ArrayList<String>()
    private val second = ArrayList<String>()
    var leftSecond = 0
    var proSelect = 0
    private var main: MainActivity? = null

    private val timerRunListener : DeviceTimerCallback = object :
        DeviceTimerCallback {
        override fun curDeviceTimerRun(slot: Int, deviceData: DeviceData) {
            // Timer ticks arrive for every slot, so only the slot this screen shows updates the
            // pickers.
            if (proSelect == slot) {
                refreshSelected(deviceData)
            }
        }

        override fun boundDevicesTimerRun(deviceList: ArrayList<DeviceData>) {
        }
    }

    fun initViews() {
        for (i in 0..59) {
            min.add(if (i < 10) "0$i" else "$i")
            second.add(if (i < 10) "0$i" else "$i")
            if (i <= 23) {
                hour.add(if (i < 10) "0$i" else "$i")
            }
        }

        this.arguments?.let {
            // With no arguments, proSelect stays at 0, the first slot.
            proSelect = requireArguments().getInt("proSelect")
        }
        main = activity as MainActivity
        // Registered under the "ClockFragment" key; every removal below uses the same key, so the
        // strings must stay identical.
        main!!.setTimerRunListener("ClockFragment", timerRunListener)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                main!!.removeTimerRunListener("ClockFragment")
                findNavController().navigate(R.id.clock_go_back)
            }
        })

        // An empty listener makes the root clickable, so taps are consumed and do not reach views
        // behind this fragment.
        binding.root.setOnClickListener {  }
        binding.backButton.setOnClickListener {
            main!!.removeTimerRunListener("ClockFragment")
            findNavController().navigate(R.id.clock_go_back)
        }

        binding.hoursPicker.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
        binding.hoursPicker.setData(hour)

        binding.minsPicker.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
        binding.minsPicker.setData(min)

        binding.secondsPicker.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_black))
        binding.secondsPicker.setData(second)

        binding.setTimerButton.setOnClickListener {
            if (DeviceBounded.isSlotActive(proSelect)) {
                DeviceBounded.clearStatus(proSelect)
                binding.hoursPicker.setEnabled(true)
                binding.minsPicker.setEnabled(true)
                binding.secondsPicker.setEnabled(true)
                binding.commentEditText.setEnabled(true)
                binding.setTimerButton.setText(R.string.start)
            } else {
                // Each list entry at index i reads as i, so indexes convert straight to seconds,
                // e.g. 1 h, 30 min, 15 s gives 3600 + 1800 + 15 = 5415.
                val totalSecond = binding.hoursPicker.getCurrentSelected()*3600 + binding.minsPicker.getCurrentSelected()*60 + binding.secondsPicker.getCurrentSelected()
                DeviceBounded.setStatus(proSelect, (totalSecond), binding.commentEditText.text.toString())
                binding.hoursPicker.setEnabled(false)
                binding.minsPicker.setEnabled(false)
                binding.secondsPicker.setEnabled(false)
                binding.commentEditText.setEnabled(false)
                binding.setTimerButton.setText(R.string.stop)
            }
        }

        binding.removeTimerButton.setOnClickListener {
            val device = DeviceBounded.resetValue(proSelect)
            if (device != null) {
                refreshSelected(device)
            }
        }

        val device = DeviceBounded.getBoundDevice()
        if (device != null) {
            refreshSelected(device)
        }
    }

    private fun refreshSelected(device: DeviceData) {
        // timerSecond and timerSet are indexed by slot, so proSelect must be a valid slot index.
        leftSecond = device.timerSecond[proSelect]
        // A running timer locks the pickers and the comment field
        if (device.timerSet[proSelect] > 0) {
            binding.hoursPicker.setEnabled(false)
            binding.minsPicker.setEnabled(false)
            binding.secondsPicker.setEnabled(false)
            binding.commentEditText.setEnabled(false)
            binding.setTimerButton.setText(R.string.stop)
        } else {
            binding.setTimerButton.setText(R.string.start)
        }

        // Reverse of the start calculation, e.g. 5415 gives h = 1, m = 30, s = 15. These values
        // are used as indexes into the picker lists.
        val h = leftSecond / 3600
        val m = (leftSecond %3600) / 60
        val s = leftSecond % 60

        LogUtil.printInfo("refreshSelected", "leftSecond:$leftSecond  h：$h  m:$m  s:$s")
        binding.hoursPicker.setSelected(h, hour)
        binding.minsPicker.setSelected(m, min)
        binding.secondsPicker.setSelected(s, second)
    }

    /**
     * Throws if used before onCreateView has set _binding.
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
        // Unregisters here too, so ticks stop calling refreshSelected after the view is gone.
        main!!.removeTimerRunListener("ClockFragment")
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
