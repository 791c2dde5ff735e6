/*
 * Edits the target temperature of one meat entry, picked by the meatSelect index in the fragment
 * arguments, and lets entries at index 10 and above carry their own photo. initViews reads the
 * stored temperature string from SettingDataUtil, converts it to the current display unit into
 * highInt and, for a range, lowInt, then wires buttons that step those values within fixed bounds.
 * Temperature edits are stored only when Save calls SettingDataUtil; Save, Delete and Back all
 * leave through edit_go_back with proSelect and meatSelect. Photos arrive through a callback
 * registered on the activity's main model under photoCallbackKey.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.databinding.FragmentEditTempBinding
import cn.com.telnevia.thermbbq.utils.CameraPhotoHelper
import cn.com.telnevia.thermbbq.utils.TempConverter
import kotlin.properties.Delegates

class EditTempFragment : Fragment() {

    /**
     * binding asserts non-null, so it may only be read after onCreateView has inflated the layout.
     */
    private var _binding: FragmentEditTempBinding? = null
    private val binding get() = _binding!!
    /**
     * highInt and lowInt hold temperatures in the current display unit, as returned by
     * TempConverter; lowInt only matters when the entry stores a range.
     */
    var highInt = 0
    var lowInt = 0
    /**
     * Picks which bounds the step buttons apply; it is read again from the settings on every
     * initViews.
     */
    private var isCelsius = false
    /**
     * Delegates.notNull makes a read before assignment throw IllegalStateException, so the
     * fragment must be opened with proSelect and meatSelect in its arguments.
     */
    private var proSelect by Delegates.notNull<Int>()
    private var meatSelect by Delegates.notNull<Int>()
    /**
     * Parts of the stored temperature string split on underscores: one element is a single target,
     * two are low at index 0 and high at index 1. Its size also picks the save path.
     */
    private val meatTemps = arrayListOf<String>()
    /**
     * Key under which the photo callback is registered with the activity's main model.
     */
    val photoCallbackKey = "EditTempFragment"

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentEditTempBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Runs initViews again when a message with what 0 arrives. It binds to the looper of the
     * thread that creates the fragment, and the !! throws if that thread has none.
     */
    private val initHandler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when {
                msg.what == 0 -> {
                    initViews()
                }
            }
        }
    }

    private fun initViews() {
        val bundleBack = arguments
        if (bundleBack != null) {
            proSelect = bundleBack.getInt("proSelect")
            meatSelect = bundleBack.getInt("meatSelect")
        }
        // An empty listener makes the root clickable, so taps on blank areas stop here instead of
        // reaching views underneath.
        binding.root.setOnClickListener { }
        val mainActivity = activity as MainActivity
        isCelsius = SettingDataUtil.requireSetting().tempIsC
        // meatSelect indexes meatNames, meatTemps and, for built-in entries, meatDrawables, so an
        // index outside those lists throws.
        binding.tvTitle.text = SettingDataUtil.requireSetting().meatNames[meatSelect]
        // Cleared first because initViews can run more than once through initHandler.
        meatTemps.clear()
        meatTemps.addAll(
            SettingDataUtil.requireSetting().meatTemps[meatSelect].split("_")
        )


        // Example: a stored "125" gives one element, so the low row is hidden and only highInt is
        // set; "50_60" sets lowInt from "50" and highInt from "60".
        if (meatTemps.size < 2) {
            binding.rlTargetLowest.visibility = View.GONE

            highInt = TempConverter.toDisplayTempFromString(
                meatTemps[0],
                SettingDataUtil.requireSetting().tempIsC
            )
            binding.tvTempHighest.setText(highInt.toString())
        } else {
            highInt = TempConverter.toDisplayTempFromString(
                meatTemps[1],
                SettingDataUtil.requireSetting().tempIsC
            )
            lowInt = TempConverter.toDisplayTempFromString(
                meatTemps[0],
                SettingDataUtil.requireSetting().tempIsC
            )
            binding.tvTempHighest.setText(highInt.toString())
            binding.tvTempLowest.setText(lowInt.toString())
            binding.rlTargetLowest.visibility = View.VISIBLE
        }


        // Entries from index 10 up are user-added, and for them the default button turns into
        // delete.
        if (meatSelect >= 10) {
            binding.btDefault.setText(R.string.delete)
        }

        if (meatSelect < 10) {
            binding.rivMeats.setImageDrawable(SettingDataUtil.requireSetting().meatDrawables[meatSelect])
        } else {
            // The photo name is offset by 9: meatSelect 10 gives "meat1" and 11 gives "meat2".
            val imgName = "meat${meatSelect - 9}"
            val photoUri = CameraPhotoHelper.getCroppedImageUri(binding.root.context, imgName)
            if (photoUri != null) {
                try {
                    // A null stream leaves bit null and clears the image, while a thrown exception
                    // falls back to the meat9 image.
                    val bit = mainActivity.contentResolver.openInputStream(photoUri)
                        ?.use { BitmapFactory.decodeStream(it) }
                    binding.rivMeats.setImageBitmap(bit)
                } catch (e: Exception) {
                    binding.rivMeats.setImageResource(R.mipmap.meat9)
                    e.printStackTrace()
                }

            } else {
                binding.rivMeats.setImageResource(R.mipmap.meat9)
            }
        }

        // Back discards unsaved edits and returns the same indices it received.
        binding.ibtBack.setOnClickListener {
            val bundle = Bundle()
            bundle.putInt("proSelect", proSelect)
            bundle.putInt("meatSelect", meatSelect)
            findNavController().navigate(R.id.edit_go_back, bundle)

        }
        binding.btDefault.setOnClickListener {
            // For built-in entries only the high value is reset to SettingDataUtil's default, and
            // it stays unsaved until Save. lowInt is left as it is.
            if (meatSelect < 10) {
                val defaultTemp =
                    SettingDataUtil.getTemperatureValue(meatSelect)

                binding.tvTempHighest.text = TempConverter.toDisplayTempFromString(
                    defaultTemp,
                    SettingDataUtil.requireSetting().tempIsC
                ).toString()
                highInt = TempConverter.toDisplayTempFromString(
                    defaultTemp,
                    SettingDataUtil.requireSetting().tempIsC
                )

            } else {

                // For a custom entry the entry is removed at once, and -1 is passed back instead
                // of the removed index.
                SettingDataUtil.removeMeat(meatSelect)

                val bundle = Bundle()
                bundle.putInt("proSelect", proSelect)
                bundle.putInt("meatSelect", -1)
                findNavController().navigate(R.id.edit_go_back, bundle)

            }

        }
        binding.btSave.setOnClickListener {
            // Range entries store both values and single entries store only highInt. Both are
            // passed in the unit chosen by tempIsC.
            if (meatTemps.size > 1) {
                SettingDataUtil.updateTemperatureRange(meatSelect, lowInt, highInt)
            } else {
                SettingDataUtil.updateTemperature(meatSelect, highInt)
            }

            val bundle = Bundle()
            bundle.putInt("proSelect", proSelect)
            bundle.putInt("meatSelect", meatSelect)

            findNavController().navigate(R.id.edit_go_back, bundle)

        }

        binding.ibtAddHighest.setOnClickListener {
            if (isCelsius) {
                // The caps are 300 in Celsius and 572 in Fahrenheit, which are the same
                // temperature.
                if (highInt + 1 > 300) {

                } else {
                    highInt += 1
                    binding.tvTempHighest.text = highInt.toString()
                }
            } else {
                if (highInt + 1 > 572) {

                } else {
                    highInt += 1
                    binding.tvTempHighest.text = highInt.toString()
                }
            }
        }

        binding.ibtReduceHighest.setOnClickListener {
            if (meatTemps.size > 1) {
                // Keeps high at least one above low: with lowInt 50, highInt stops at 51.
                if (highInt - 1 > lowInt) {
                    highInt -= 1
                    binding.tvTempHighest.text = highInt.toString()
                }
            } else {
                // Floors are 0 °C or 32 °F, lowered to -9 or 16 only when a bound device reports
                // deviceType 11. With no bound device the safe call yields null and the default
                // floor applies.
                if (isCelsius) {
                    var minTemp = 0
                    if (DeviceBounded.getBoundDevice()?.deviceType == 11) {
                        minTemp = -9
                    }
                    if (highInt - 1 >= minTemp) {
                        highInt -= 1
                        binding.tvTempHighest.text = highInt.toString()
                    }
                } else {
                    var minTemp = 32
                    if (DeviceBounded.getBoundDevice()?.deviceType == 11) {
                        minTemp = 16
                    }
                    if (highInt - 1 >= minTemp) {
                        highInt -= 1
                        binding.tvTempHighest.text = highInt.toString()
                    }
                }
            }
        }

        binding.ibtAddLowest.setOnClickListener {
            // Keeps low at least one below high: with highInt 60, lowInt can reach 59.
            if (lowInt + 1 < highInt) {
                lowInt += 1
                binding.tvTempLowest.text = lowInt.toString()
            }
        }
        binding.ibtReduceLowest.setOnClickListener {
            // Uses the same floors as a single-target high value.
            if (isCelsius) {
                var minTemp = 0
                if (DeviceBounded.getBoundDevice()?.deviceType == 11) {
                    minTemp = -9
                }
                if (lowInt - 1 >= minTemp) {
                    lowInt -= 1
                    binding.tvTempLowest.text = lowInt.toString()
                }
            } else {
                var minTemp = 32
                if (DeviceBounded.getBoundDevice()?.deviceType == 11) {
                    minTemp = 16
                }
                if (lowInt - 1 >= minTemp) {
                    lowInt -= 1
                    binding.tvTempLowest.text = lowInt.toString()
                }
            }
        }


        // 拍照相关代码
        val imgName = "meat${meatSelect - 9}"
        // Set before any capture so the helper uses the same name that the loading code above
        // reads back.
        CameraPhotoHelper.setPhotoName(imgName)
        mainActivity.mainModel.addPhotoCallback(
            photoCallbackKey,
            object : CameraPhotoHelper.PhotoBitmapCallback {
                override fun photoBitmapReturn(bitmap: Bitmap?) {
                    // With a null bitmap the cropped file for imgName is reloaded from storage
                    // after asking the media scanner to index its path. A non-null bitmap is shown
                    // directly, and the photo panel closes in both cases.
                    if (bitmap == null) {
                        val photoUri =
                            CameraPhotoHelper.getCroppedImageUri(binding.root.context, imgName)
                        MediaScannerConnection.scanFile(
                            activity,
                            arrayOf(photoUri?.path),
                            null,
                            null
                        )
                        if (photoUri != null) {
                            try {
                                val bit = activity?.contentResolver?.openInputStream(photoUri)
                                    ?.use { BitmapFactory.decodeStream(it) }
                                binding.rivMeats.setImageBitmap(bit)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            binding.rivMeats.setImageResource(R.mipmap.meat9)
                        }
                    } else {
                        binding.rivMeats.setImageBitmap(bitmap)
                    }
                    binding.rlEditPhoto.visibility = View.GONE
                }

            }
        )

        // An empty listener keeps taps on the photo panel from falling through to views behind it.
        binding.rlEditPhoto.setOnClickListener { }
        binding.rivMeats.setOnClickListener {
            // The photo panel opens only for user-added entries.
            if (meatSelect >= 10) {
                binding.rlEditPhoto.visibility = View.VISIBLE
            }
        }

        binding.rlCancelPhoto.setOnClickListener {
            binding.rlEditPhoto.visibility = View.GONE
        }
        binding.rlDeletePhoto.setOnClickListener {
            // The stored file is deleted and the placeholder is shown, but the panel stays open.
            binding.rivMeats.setImageResource(R.mipmap.meat9)
            CameraPhotoHelper.deleteCroppedImage(binding.root.context, imgName)
        }
        binding.rlTakePhoto.setOnClickListener {
            CameraPhotoHelper.takePhoto()
        }
        binding.rlChosePhoto.setOnClickListener {
            CameraPhotoHelper.pickFromGallery()
        }
    }
}
