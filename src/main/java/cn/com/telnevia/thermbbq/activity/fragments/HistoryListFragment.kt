/*
 * Shows the bound device's temperature history as a ViewPager2 with one page per probe, plus up to
 * four probe buttons that both follow and change the selected page. The selected index proSelect
 * comes in through the arguments. Page callbacks and button clicks keep it in sync. It is passed
 * back in a bundle when the user leaves by the back button or the back gesture, and leaving also
 * clears TempHistoryUtil.isHistoryEnabled. Page changes post messages to delayHandler instead of
 * touching views directly, and onDestroyView drops any that are still pending.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.activity.adapter.HistoryViewPager
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import cn.com.telnevia.thermbbq.databinding.FragmentHistoryListBinding
import cn.com.telnevia.thermbbq.utils.LogUtil

/**
 * 温度历史列表页面
 */
class HistoryListFragment : Fragment() {
    private var _binding: FragmentHistoryListBinding? = null
    private val binding
        get() = _binding!!

    /**
     * 当前选中的探头页面下标
     */
    private var proSelect: Int = 0
    private var historyViewPager: HistoryViewPager? = null
    /**
     * Set by the first onPageSelected call, so only later calls count as page changes made by the
     * user.
     */
    private var initialized:Boolean=false


    /**
     * The Looper comes from the thread that constructs the fragment, and the !! throws if that
     * thread has none. Message 101 scrolls the pager to proSelect, and 102 redraws the probe
     * buttons.
     */
    val delayHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 101) {
                requireActivity().runOnUiThread {
                    binding.historyVp2.setCurrentItem(
                        proSelect,
                        true
                    )
                }
            } else if(msg.what==102) {
                requireActivity().runOnUiThread { refreshProUI() }
            }
        }
    }

    /**
     * 刷新探头按钮的显示状态
     */
    private fun refreshProUI() {
        val btProArray = ArrayList<Button>()
        btProArray.addAll(listOf(binding.btProbe1, binding.btProbe2, binding.btProbe3, binding.btProbe4))

        // Throws if no device is bound; deviceProCount decides how many buttons are shown.
        val deviceInfo = DeviceBounded.getBoundDevice()!!
        val countPro = deviceInfo.deviceProCount

        // 根据探头数量调整按钮的显示与文字
        for (i in 0 until btProArray.size) {
            // Example: with 3 probes and proSelect 1, the first three buttons show, the second
            // reads "2", the others are blank and the fourth is gone. With a single probe every
            // button is hidden.
            if (countPro > 1 && i < countPro) {
                //1探头的项目，不需要显示这一行的按钮。
                btProArray[i].visibility = View.VISIBLE
                if (countPro > 1 && i == proSelect) {
                    // 选中的按钮显示探头序号
                    btProArray[i].text = "${i + 1}"
                } else {
                    btProArray[i].text = ""
                }
            } else {
                btProArray[i].visibility = View.GONE
            }
        }
    }


    fun initViews() {
        // Falls back to the first probe when the argument is missing.
        arguments?.let {
            proSelect = it.getInt("proSelect", 0)
        }

        val mainActivity = this.activity as MainActivity
        mainActivity.changeTitleColorToRed()

        LogUtil.printLongMessage("HistoryListFragment", "proSelect:${proSelect}")

        //用代码来控制初始化ViewPager2
        historyViewPager = HistoryViewPager(mainActivity,this)
        binding.historyVp2.adapter = historyViewPager

        //ViewPager注册监听器,监听页面切换并获取当前页面
        binding.historyVp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                LogUtil.printLongMessage("HistoryListFragment", "onPageSelected:${position}")
                // The first callback comes from attaching the adapter at page 0, so it must not
                // overwrite the proSelect read from the arguments. Instead, the jump to that page
                // is posted after 200 ms. Later callbacks record the new page and post a button
                // redraw.
                if(initialized){
                    // 记录当前 ViewPager2 页面编号
                    proSelect=position
                    delayHandler.sendEmptyMessage(102)
                }else{
                    initialized=true

                    // 第一次选中页面时，延迟切换到 proSelect 对应的页面
                    delayHandler.sendEmptyMessageDelayed(101, 200L)
                }

            }
        })


        // Registered with the view lifecycle owner, so the callback is removed together with this
        // view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val bundle = Bundle()
                bundle.putInt("proSelect", proSelect)
                //历史列表被关闭了
                TempHistoryUtil.isHistoryEnabled = false
                val navController = findNavController()
                navController.navigate(R.id.history_go_back, bundle)
            }
        })


        binding.ibtBack.setOnClickListener {
            //返回按钮,回到温度界面
            val bundle = Bundle()
            bundle.putInt("proSelect", proSelect)
            //历史列表被关闭了
            TempHistoryUtil.isHistoryEnabled = false
            val navController = findNavController()
            navController.navigate(R.id.history_go_back, bundle)


        }

        // The buttons are redrawn at once. The scroll then fires onPageSelected, which posts
        // another redraw with the same index.
        binding.btProbe1.setOnClickListener {
            proSelect = 0
            refreshProUI()
            binding.historyVp2.setCurrentItem(proSelect, true)
        }
        binding.btProbe2.setOnClickListener {
            proSelect = 1
            refreshProUI()
            binding.historyVp2.setCurrentItem(proSelect, true)
        }
        binding.btProbe3.setOnClickListener {
            proSelect = 2
            refreshProUI()
            binding.historyVp2.setCurrentItem(proSelect, true)
        }
        binding.btProbe4.setOnClickListener {
            proSelect = 3
            refreshProUI()
            binding.historyVp2.setCurrentItem(proSelect, true)
        }

        refreshProUI()

    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this, pending 101 or 102 messages would still reach binding after the view is
        // gone.
        delayHandler.removeCallbacksAndMessages(null)
    }

}
