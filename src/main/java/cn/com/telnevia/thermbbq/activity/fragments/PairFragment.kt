/*
 * Drives the pairing screen by switching which of four layout groups (normal, scanning,
 * connecting, connected) is visible. initView registers a scan listener on the activity's main
 * model, wires the buttons and ends with stopScanning, so the screen always opens in the normal
 * state. The Start button toggles between scanningUI, which starts the connector scan and a
 * one-second tick timer, and stopScanning, which resets the connector and the bound devices.
 * DeviceBounded's scanning flag is the shared state that decides the toggle direction. A scanned
 * device reporting isConnect leads to connected plus a bind.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import listener.DeviceChangeListener
import app.model.DeviceData
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.databinding.FragmentPairBinding
import cn.com.telnevia.thermbbq.utils.LogUtil
import java.util.Timer
import java.util.TimerTask

/**
 * Pairing screen: scans for a device and binds it once it connects.
 */
class PairFragment : Fragment() {
    /**
     * Serves as both the log tag and the key the listener is added under in initView and removed
     * under in onDestroy, so both must use the same value.
     */
    val tagStr = "PairFragment"
    /**
     * Set in onCreateView and cleared in onDestroy; the binding getter throws once it is null.
     */
    var mBinding: FragmentPairBinding? = null
    val binding: FragmentPairBinding
        get() = mBinding!!

    /**
     * Assigned in initView by casting the host activity, so a host that is not MainActivity throws
     * ClassCastException there.
     */
    var main: MainActivity? = null

    var scanningTimer : Timer? = null
    var pressTimer : Timer? = null

    /**
     * Counts scan timer ticks for the Start button label; it is reset to 0 on scan start and on
     * connect.
     */
    var second = 0


    /**
     * The listener is removed before the binding is dropped, so a later scan callback cannot post
     * connected work that would read a null binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        main?.mainModel?.removeTabListener(tagStr)
        scanningTimer?.cancel()
        pressTimer?.cancel()
        mBinding = null
    }

    @SuppressLint("SetTextI18n")
    private fun connected() {

        scanningTimer?.cancel()
        scanningTimer = null

        pressTimer?.cancel()
        pressTimer = null

        second = 0
        main?.runOnUiThread {
            DeviceBounded.setScanning(false)

            binding.llConnecting.visibility = View.GONE
            binding.llScanning.visibility = View.GONE
            binding.llNormal.visibility = View.GONE
            binding.llConnected.visibility = View.VISIBLE

            binding.btStart.visibility = View.GONE
            binding.btDone.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun scanningUI() {
        binding.llSkip.visibility = View.GONE
        DeviceBounded.clearScanDevice()
        main?.mainModel?.pendingScan = true
        main?.mainModel?.deviceConnector?.startScan()

        second = 0
        scanningTimer?.cancel()
        scanningTimer = null
        // A fresh Timer replaces the cancelled one, so only one tick counter runs per scan.
        scanningTimer = Timer()
        // Counts the seconds of the scan and stops it after 60
        scanningTimer?.schedule(object : TimerTask() {
            override fun run() {
                if (main != null) {
                    main?.runOnUiThread {
                        // A tick posted before onDestroy may run after it, with no binding left.
                        if (mBinding == null) return@runOnUiThread
                        second++
                        binding.btStart.text = "" + context!!.resources.getText(R.string.cancel) + " " + second + "/60"
                        if (second >=60)
                        {
                            stopScanning()
                        }
                    }
                }
            }
        }, 0, 1000)


        main?.runOnUiThread {
            // When reached from the Start click handler this is already the UI thread, so the
            // block runs at once and isScanning is true before the click returns.
            DeviceBounded.setScanning(true)

            binding.llNormal.visibility = View.GONE
            binding.llConnecting.visibility = View.GONE
            binding.llConnected.visibility = View.GONE

            binding.llScanning.visibility = View.VISIBLE

        }
    }

    /**
     * Used both to cancel a scan and to set the initial state from initView. Because it calls
     * unbindAllDevices every time, opening this screen drops any existing binding.
     */
    private fun stopScanning()
    {
        DeviceBounded.unbindAllDevices()
        DeviceBounded.clearScanDevice()
        main?.mainModel?.deviceConnector?.stopAndReset()

        scanningTimer?.cancel()
        scanningTimer = null

        pressTimer?.cancel()
        pressTimer = null

        main?.let {
            it.runOnUiThread {
                DeviceBounded.setScanning(false)

                binding.llConnecting.visibility = View.GONE
                binding.llConnected.visibility = View.GONE
                binding.llScanning.visibility = View.GONE

                binding.llNormal.visibility = View.VISIBLE

                binding.btStart.text = requireContext().resources.getText(R.string.start_pairing)
                binding.llSkip.visibility = View.VISIBLE

                // pendingScan is cleared last, inside the UI post, after the views are back in the
                // normal state.
                it.mainModel.pendingScan = false
            }
        }

    }
    fun initView() {
        main = activity as MainActivity
        main?.onMainActivity = true
        main!!.mainModel.addTabListener(tagStr, object : DeviceChangeListener {
            override fun deviceChange(changedDevice: DeviceData) {

            }

            override fun scanDeviceChange(changedDevice: DeviceData) {
                LogUtil.printInfo(tagStr, "deviceChange:" + changedDevice)

                // connected only cancels timers and posts view changes, so the bind runs right
                // after it on the callback's thread.
                if (changedDevice.isConnect) {
                    connected()

                    DeviceBounded.bindScannedDevice()
                } else {
                    LogUtil.printInfo(tagStr, "isScanning:"  + DeviceBounded.isScanning())
                }
            }
        })

        val welcomeAnimation = AnimationUtils.loadAnimation(context, R.anim.welcome)
        welcomeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation) {

            }

            // Restarting the same animation with alpha 0, and setting alpha back to 1 on start,
            // keeps the welcome image animating in a loop.
            override fun onAnimationEnd(animation: Animation) {
                binding.ivWelcome.setAlpha(0.0F)
                binding.ivWelcome.startAnimation(animation)
            }

            override fun onAnimationStart(animation: Animation) {
                binding.ivWelcome.setAlpha(1.0f);
            }

        })
        binding.ivWelcome.startAnimation(welcomeAnimation)

        val refreshAnimation = AnimationUtils.loadAnimation(context, R.anim.refresh)
        // A linear interpolator keeps the refresh animation at a constant rate.
        refreshAnimation.interpolator = LinearInterpolator()
        binding.ivRefresh.startAnimation(refreshAnimation)

        binding.llSkip.setOnClickListener {
            // Skip clears the bound device before going home.
            DeviceBounded.resetBoundDevice()
            findNavController().navigate(R.id.pair_go_home)
        }

        binding.btStart.setOnClickListener {
            // Nothing happens when checkState returns false.
            if (main!!.checkState()) {
                // The shared scanning flag, not the button text, decides whether this click stops
                // or starts a scan.
                if (DeviceBounded.isScanning()) {
                    stopScanning()
                } else {
                    scanningUI()
                }
            }
        }

        binding.btDone.setOnClickListener {
            // Binds the scanned device again before leaving, on top of the bind done by the
            // listener on connect.
            DeviceBounded.bindScannedDevice()
            findNavController().navigate(R.id.pair_go_home)
        }

        binding.btStart.visibility = View.VISIBLE
        binding.btDone.visibility = View.GONE

        stopScanning()
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // initView runs in onViewCreated and depends on this binding already existing.
        mBinding = FragmentPairBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
