/*
 * Lets the user pick a low and a high temperature on a two-thumb SeekBarPressure and save them
 * through SettingDataUtil. The range starts from the first meatTemps entry and is updated by the
 * seek bar callback. It is written only when Save is pressed; back, cancel and the back key leave
 * without saving. Every exit navigates up. The host must be MainActivity.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.activity.widget.SeekBarPressure
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.databinding.FragmentAmbientBinding
import delegates.MonitorDelegates

class AmbientTemperature : Fragment() {

    private var _binding: FragmentAmbientBinding? = null

    //把proSelect、meatSelect委托给监听对象处理
    private var proSelect : Int by MonitorDelegates.create()
    private var meatSelect : Int by MonitorDelegates.create()
    /**
     * Holds the current range so that Save writes whatever the seek bar last reported.
     */
    private var curLow = 0.0
    private var curHigh = 0.0
    private lateinit var main: MainActivity

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAmbientBinding.inflate(inflater, container, false)
        // The cast throws if the fragment is hosted by another activity.
        main = activity as MainActivity
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     *  初始化view
     */
    fun initViews() {
        arguments?.let{bd ->
            proSelect = bd.getInt("proSelect")
        }
        main.changeTitleColorToRed()
        binding.root.setOnClickListener{}
        //获取初始温度的上下限区间
        curLow = SettingDataUtil.requireSetting().meatTemps[0].split("_")[0].toDouble()
        curHigh = SettingDataUtil.requireSetting().meatTemps[0].split("_")[1].toDouble()
        //滚动触发回调
        binding.sbp.apply {
            setProgressLow(curHigh)
            setProgressHigh(curLow)
            setOnSeekBarChangeListener(object : SeekBarPressure.OnSeekBarChangeListener {
                override fun onProgressBefore() {
                }

                override fun onProgressAfter() {
                }

                override fun onProgressChanged(
                    pressure: SeekBarPressure,
                    high: Double,
                    low: Double
                ) {
                    // Only the fields change here; nothing is saved until Save is pressed.
                    curLow = low
                    curHigh = high
                }
            })
        }
        binding.ibtBack.setOnClickListener{
            Bundle().putInt("proSelect", proSelect)
            findNavController().navigateUp()
        }
        binding.btSave.setOnClickListener{
            SettingDataUtil.setFirstTemperature(curLow, curHigh)
            Bundle().putInt("proSelect", proSelect)
            findNavController().navigateUp()
        }
        binding.btCancel.setOnClickListener {
            Bundle().putInt("proSelect", proSelect)
            findNavController().navigateUp()
        }
        binding.root.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK){
                Bundle().putInt("proSelect", proSelect)
                findNavController().navigateUp()
                true
            } else false
        }
    }

}
