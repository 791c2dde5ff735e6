/*
 * Lets the user choose which meat preset, and for beef, lamb, pork or veal which doneness, is
 * applied to one probe of the bound device. The probe index and the current selection come in as
 * arguments. The selection is kept in meatsSelect, where -1 means no preset and 0 means the custom
 * range row. The per-meat doneness fields are loaded from SettingDataUtil, edited through a wheel
 * panel and written back when the user confirms. btSetPreset passes the chosen name, range and
 * doneness to DeviceBounded and the activity's model, then navigates back.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.activity.adapter.MeatAdapter
import cn.com.telnevia.thermbbq.activity.adapter.MeatRareSelectListener
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import cn.com.telnevia.thermbbq.databinding.FragmentMeatListBinding
import cn.com.telnevia.thermbbq.utils.LogUtil
import cn.com.telnevia.thermbbq.utils.TempConverter
import wheel.WheelTextAdapter

/**
 * Relies on its host being a MainActivity, since initViews casts activity to it and later calls
 * its mainModel and askForReview.
 */
class MeatListFragment: Fragment(){
    /**
     * Holds the view binding from onCreateView; binding below throws if it is read while this is
     * null.
     */
    private var _binding: FragmentMeatListBinding? = null

    private val binding
        get() = _binding!!

    /**
     * Pork uses its own three-step scale, so its default 0 is medium, while the other meats
     * default to 2, which is medium on their five-step wheel.
     */
    private var porkRare:Int = 0
    private var beefRare:Int = 2 //牛肉熟度索引
    private var vealRare:Int = 2 //小牛肉熟度索引
    private var lambRare:Int = 2 //羊肉熟度索引
    /**
     * -1 means no preset, 0 the custom range row, and any other value indexes meatNames and
     * meatTemps in the settings.
     */
    private var meatsSelect:Int = -1
    /**
     * Last doneness index pushed to the wheel by the refresh helpers; btRareOk hands it to the
     * adapter.
     */
    var rareSelect:Int = 2 //当前的熟度选择索引

    /**
     * The wheel adapters are rebuilt each time a doneness meat is tapped, so the labels follow the
     * current temperatures and unit.
     */
    private var othersAdapter: WheelTextAdapter? = null
    private var porkAdapter : WheelTextAdapter? = null

