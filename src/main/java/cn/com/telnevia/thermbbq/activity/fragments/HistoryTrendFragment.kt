/*
 * Shows the stored temperature history for one selected probe as a line chart, along with the
 * cook's duration, date, meat preset, doneness and an editable note. The view is set up in
 * onViewCreated, which calls initViews; that sizes the per-probe buffers from the bound device,
 * then runs getAllProTempData and topRefresh, in that order. Both read the shared
 * TempHistoryUtil.currentHistory, and topRefresh depends on the per-probe lists that
 * getAllProTempData fills. Leaving the screen saves the note first, and the send button exports a
 * history as CSV by email on background threads.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.content.Context
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.util.PatternsCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.activity.dialog.EnterEmailDialog
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import cn.com.telnevia.thermbbq.databinding.FragmentHistoryTrendBinding
import cn.com.telnevia.thermbbq.utils.CameraPhotoHelper
import cn.com.telnevia.thermbbq.utils.CsvUtil
import cn.com.telnevia.thermbbq.utils.LogUtil
import cn.com.telnevia.thermbbq.utils.OtherUtils

import callback.ConfirmCallback

import chart.LineChartHelper

import com.github.mikephil.charting.components.Description

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.concurrent.thread

class HistoryTrendFragment : Fragment() {
    /**
     * View binding, set in onCreateView; binding throws if it is read before then.
     */
    var _binding: FragmentHistoryTrendBinding? = null
    private var chartHelper:LineChartHelper?=null
    /**
     * Index of the probe being shown. It comes from the "proSelect" argument and is passed back
     * when navigating away.
     */
    var proSelect = 0
    val binding get() = _binding!!

    lateinit var sharedPreferences: SharedPreferences
    /**
     * One temperature list per probe. It starts empty, so initViews must size it to deviceCount
     * before getAllProTempData reads element 0.
     */
    private var allProTempData = arrayOf<ArrayList<Double>>()

    private var deviceCount = 1
    private val simpleDateFormat=SimpleDateFormat("dd-MM-yyyy",Locale.getDefault())
    /**
     * Pads the minutes to two digits, so 5 becomes "05".
     */
    private val df= DecimalFormat("00")
    /**
     * Turns the rows of minuteTempData, each holding one reading per probe, into one list per
     * probe. Each row must hold no more readings than deviceCount. It only rebuilds when the
     * history has more rows than the first probe list holds, so calling it again with no new data
     * does nothing.
     */
    private fun getAllProTempData() {
        TempHistoryUtil.currentHistory!!.apply {
            if (allProTempData[0].size < minuteTempData.size) {
                allProTempData = Array(deviceCount) { ArrayList() }
                minuteTempData.forEach { temps ->
                    temps.forEachIndexed { index, temp ->
                        allProTempData[index].add(temp)
                    }
                }
                // The chart gets the first probe's series, the history start time and the unit
                // flag.
                chartHelper?.let{
                    it.setChartData(allProTempData[0],startTime,SettingDataUtil.requireSetting().tempIsC)
                }

            }
        }

    }


    /**
     * Fills the header from the current history and the probe lists: duration, preset image, meat
     * name, date and doneness.
     */
    private fun topRefresh() {
        val showHis= TempHistoryUtil.currentHistory!!
        var maxTemp = 0.0
        showHis.minuteTempData.forEach {
            it.apply {
                if (get(0) > maxTemp) {
                    maxTemp = get(0)
                }

            }
        }
        // Counts the gaps between entries, not the entries. With 1000 entries, samples is 999,
        // which gives 999/360 = 2 hours and (999%360)/6 = 279/6 = 46 minutes, shown as "2H:46M".
        // The clamp keeps an empty list at 0H:00M.
        var samples = allProTempData[0].size - 1
        if (samples < 0) {
            samples = 0
        }
        // 360 entries per hour, 6 per minute
        binding.tvDuration.text=  "${samples / 360}H:" +
                "${df.format((samples % 360) / 6)}M"
        val meatIndex=showHis.meatIndex[proSelect]!!
        if (meatIndex == -1) {
            binding.ivPreset.setImageResource(R.mipmap.app_icon)
        } else if (meatIndex in 0..9) {
            binding.ivPreset.setImageDrawable(SettingDataUtil.requireSetting().meatDrawables[meatIndex])
        } else {
            binding.ivPreset.setImageDrawable(SettingDataUtil.requireSetting().meatDrawables[10])
        }
        // This branch sets the image again and decides what is finally shown. Presets 0–9 use
        // built-in drawables. Index 10 and above load a cropped photo named "meat" + (index-9), so
        // 10 reads "meat1". If the photo is missing or cannot be opened, R.mipmap.meat9 is shown
        // instead.
        if(meatIndex>=0){
            if(meatIndex<10){
                binding.ivPreset.setImageDrawable(SettingDataUtil.requireSetting().meatDrawables[meatIndex])
            }else{
                val filename:String="meat"+(meatIndex-9)
                val croppedImageUri=CameraPhotoHelper.getCroppedImageUri(binding.root.context,filename)
                if (croppedImageUri != null) {
                    try {
                        val bitmap = requireActivity().contentResolver.openInputStream(croppedImageUri)
                            ?.use { BitmapFactory.decodeStream(it) }
                        binding.ivPreset.setImageBitmap(bitmap)
                    } catch (e: Exception) {
                        binding.ivPreset.setImageResource(R.mipmap.meat9)
                        e.printStackTrace()
                    }
                } else {
                    binding.ivPreset.setImageResource(R.mipmap.meat9)
                }
            }
        }else{
            binding.ivPreset.setImageResource(R.mipmap.app_icon)
        }
        // Uses the probe's stored name unless it is empty or the placeholder "--", in which case
        // it uses the no-preset string.
        val meatName="${if(showHis.tempNames[proSelect]!!.length>0&&showHis.tempNames[proSelect]!="--"){showHis.tempNames[proSelect]
        }else{resources.getString(R.string.no_preset)}}"
        binding.tvMeatName.text=meatName
        binding.tvDate.text=simpleDateFormat.format(showHis.startTime)
        // A negative index means no doneness was chosen. INVISIBLE rather than GONE keeps the
        // label's space in the layout.
        var meatRareIndex=showHis.meatRareIndex[proSelect]!!
        if(meatRareIndex>=0){
            binding.tvMeatRareName.visibility=View.VISIBLE
            // Preset 6 starts its doneness names at offset 2, so its rare index 0 reads
            // meatRares[2]. Other presets start at 0.
            binding.tvMeatRareName.text=SettingDataUtil.requireSetting().meatRares[(if(meatIndex==6){2}else{0})+meatRareIndex]
        }else{
            binding.tvMeatRareName.visibility=View.INVISIBLE
        }

    }


    /**
     * Wires up the screen. It needs the host to be MainActivity and DeviceBounded.boundDevice and
     * TempHistoryUtil.currentHistory to be non-null.
     */
    fun initViews() {
        arguments?.apply {
            proSelect = getInt("proSelect",0)
        }

            val main = activity as MainActivity
            sharedPreferences = main.getSharedPreferences(
                main.packageName,
                Context.MODE_PRIVATE
            )
            main.changeTitleColorToRed()
        // The chart helper is created before the data loads, because getAllProTempData pushes data
        // through it.
        chartHelper=LineChartHelper(binding.chart,proSelect)

            val description = Description().apply {
                text = ""
                textAlign = Paint.Align.CENTER
                textSize = 16f
                setPosition(200f, 150f)
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.holo_blue_bright
                    )
                )
            }
            binding.chart.setDescription(description)

            // The probe count of the bound device sets how many per-probe lists exist. Every later
            // indexing step assumes this count.
            deviceCount = DeviceBounded.boundDevice!!.deviceProCount
            allProTempData = Array(deviceCount) { ArrayList() }
            // Restores a saved note and shows its length against the 200-character limit.
            if (TempHistoryUtil.currentHistory!!.historyNote.isNotEmpty()) {
                binding.etComment.setText(TempHistoryUtil.currentHistory!!.historyNote)
                binding.tvNotesSize.text = "${binding.etComment.text?.length}/200"
            }
            // An empty listener makes the root clickable, so its taps are used up here and not
            // passed to views beneath it.
            binding.root.setOnClickListener { }
            // Saves the edited note into the history before leaving, and returns proSelect so the
            // previous screen keeps the same probe selected.
            binding.ibtBack.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("proSelect", proSelect)
                TempHistoryUtil.changeSelectNote(binding.etComment.text.toString())
                findNavController().navigate(
                    R.id.history_trend_go_back,
                    bundle
                )
            }
        // The system back button does the same as the back button. The callback is tied to the
        // view's lifecycle, so it is removed when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,object:OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                val bundle = Bundle()
                bundle.putInt("proSelect", proSelect)
                TempHistoryUtil.changeSelectNote(binding.etComment.text.toString())
                findNavController().navigate(
                    R.id.history_trend_go_back,
                    bundle
                )
            }
        })
            binding.ibtShare.setOnClickListener {
                OtherUtils.share(main)
            }
        val typeFace = Typeface.createFromAsset(binding.root.context.assets, "fonts/DS-DIGI-1.ttf")
        binding.tvDuration.typeface = typeFace
        DeviceBounded.boundDevice?.let{
            binding.tvTitle.text=it.deviceShowName.ifEmpty { binding.root.context.getString(R.string.app_name) }
        }
        binding.etComment.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                //change the size tips
                binding.tvNotesSize.text = "${editable?.length}/200"

            }

        })
            // A single dialog instance is reused for every tap on send. It is prefilled with the
            // last email that was saved to preferences.
            val enterEmailDialog = EnterEmailDialog()
            val savedEmail = sharedPreferences.getString("email", "")
            if (!savedEmail.isNullOrEmpty()) {
                enterEmailDialog.setEmail(savedEmail)
            }
            enterEmailDialog.setListener(object : ConfirmCallback {
                override fun allowOnClick() {
                    // Validation runs off the UI thread, so each toast and the dismiss are posted
                    // back with runOnUiThread.
                    thread {
                        val userEmail = enterEmailDialog.getEmail()
                        if (userEmail.isEmpty() || !PatternsCompat.EMAIL_ADDRESS.matcher(userEmail).matches()) {
                            main.runOnUiThread {
                                Toast.makeText(
                                    binding.root.context,
                                    R.string.email_error_tips,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } else {
                            // The subject date comes from TempHistoryUtil.pendingHistory, not
                            // currentHistory, and pendingHistory is also the history that gets
                            // exported.
                            val exportEmailTitle =
                                "Your Exported Temperature Data " + SimpleDateFormat(
                                    "yyyy.MM.dd",
                                    Locale.getDefault()
                                ).format(TempHistoryUtil.pendingHistory!!.startTime)
                            // The address is saved only after it passes the format check.
                            sharedPreferences.edit().putString("email", userEmail).apply()
                            // The export runs on its own thread. The dialog is dismissed straight
                            // away, without waiting, and the success or failure toast appears when
                            // the export finishes.
                            thread {
                                val exported = CsvUtil.exportEmailInCSV(
                                    TempHistoryUtil.pendingHistory!!,
                                    exportEmailTitle,
                                    binding.root.context,
                                    userEmail
                                )
                                LogUtil.printLongDebug("exportEmailInCSV", "re:" + exported)
                                main.runOnUiThread {
                                    Toast.makeText(
                                        main,
                                        if (exported) R.string.export_success else R.string.export_fail,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                            main.runOnUiThread {
                                enterEmailDialog.dismiss()
                            }
                        }

                    }
                }

                override fun refuseOnClick() {
                    enterEmailDialog.dismiss()
                }

            })
            binding.ibtSend.setOnClickListener {
                enterEmailDialog.show(main.supportFragmentManager, "enterEmailDialog")
            }
            getAllProTempData()
            topRefresh()

    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentHistoryTrendBinding.inflate(inflater, container, false)
        return binding.root

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only after onCreateView has set the binding that initViews uses.
        initViews()
    }
}
