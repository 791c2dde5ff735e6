/*
 * Lets the user adjust one meat's target temperature for each doneness level and write the values
 * back through SettingDataUtil. initViews reads the meat index from the fragment arguments. It
 * parses that meat's stored temperatures into meatTemps in the unit the setting selects. It then
 * binds either five rows or, with fewer than five values, only the medium, medium-well and
 * well-done rows. The plus and minus buttons pass a fixed row number to addTemp or reduceTemp,
 * which update meatTemps and the matching tvRare view together, and both save and back store
 * meatTemps before navigating away with the same arguments.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.databinding.FragmentEditRareTempBinding
import cn.com.telnevia.thermbbq.utils.TempConverter
import kotlin.properties.Delegates

class EditRareTempFragment : Fragment() {

    private var _binding: FragmentEditRareTempBinding? = null
    /**
     * Delegates.notNull makes any read before assignment throw IllegalStateException; if the
     * fragment has no arguments this stays unassigned and the title lookup in initViews throws.
     */
    private var proSelect by Delegates.notNull<Int>()
    private var meatSelect by Delegates.notNull<Int>()
    /**
     * Temperatures ordered from rarest to most done, matched to tvRare index by index.
     */
    private val meatTemps = ArrayList<Int>()
    private var isC = false
    /**
     * Holds the visible value views; its length, 3 or 5, decides how many meatTemps entries are
     * shown.
     */
    private var tvRare: Array<TextView> = arrayOf()
    /**
     * Bound to the looper of the thread that constructs the fragment, and the !! throws if that
     * thread has none; a message with what 0 runs initViews again.
     */
    private val initHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 0) {
                initViews()
            }
        }
    }

    /**
     * Usable only after onCreateView has set _binding; reading it while _binding is null throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEditRareTempBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Raises one level by one degree; buttons send rows 0 to 4, rarest to most done.
     */
    private fun addTemp(row: Int) {
        var index = row
        // With only three doneness levels the two rare rows are hidden, so shift the row index
        if (meatTemps.size == 3) {
            // Example: with three values the medium button sends row 2, which becomes index 0.
            index = row - 2
        }
        // The most-done level is limited only by the unit maximum; at 572 in Fahrenheit, 573
        // exceeds it and nothing changes.
        if (index == meatTemps.size - 1) {
            val maxTemp = if (isC) 300 else 572
            if (meatTemps[index] + 1 <= maxTemp) {
                meatTemps[index] = meatTemps[index] + 1
            } else {
                return
            }
            tvRare[index].text = meatTemps[index].toString()
        } else if (meatTemps[index] + 1 < meatTemps[index + 1]) {
            meatTemps[index] = meatTemps[index] + 1
            tvRare[index].text = meatTemps[index].toString()
        }
    }

    /**
     * Lowers one level by one degree, using the same row shift as addTemp.
     */
    private fun reduceTemp(row: Int) {
        var index = row
        // With only three doneness levels the two rare rows are hidden, so shift the row index
        if (meatTemps.size == 3) {
            index = row - 2
        }
        // The rarest level's floor is 0 in Celsius or 32 in Fahrenheit.
        if (index == 0) {
            val minTemp = if (isC) 0 else 32
            if (meatTemps[index] - 1 >= minTemp) {
                meatTemps[index] = meatTemps[index] - 1
            } else {
                return
            }
            tvRare[index].text = meatTemps[index].toString()
        } else if (meatTemps[index] - 1 > meatTemps[index - 1]) {
            meatTemps[index] = meatTemps[index] - 1
            tvRare[index].text = meatTemps[index].toString()
        }
    }

    /**
     * Replaces the edits with the values SettingDataUtil.getTemperatureValue gives for this meat
     * in the current unit; nothing is stored until save or back is pressed.
     */
    private fun resetTemp() {
        meatTemps.clear()
        for (i in TempConverter.parseTempArray(
            SettingDataUtil.getTemperatureValue(meatSelect), isC
        )) meatTemps.add(i)
        // Iterates over meatTemps, so the reloaded list must not be longer than tvRare.
        for (j in meatTemps.indices) {
            tvRare[j].text = meatTemps[j].toString()
        }
    }

    private fun initViews() {
        val bundle = arguments
        if (bundle != null) {
            proSelect = bundle.getInt("proSelect")
            meatSelect = bundle.getInt("meatSelect")
        }
        // Swallow clicks on the background
        binding.root.setOnClickListener {}
        isC = SettingDataUtil.requireSetting().tempIsC
        binding.titleText.text = SettingDataUtil.requireSetting().meatNames[meatSelect]
        // Appends to meatTemps without clearing it first.
        for (i in TempConverter.parseTempArray(
            SettingDataUtil.requireSetting().meatTemps[meatSelect],
            isC
        )) meatTemps.add(i)
        // With fewer than five values, the rare and medium-rare rows are hidden and tvRare points
        // at the remaining three views.
        if (meatTemps.size < 5) {
            binding.rareTitleText.visibility = View.GONE
            binding.mediumRareTitleText.visibility = View.GONE
            binding.rareLayout.visibility = View.GONE
            binding.mediumRareLayout.visibility = View.GONE
            tvRare = arrayOf(
                binding.mediumText,
                binding.mediumWellText,
                binding.wellDoneText
            )
        } else {
            tvRare = arrayOf(
                binding.rareText,
                binding.mediumRareText,
                binding.mediumText,
                binding.mediumWellText,
                binding.wellDoneText
            )
        }
        for (i in tvRare.indices) {
            // Requires meatTemps to hold at least as many values as tvRare has views.
            tvRare[i].text = meatTemps[i].toString()
        }
        binding.addRareButton.setOnClickListener { addTemp(0) }
        binding.reduceRareButton.setOnClickListener { reduceTemp(0) }
        binding.addMediumRareButton.setOnClickListener { addTemp(1) }
        binding.reduceMediumRareButton.setOnClickListener { reduceTemp(1) }
        binding.addMediumButton.setOnClickListener { addTemp(2) }
        binding.reduceMediumButton.setOnClickListener { reduceTemp(2) }
        binding.addMediumWellButton.setOnClickListener { addTemp(3) }
        binding.reduceMediumWellButton.setOnClickListener { reduceTemp(3) }
        binding.addWellDoneButton.setOnClickListener { addTemp(4) }
        binding.reduceWellDoneButton.setOnClickListener { reduceTemp(4) }

        binding.defaultButton.setOnClickListener {
            resetTemp()
        }

        // Stores meatTemps for this meat, then returns through edit_rare_go_back with proSelect
        // and meatSelect.
        binding.saveButton.setOnClickListener {
            SettingDataUtil.updateTemperatures(meatSelect, meatTemps)
            val nextBundle = Bundle()
            nextBundle.putInt("proSelect", proSelect)
            nextBundle.putInt("meatSelect", meatSelect)
            findNavController().navigate(
                R.id.edit_rare_go_back,
                nextBundle
            )
        }

        // Back also stores the edits exactly as save does before leaving.
        binding.backButton.setOnClickListener {
            SettingDataUtil.updateTemperatures(meatSelect, meatTemps)
            val nextBundle = Bundle()
            nextBundle.putInt("proSelect", proSelect)
            nextBundle.putInt("meatSelect", meatSelect)
            findNavController()
                .navigate(R.id.edit_rare_go_back, nextBundle)
        }
    }
}