    private lateinit var main:MainActivity
    /**
     * Probe index whose preset is edited; it is passed on in every navigation bundle.
     */
    private var proSelect:Int = 0
    /**
     * Meat indices that open the doneness wheel instead of being selected directly: beef 1, lamb
     * 5, pork 6, veal 9.
     */
    val meatIndexList = arrayOf(1,5,6,9)
    /**
     * Selection on entry, after invalid values were reset to -1.
     */
    var firstSelect = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment manager attaches the returned root
        // itself.
        _binding = FragmentMeatListBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private var meatAdapter: MeatAdapter? = null
    /**
     * Reads the arguments, drops selections that no longer exist, builds the list and wires every
     * click handler. onViewCreated calls it once the binding is set.
     */
    private fun initViews(){
        arguments?.apply {
            proSelect = getInt("proSelect")
            meatsSelect = getInt("meatSelect", -1)
        }
        LogUtil.printLongDebug("MeatListFragment", "meatsSelect1:$meatsSelect")
        SettingDataUtil.requireSetting().removeList.forEach {
            LogUtil.printLongDebug("MeatListFragment", "removeList:$it")
        }
        // A meat the user removed falls back to no preset.
        if (SettingDataUtil.requireSetting().removeList.contains(meatsSelect)){
            meatsSelect = -1
        }

        // An index past the end of meatNames falls back to no preset too, so the later meatNames
        // and meatTemps lookups stay in bounds.
        if (meatsSelect >=SettingDataUtil.requireSetting().meatNames.size){
            meatsSelect = -1
        }
        LogUtil.printLongDebug("MeatListFragment", "meatsSelect2:$meatsSelect")
        main = activity as MainActivity
        // The list adapter and the layout variant are set up only when a device is bound;
        // otherwise meatAdapter stays null and its safe calls below do nothing.
        DeviceBounded.getBoundDevice()?.also {
            firstSelect = meatsSelect
            // Stored doneness index for this probe, used to preselect the adapter row and the
            // wheel. Pork's is stored as its own 0..2 step, so it is put back on the five-step
            // scale that checkCurMeatRare shifts from.
            val rareIndex: Int = it.meatRareIndex[proSelect]!!
            meatAdapter = MeatAdapter(main, meatsSelect, rareIndex, rareSelectListener)
            // Example: pork on entry with a stored index of 1 passes 1 + 2 = 3, which
            // checkCurMeatRare shifts back to porkRare = 1 and puts on wheel row 1.
            checkCurMeatRare(firstSelect, rareIndex + if (firstSelect == 6) 2 else 0)
            binding.lvMeats.adapter = meatAdapter
            // Device types 9 and 13 hide the custom range row and the range-preset option.
            if (it.deviceType == 9 || it.deviceType == 13){
                changeTo901()
            }else {
                changeToDefault()
            }
        }

        // Runs after checkCurMeatRare, so the four doneness fields take the values saved in the
        // settings, while the wheel keeps the position set above.
        rareInit()
        binding.ivSelectMeat0.setBackgroundResource(if (meatsSelect == 0) R.mipmap.m_check else R.mipmap.m_uncheck)
        val tempNow0Low = SettingDataUtil.requireSetting().meatTemps[0].split("_")[0].toDouble()
        val tempNow0High: Double = SettingDataUtil.requireSetting().meatTemps[0].split("_")[1].toDouble()

        // The low end is formatted with formatTempShort and the high end with formatTempSymbol,
        // both in the unit chosen by tempIsC.
        val range0 = TempConverter.formatTempShort(tempNow0Low,  SettingDataUtil.requireSetting().tempIsC)  + " ~ " + TempConverter.formatTempSymbol(tempNow0High, SettingDataUtil.requireSetting().tempIsC)

        binding.tvTemp.text = range0


        // Tapping the range text opens the range editor for the current probe and selection.
        binding.llTemp.setOnClickListener {
            val data = bundleOf("proSelect" to proSelect, "meatSelect" to meatsSelect)
            findNavController().navigate(R.id.edit_temp0, data)
        }
        // Choosing the custom range row checks its box, unchecks the no-preset row and clears any
        // list selection, so only one choice shows as selected.
        binding.rlMeats.setOnClickListener {
            meatsSelect = 0
            binding.ivSelectMeat0.setBackgroundResource(R.mipmap.m_check)
            binding.ivSelectMeat1.setBackgroundResource(R.mipmap.m_uncheck)
            meatAdapter?.resetSelection()
        }

        binding.ivSelectMeat1.setBackgroundResource(if (meatsSelect == -1) (R.mipmap.m_check) else (R.mipmap.m_uncheck))
        // Choosing no preset works the same way, with the two checkboxes the other way round.
        binding.rlMeat1.setOnClickListener {
            meatsSelect = -1
            binding.ivSelectMeat1.setBackgroundResource(R.mipmap.m_check)
            binding.ivSelectMeat0.setBackgroundResource(R.mipmap.m_uncheck)
            meatAdapter?.resetSelection()
        }
        // The empty listeners here and on the add panel consume taps so they do not reach the
        // views underneath.
        binding.llMeat0.setOnClickListener { }

        binding.root.setOnClickListener {}//重要不可少，用来拦截对上界面事件

        // 处理返回键和手势返回
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // The callback is tied to viewLifecycleOwner, so it is removed with the view and does
            // not outlive this screen.
            override fun handleOnBackPressed() {
                findNavController().navigate(R.id.meat_list_go_back)
            }
        })
        // Handle edit button click
        binding.ibtEdit.setOnClickListener {
            // The add panel is closed first so it is not left open over the editor.
            binding.rlAdd.visibility = View.GONE
            val data = bundleOf("proSelect" to proSelect, "meatSelect" to meatsSelect)
            // The editor matches the selection: 0 opens the range editor, the doneness meats open
            // the doneness editor, any other meat opens the single-temperature editor, and -1
            // opens nothing.
            if (meatsSelect != -1) {
                if (meatsSelect == 0) {
                    findNavController().navigate(R.id.edit_temp0, data)
                } else if (meatsSelect == 1 || meatsSelect == 5 || meatsSelect == 6 || meatsSelect == 9) {
                    findNavController().navigate(R.id.edit_rare_temp, data)
                } else {
                    findNavController().navigate(R.id.edit_temp, data)
                }

            }
        }

        binding.ibtBack.setOnClickListener {
            findNavController().navigate(R.id.meat_list_go_back)
        }
        //熟度选择
        binding.btRareCancel.setOnClickListener {
            // Cancelling reloads the saved values, which discards doneness picks that were not
            // confirmed.
            rareInit()
            binding.clRareBottom.visibility = View.GONE
        }
        binding.btRareOk.setOnClickListener {
            // The list order beef, lamb, pork, veal must match the order in which rareInit reads
            // it back.
            SettingDataUtil.requireSetting().meatRareIndex = arrayListOf(beefRare,lambRare,porkRare,vealRare)
            meatAdapter?.setSelection(meatsSelect, rareSelect)
            binding.ivSelectMeat0.setBackgroundResource(R.mipmap.m_uncheck)
            binding.ivSelectMeat1.setBackgroundResource(R.mipmap.m_uncheck)
            binding.clRareBottom.visibility = View.GONE
        }
        // These five rows pass indices 0 to 4 on the five-step scale, where 0 is rare and 4 is
        // well done.
        binding.llRare.setOnClickListener {
            checkCurMeatRare(meatsSelect,0)
        }
        binding.llMRare.setOnClickListener {
            checkCurMeatRare(meatsSelect,1)
        }
        binding.llMedium.setOnClickListener {
            checkCurMeatRare(meatsSelect,2)
        }
        binding.llMediumWell.setOnClickListener {
            checkCurMeatRare(meatsSelect,3)
        }
        binding.llWellDone.setOnClickListener {
            checkCurMeatRare(meatsSelect,4)
        }
        //滚轮熟度确认
        binding.btWvOk.setOnClickListener {
            // The wheel row goes straight into the field: pork's wheel has three rows, so its 0..2
            // is already on pork's own scale.
            when(meatsSelect){
                6 ->{
                    porkRare = binding.wheelView.currentItem
                }

                1 ->{
                    beefRare = binding.wheelView.currentItem
                }
                5 ->{
                    lambRare = binding.wheelView.currentItem
                }
                9 ->{
                    vealRare = binding.wheelView.currentItem
                }
            }

            // Saves all four fields, so values reloaded by rareInit are written back unchanged.
            SettingDataUtil.requireSetting().meatRareIndex = arrayListOf(beefRare,lambRare,porkRare,vealRare)
            meatAdapter?.setSelection(meatsSelect,binding.wheelView.currentItem)
            binding.ivSelectMeat0.setBackgroundResource(R.mipmap.m_uncheck)
            binding.ivSelectMeat1.setBackgroundResource(R.mipmap.m_uncheck)
            binding.rlWv.visibility = View.GONE
        }

        binding.btWvCancel.setOnClickListener {
            // Reloading discards the wheel change, but the wheel itself is not moved back until it
            // is opened again.
            rareInit()
            binding.rlWv.visibility = View.GONE
        }

        binding.rlAdd.setOnClickListener {  }
        binding.btCancel.setOnClickListener {
            binding.rlAdd.visibility = View.GONE
        }
        // The target-temperature and range options close the add panel and open their creation
        // screens for this probe.
        binding.llMaxTemp.setOnClickListener {
            binding.rlAdd.visibility = View.GONE
            val data = bundleOf("proSelect" to proSelect)
            findNavController().navigate(R.id.create_target, data)
        }
        binding.llRangeTemp.setOnClickListener {
            binding.rlAdd.visibility = View.GONE
            val data = bundleOf("proSelect" to proSelect)
            findNavController().navigate(R.id.create_range, data)
        }
        //删除本地
        binding.btRemovePreset.setOnClickListener {
            // Clears the probe's preset: no meat, no doneness, and "--" for name and range. The !!
            // throws if updateDeviceValue returns null.
            val device =  //归零预设， 无预设
                DeviceBounded.updateDeviceValue(proSelect, -1, -1, "--", "--")!!
            main.mainModel.onDeviceSettingChange(proSelect, device)
            findNavController().navigate(R.id.meat_list_go_back)
        }
        binding.btSetPreset.setOnClickListener {
            LogUtil.printLongMessage("btSetPreset","meatsSelect:$meatsSelect")
            // A negative selection clears the preset. The model and the history are only updated
            // if the device is connected.
            if (meatsSelect <0){//归零预设， 无预设
                val device =  DeviceBounded.updateDeviceValue(proSelect, -1, -1, "--", "--")
                if (device?.isConnect == true) {
                    main.mainModel.onDeviceSettingChange(proSelect, device)
                    TempHistoryUtil.updateHistory(device, proSelect)
                }
            } else {//条目预设
                // Only the four doneness meats send a doneness value; any other meat sends -1.
                val rare: Int = when (meatsSelect) {
                    1 -> {
                        beefRare
                    }
                    5 -> {
                        lambRare
                    }
                    6 -> {
                        porkRare
                    }
                    9 -> {
                        vealRare
                    }
                    else -> {
                        -1
                    }
                }


                // Name and range are read at the same index as the selection, which initViews
                // already checked against meatNames.
                val name = SettingDataUtil.requireSetting().meatNames[meatsSelect]
                val range = SettingDataUtil.requireSetting().meatTemps[meatsSelect]

                val device =
                    DeviceBounded.updateDeviceValue(proSelect, meatsSelect, rare, name, range)

                // While disconnected the value is still stored by updateDeviceValue, but the
                // model, the history and the review prompt are skipped.
                if (device?.isConnect == true) {
                    main.mainModel.onDeviceSettingChange(proSelect, device)
                    TempHistoryUtil.updateHistory(device, proSelect)
                    main.askForReview()
                }
                // The probe's warning timer is cleared for any preset, connected or not.
                main.mainModel.clearWarnTimerAt(proSelect)
            }
            // Both branches return to the previous screen after applying the preset.
            findNavController().navigate(R.id.meat_list_go_back)
        }
    }

    /**
     * Stores rareValue, a five-step index from 0 to 4, in the field for the given meat, then moves
     * the wheel to it. Pork subtracts 2, so medium (2) to well done (4) become its 0 to 2. For
     * other meats the wheel shows rareValue unchanged.
     */
    private fun checkCurMeatRare(meatsSelect:Int, rareValue:Int){
        when (meatsSelect) {
            1 -> {
                beefRare = rareValue
            }
            5 -> {
                lambRare = rareValue
            }
            9 -> {
                vealRare = rareValue
            }
            6 -> {
                porkRare = rareValue - 2
            }
        }
        if (meatsSelect == 6){ //猪肉三个熟度
            porkRareUIRefresh(porkRare)
        } else { //其他都是五个熟度
            otherRareUIRefresh(rareValue)
        }
    }


    /**
     * Updates rareSelect together with the wheel so that btRareOk passes the row shown.
     */
    private fun otherRareUIRefresh(rareSelect: Int) {
        this.rareSelect = rareSelect
        binding.wheelView.currentItem = rareSelect
    }


    /**
     * Same as otherRareUIRefresh, but called with pork's own 0..2 index.
     */
    private fun porkRareUIRefresh(rareSelect: Int) {
        this.rareSelect = rareSelect
        binding.wheelView.currentItem = rareSelect
    }

    /**
     * Receives taps from MeatAdapter and decides between opening the add panel, opening the
     * doneness wheel and a plain selection.
     */
    private val rareSelectListener: MeatRareSelectListener = object : MeatRareSelectListener {
        override fun meatRareSelect(meatIndex: Int, isRare: Boolean, add: Boolean) {
            LogUtil.printLongMessage("meatRareSelect", "meatIndex:$meatIndex  rare:+$isRare   add:$add")
            // The add flag takes priority over the other two cases.
            if (add){
                binding.rlAdd.visibility = View.VISIBLE
            } else if(isRare && meatIndexList.contains(meatIndex)){
                meatsSelect = meatIndex
                // Pork's range holds three temperatures as "medium_mediumWell_well", shown next to
                // three labels, and the wheel opens on the stored porkRare.
                if (meatIndex == 6){ //猪肉熟度选择
                    val currentSetting = SettingDataUtil.requireSetting()
                    val ranges6 = currentSetting.meatTemps[6].split("_")
                    val medium = TempConverter.formatTempSymbol(ranges6[0].toDouble(), currentSetting.tempIsC)
                    val mediumWell = TempConverter.formatTempSymbol(ranges6[1].toDouble(), currentSetting.tempIsC)
                    val well = TempConverter.formatTempSymbol(ranges6[2].toDouble(), currentSetting.tempIsC)
                    val names = arrayOf(getString(R.string.medium), getString(R.string.m_well), getString(R.string.well_done))
                    val values = arrayOf<Any?>(
                        medium,
                        mediumWell,
                        well
                    )
                    porkAdapter = WheelTextAdapter(binding.root.context, names, values)
                    porkAdapter?.setTextSize(14)
                    porkAdapter?.setTextColor(binding.root.context.getColor(R.color.black))
                    binding.wheelView.viewAdapter = porkAdapter
                    porkRareUIRefresh(porkRare)

                    binding.rlWv.visibility = View.VISIBLE
                } else{//牛、羊、小牛肉熟度选择

                    //弹出熟度选择
                    val currentSetting = SettingDataUtil.requireSetting()
                    // Other doneness meats store five temperatures, rare to well done, split from
                    // the same "_"-separated string; fewer parts would throw an index error.
                    val rare = TempConverter.formatTempSymbol(currentSetting.meatTemps[meatIndex].split("_")[0].toDouble(), currentSetting.tempIsC)
                    val mediumRare: String = TempConverter.formatTempSymbol(currentSetting.meatTemps[meatIndex].split("_")[1].toDouble(), currentSetting.tempIsC)
                    val medium: String = TempConverter.formatTempSymbol(currentSetting.meatTemps[meatIndex].split("_")[2].toDouble(), currentSetting.tempIsC)
                    val medWell: String = TempConverter.formatTempSymbol(currentSetting.meatTemps[meatIndex].split("_")[3].toDouble(), currentSetting.tempIsC)
                    val well: String = TempConverter.formatTempSymbol(currentSetting.meatTemps[meatIndex].split("_")[4].toDouble(), currentSetting.tempIsC)
                    val names = arrayOf(
                        getString(R.string.n_rare),
                        getString(R.string.m_rare),
                        getString(R.string.medium),
                        getString(R.string.m_well),
                        getString(R.string.well_done))
                    val values = arrayOf<Any?>(rare, mediumRare, medium, medWell, well)

                    othersAdapter = WheelTextAdapter(binding.root.context, names, values)
                    othersAdapter?.setTextSize(14)
                    othersAdapter?.setTextColor(binding.root.context.getColor(R.color.black))

                    binding.wheelView.viewAdapter = othersAdapter
                    // The wheel opens on the stored doneness of the tapped meat; meatIndexList
                    // limits meatIndex to these three values here.
                    when (meatIndex) {
                        1 -> otherRareUIRefresh(beefRare)
                        5 -> otherRareUIRefresh(lambRare)
                        9 -> otherRareUIRefresh(vealRare)
                    }
                    binding.rlWv.visibility = View.VISIBLE
                }

            } else {  //普通条目选择
                // Any other item becomes the selection at once, and both fixed rows lose their
                // check.
                meatsSelect = meatIndex
                binding.ivSelectMeat0.setBackgroundResource(R.mipmap.m_uncheck)
                binding.ivSelectMeat1.setBackgroundResource(R.mipmap.m_uncheck)
            }
        }
    }

    /**
     * Reads the four saved doneness indices in the order beef, lamb, pork, veal, the order
     * btRareOk and btWvOk use when writing them.
     */
    private fun rareInit() {
        beefRare = SettingDataUtil.requireSetting().meatRareIndex[0]
        lambRare = SettingDataUtil.requireSetting().meatRareIndex[1]
        porkRare = SettingDataUtil.requireSetting().meatRareIndex[2]
        vealRare = SettingDataUtil.requireSetting().meatRareIndex[3]

    }

    /**
     * Used for device types 9 and 13, which have no custom range row or range-preset option.
     */
    fun changeTo901() {
        binding.llMeat0.visibility = View.GONE
        binding.llRangeTemp.visibility = View.GONE
    }

    /**
     * Shows both again for every other device type.
     */
    fun changeToDefault() {
        binding.llMeat0.visibility = View.VISIBLE
        binding.llRangeTemp.visibility = View.VISIBLE
    }
}
