/*
 * Shows a live temperature trend for the bound thermometer's probes, with one line chart per probe
 * and only the selected probe's chart visible. initViews runs once the view exists: it wires up
 * four charts and four probe buttons, creates a ProLineChartHelper per probe, registers the device
 * and trend listeners, and then loads data with getAllProTempData before topRefresh fills the
 * header. Per-probe history comes from TempHistoryUtil by probe index, and proSelect picks which
 * probe the header, chart and note box show. Each way out to another screen first passes the note
 * box text to setSelectedNote and hands proSelect on in a Bundle.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import app.model.DeviceData

import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import cn.com.telnevia.thermbbq.databinding.FragmentTp960TrendBinding
import cn.com.telnevia.thermbbq.utils.CameraPhotoHelper
import cn.com.telnevia.thermbbq.utils.LogUtil
import cn.com.telnevia.thermbbq.utils.OtherUtils
import cn.com.telnevia.thermbbq.utils.TempConverter

import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Description

import callback.ConfirmCallback

import chart.ProLineChartHelper

import listener.DeviceChangeListener

import java.text.DecimalFormat

class TP920TrendFragment : Fragment() {

    /**
     * Set in onCreateView; the binding getter below throws if it is read before that.
     */
    private var _binding: FragmentTp960TrendBinding? = null
    /**
     * When true, both listener callbacks below skip their refresh.
     */
    private var isHistory = false
    /**
     * Index of the probe shown in the header and chart. It indexes the per-probe arrays of the
     * history and the lists below, so it must stay below deviceProCount.
     */
    var proSelect = 0
    /**
     * Holds one helper per probe, in probe order, so helper i drives chartList[i].
     */
    private val chartHelpers = ArrayList<ProLineChartHelper>()
    /**
     * For each probe, the first value of every minute sample in its history; getAllProTempData
     * rebuilds it on each call.
     */
    private var allProTempData: Array<ArrayList<Double>> = arrayOf()
    private var deviceProCount = 1
    /**
     * Pads minutes to two digits, so 5 becomes "05".
     */
    private val decimalFormat = DecimalFormat("00")
    private val chartList = ArrayList<LineChart>()
    private val btnProList = ArrayList<Button>()
    private val binding get() = _binding!!
    /**
     * get trend data
     */
    private val trendChangeListener: TempHistoryUtil.TrendListener =
        object : TempHistoryUtil.TrendListener {
            // Called by TempHistoryUtil when trend data changes, once initViews has registered
            // this listener.
            override fun trendChange() {
                if (!isHistory) {
                    getAllProTempData()
                }
            }
        }
    /**
     * device connection state changes listener
     */
    private val changeListener: DeviceChangeListener = object : DeviceChangeListener {
        // Registered with MainActivity under the key "Trend", and removed under the same key
        // before leaving by back.
        override fun deviceChange(changedDevice: DeviceData) {
            if (!isHistory) {
                topRefresh()
            }
        }

        override fun scanDeviceChange(changedDevice: DeviceData) {}
    }

    /**
     * get all trend data
     */
    fun getAllProTempData() {
        // Without a bound device nothing is reloaded and the old data stays.
        val device = DeviceBounded.getBoundDevice() ?: return
        // The array is sized by the device's probe count, so each call starts from empty lists.
        allProTempData = Array(device.deviceProCount) { arrayListOf() }
        for (i in 0 until device.deviceProCount) {
            val history = TempHistoryUtil.findHistory(i)
            if (allProTempData[i].size < history.minuteTempData.size) {
                val list: ArrayList<Double> = arrayListOf()
                // Only element 0 of each sample is plotted, so samples [[70.0, …], [71.5, …]] give
                // the list [70.0, 71.5].
                for (temps in history.minuteTempData) {
                    list.add(temps[0])
                }
                allProTempData[i] = list
                // chartHelpers must already hold a helper for each probe index. initViews fills
                // it before this is first called.
                chartHelpers[i].updateData(
                    allProTempData[i], history.startTime,
                    SettingDataUtil.requireSetting().tempIsC
                )
            }
        }
    }

    /**
     * Fills the header for the selected probe: elapsed time, current temperature, preset image and
     * name, doneness, target temperatures, probe buttons and the visible chart. Every read uses
     * proSelect as the index, and the !! reads throw if that probe has no entry.
     */
    fun topRefresh() {
        val history = TempHistoryUtil.findHistory(proSelect)
        val samples = if (history.minuteTempData.size < 0) {
            0
        } else {
            history.minuteTempData.size
        }
        // Splits the sample count at 360 per hour and 6 per minute. For example, 750 samples give
        // 750 / 360 = 2 and (750 % 360) / 6 = 30 / 6 = 5, shown as "2H:05M".
        val time = "${samples / 360}H:" +
                decimalFormat.format((samples % 360) / 6) + "M"
        for ((index, _) in btnProList.withIndex()) {
            // With one probe every button is hidden. With more, only buttons below the probe count
            // show, and only the selected one carries its number, so index 1 shows "2".
            if (deviceProCount > 1 && index < deviceProCount) {
                btnProList[index].visibility = View.VISIBLE
                btnProList[index].text = if (deviceProCount > 1 && index == proSelect)
                    "${index + 1}" else ""
            } else {
                btnProList[index].visibility = View.GONE
            }
        }
        binding.tvTime.text = time
        // A reading at or below -300 is shown as N/A in a different colour, not as a temperature.
        if (history.curTemp[proSelect] > -300) {
            binding.tvCurrTemp.text = TempConverter.formatTempSymbol(
                history.curTemp[proSelect],
                SettingDataUtil.requireSetting().tempIsC
            )

            binding.tvCurrTemp
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.orange))
        } else {
            binding.tvCurrTemp.text = getString(R.string.n_a)
            binding.tvCurrTemp
                .setTextColor(ContextCompat.getColor(requireContext(), R.color.new_pro_text_color1))
        }
        //preset image
        val meatIndex = history.meatIndex[proSelect]!!
        LogUtil.printLongMessage("startCooking", "meat:$meatIndex")
        // A negative index shows the app icon, 0 to 9 shows a bundled drawable from the settings,
        // and 10 or more loads a cropped photo file, so index 12 loads "meat3".
        if (meatIndex < 0) {
            binding.ivPreset.setImageResource(R.mipmap.app_icon)
        } else if (meatIndex < 10) {
            binding.ivPreset
                .setImageDrawable(SettingDataUtil.requireSetting().meatDrawables[meatIndex])
        } else {
            val fileName = "meat${meatIndex - 9}"
            val uri = CameraPhotoHelper.getCroppedImageUri(binding.root.context, fileName)
            // A missing photo, or any failure while opening or decoding it, falls back to the
            // meat9 image.
            if (uri != null) {
                try {
                    val bitmap = requireActivity()
                        .contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
                    binding.ivPreset.setImageBitmap(bitmap)
                } catch (e: Exception) {
                    binding.ivPreset.setImageResource(R.mipmap.meat9)
                    e.printStackTrace()
                }
            } else {
                binding.ivPreset.setImageResource(R.mipmap.meat9)
            }
        }
        //preset name
        val tempName = history.tempNames[proSelect]!!
        // Both an empty name and "--" count as no preset.
        binding.tvMeatName.text = if (tempName.isNotEmpty() && tempName != "--")
            tempName else getString(R.string.no_preset)

        // doneness name
        val meatRareIndex = history.meatRareIndex[proSelect]!!
        if (meatRareIndex >= 0) {
            binding.tvMeatRareName.visibility = View.VISIBLE
            // For meat index 6 the doneness list is read two places further on, so rare index 0
            // reads meatRares[2].
            when (meatIndex) {
                6 -> binding.tvMeatRareName.text = SettingDataUtil.requireSetting()
                    .meatRares[meatRareIndex + 2]
                else -> binding.tvMeatRareName.text =
                    SettingDataUtil.requireSetting().meatRares[meatRareIndex]
            }
        } else {
            binding.tvMeatRareName.visibility = View.INVISIBLE
        }
        //max and min temp
        val targetTemp = history.targetTemp[proSelect]!!.split("_")
        // A value with an underscore holds min then max, so "50_60" shows min 50 and max 60. A
        // value without one sets only the max field and hides the min views.
        if (targetTemp.size > 1) {
            binding.ivMinTemp.visibility = View.VISIBLE
            binding.tvMinTemp.visibility = View.VISIBLE
            binding.tvMaxTemp.text = TempConverter.formatTempString(
                targetTemp[1],
                SettingDataUtil.requireSetting().tempIsC
            )
            binding.tvMinTemp.text = TempConverter.formatTempString(
                targetTemp[0],
                SettingDataUtil.requireSetting().tempIsC
            )
        } else {
            binding.ivMinTemp.visibility = View.GONE
            binding.tvMinTemp.visibility = View.GONE
            binding.tvMaxTemp.text = TempConverter.formatTempString(
                targetTemp[0],
                SettingDataUtil.requireSetting().tempIsC
            )
        }
        for ((index, value) in chartList.withIndex()) {
            if (index == proSelect) {
                value.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the layout space of the hidden charts.
                value.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Switches the shown probe. The note box text goes to setSelectedNote before selectHistory
     * changes the selection, and then the box is refilled from the selected history. With no bound
     * device, only proSelect changes before the refresh.
     */
    fun changePro(proSelect: Int) {
        this.proSelect = proSelect
        val device = DeviceBounded.getBoundDevice()
        if (null != device) {
            TempHistoryUtil.setSelectedNote(binding.etComment.text.toString())
            TempHistoryUtil.selectHistory(device, proSelect)
        }
        if (TempHistoryUtil.selectedHistory != null) {
            val historyNote = TempHistoryUtil.selectedHistory!!.historyNote
            // The new probe's note replaces the box text, an empty one too.
            binding.etComment.setText(historyNote)
            // The counter shows the text length against 200, for example "12/200".
            binding.tvNotesSize.text = binding.etComment.text?.length.toString() + "/200"
        }
        topRefresh()
    }

    /**
     * Sets up the screen and is called from onViewCreated, so the binding exists. It throws if no
     * device is bound or if the activity is not a MainActivity.
     */
    fun initViews() {
        if (arguments != null) {
            // The probe to show comes from the navigation arguments and defaults to probe 0.
            proSelect = arguments?.getInt("proSelect", 0)!!
            LogUtil.printLongMessage("initViews", "proSelect:$proSelect")
        }
        val device = DeviceBounded.getBoundDevice()!!
        deviceProCount = device.deviceProCount
        TempHistoryUtil.isHistoryEnabled = false
        val mainActivity = activity as MainActivity
        mainActivity.changeTitleColorToRed()
        //device connection change
        mainActivity.setDeviceStateListener("Trend", changeListener)

        chartList.clear()
        chartList.addAll(
            listOf(
                binding.chart1,
                binding.chart2,
                binding.chart3,
                binding.chart4
            )
        )
        btnProList.clear()
        btnProList.addAll(
            listOf(
                binding.btProbe1,
                binding.btProbe2,
                binding.btProbe3,
                binding.btProbe4
            )
        )
        // chart description
        val description: Description = Description()
        description.text = ""
        description.textAlign = Paint.Align.CENTER
        description.textSize = 16f
        description.setPosition(200f, 150f)
        description.textColor =
            ContextCompat.getColor(requireContext(), android.R.color.holo_blue_bright)

        chartHelpers.clear()
        // Only the first deviceProCount charts get a helper and the description; the rest keep
        // their defaults.
        for (index in 0 until deviceProCount) {
            chartList[index].description = description
            chartHelpers.add(ProLineChartHelper(chartList[index], index))
        }

        // Holds four empty lists until getAllProTempData replaces the array with one sized by the
        // probe count.
        allProTempData = Array(4) { arrayListOf() }

        if (TempHistoryUtil.selectedHistory != null) {
            val historyNote = TempHistoryUtil.selectedHistory!!.historyNote
            // Unlike changePro, an empty stored note leaves the box as it is.
            if (historyNote.isNotEmpty()) {
                binding.etComment.setText(historyNote)
                binding.tvNotesSize.text = binding.etComment.text?.length.toString() + "/200"
            }
        }
        // click to return
        val callback: OnBackPressedCallback =
            object : OnBackPressedCallback(true /* enabled by default */) {
                override fun handleOnBackPressed() {
                    mainActivity.removeDeviceStateListener("Trend")
                    val bundle = Bundle()
                    bundle.putInt("proSelect", proSelect)
                    TempHistoryUtil.setSelectedNote(binding.etComment.text.toString())
                    findNavController().navigate(
                        R.id.tp960_trend_go_back,
                        bundle
                    )
                }
            }
        // The callback is tied to the view lifecycle, so it is dropped when the view is destroyed.
        requireActivity().onBackPressedDispatcher
            .addCallback(viewLifecycleOwner, callback)

        // Does the same as the system back callback above.
        binding.ibtBack.setOnClickListener {
            mainActivity.removeDeviceStateListener("Trend")
            val bundle = Bundle()
            bundle.putInt("proSelect", proSelect)
            TempHistoryUtil.setSelectedNote(binding.etComment.text.toString())
            findNavController().navigate(
                R.id.tp960_trend_go_back,
                bundle
            )
        }
        binding.ibtShare.setOnClickListener {
            OtherUtils.share(mainActivity)
        }
        val digitalFont = Typeface.createFromAsset(binding.root.context.assets, "fonts/DS-DIGI-1.ttf")
        binding.tvTime.typeface = digitalFont

        // Trend updates call getAllProTempData, which needs the chart helpers created above.
        if (null != DeviceBounded.getBoundDevice()) {
            TempHistoryUtil.setTrendChangeListener(trendChangeListener)
        }
        //comment size change
        binding.etComment.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Keeps the counter in step with each edit, whether typed or set by code.
            override fun afterTextChanged(s: Editable?) {
                binding.tvNotesSize.text = (s?.length).toString() + "/200"
            }

        })

        // This must run after the chart helpers are created, because it indexes chartHelpers.
        getAllProTempData()
        topRefresh()

        // Each button switches to the probe at its own position.
        for (index in btnProList.indices) {
            btnProList[index].setOnClickListener {
                changePro(index)
            }
        }
        binding.ibtHistory.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("proSelect", proSelect)
            TempHistoryUtil.setSelectedNote(binding.etComment.text.toString())
            findNavController().navigate(
                R.id.trend_go_history,
                bundle
            )
        }
        // Asks for confirmation first; only on allow is the selected probe's history reset and the
        // chart and header reloaded.
        binding.btClear.setOnClickListener {
            val device = DeviceBounded.getBoundDevice()
            device?.let {
                (activity as MainActivity).mainModel.showOthersDialog(
                    binding.root.context.getString(R.string.notice),
                    binding.root.context.getString(R.string.clear_graph_tips),
                    false, object : ConfirmCallback {
                        override fun allowOnClick() {
                            TempHistoryUtil.resetHistoryValue(
                                device.deviceId,
                                proSelect
                            )
                            getAllProTempData()
                            topRefresh()
                        }

                        override fun refuseOnClick() {
                        }

                    }
                )
            }
        }
        binding.btSave.setOnClickListener {
            val device = DeviceBounded.getBoundDevice()
            device?.let {
                // The current note is handed over before the selected probe's history is saved.
                TempHistoryUtil.setSelectedNote(binding.etComment.text.toString())
                TempHistoryUtil.save(device.deviceId, proSelect)
                (activity as MainActivity).mainModel.showOthersDialogWithButton(
                    binding.root.context.getString(R.string.notice),
                    binding.root.context.getString(
                        R.string.save_successful
                    ),
                    binding.root.context.getString(R.string.go_to_history),
                    false, object : ConfirmCallback {
                        override fun allowOnClick() {
                        }

                        // Here the refuse callback, not allow, is the one that opens the history
                        // screen.
                        override fun refuseOnClick() {
                            val bundle = Bundle()
                            bundle.putInt("proSelect", proSelect)
                            TempHistoryUtil.setSelectedNote(binding.etComment.text.toString())
                            findNavController().navigate(
                                R.id.trend_go_history,
                                bundle
                            )
                        }

                    }
                )
                // These run right after the dialog is shown, without waiting for a button.
                getAllProTempData()
                topRefresh()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned view itself.
        _binding = FragmentTp960TrendBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

}
