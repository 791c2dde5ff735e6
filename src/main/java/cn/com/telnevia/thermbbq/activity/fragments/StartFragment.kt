/*
 * Polls once a second on the main looper until SettingDataUtil reports the settings ready, then
 * navigates to home if a bound device exists or to pairing otherwise. onResume starts a polling
 * chain. Message 1 re-posts itself while the fragment is detached or the settings are not ready,
 * and stops after it navigates.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.model.DeviceData
import cn.com.telnevia.thermbbq.MyApplication
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.databinding.FragmentStartBinding

/**
 * Start screen: waits until the settings are ready, then opens home or pairing.
 */
class StartFragment : Fragment() {
    private var _binding: FragmentStartBinding? = null
    private val binding: FragmentStartBinding
        get() = _binding!!

    @SuppressLint("HandlerLeak")
    private val timerHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                1 -> {
                    // initialize setting once
                    if (activity != null) {
                        // The database may be null here; readiness is decided only by
                        // checkSettingIfNull.
                        val appIsReady = SettingDataUtil.checkSettingIfNull(
                            activity!!.application,
                            MyApplication.getInstance().getDatabaseOrNull()
                        )

                        if (appIsReady) {
                            (activity as MainActivity).runOnUiThread {
                                // Each onResume starts another chain, so two chains can be live at
                                // once. This check lets only the first one navigate away from
                                // StartFragment.
                                if (findNavController().currentDestination?.id == R.id.StartFragment) {
                                    val device: DeviceData? = DeviceBounded.getBoundDevice()
                                    findNavController().navigate(
                                        if (device != null)
                                            R.id.action_home
                                        else
                                            R.id.action_pair
                                    )
                                }
                            }
                            // Returning here ends the chain without re-posting.
                            return
                        }
                    }

                    // Reached when there is no activity or the settings are not ready; the check
                    // is retried in one second.
                    sendEmptyMessageDelayed(1, 1000)
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentStartBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The handler never reads the binding, so polling can go on after this.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        timerHandler.sendEmptyMessageDelayed(1, 1000)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity).changeTitleColorToRed()
    }
}
