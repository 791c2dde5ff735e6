/*
 * Collects a name and a target temperature for a new food, lets the user attach a photo, and on
 * save appends the food to the shared settings before navigating back. initViews wires everything
 * up. It reads the incoming selections and derives the photo file name from the number of stored
 * meat names. It then installs the photo callback, the temperature clamp and the button handlers.
 * The TextWatcher keeps high in step with the input, so the save handler only reads it.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.databinding.FragmentCreateTargetBinding
import cn.com.telnevia.thermbbq.utils.CameraPhotoHelper
import cn.com.telnevia.thermbbq.utils.TempConverter
import kotlin.properties.Delegates

/**
 * Screen for adding a custom food target. Discard, the back button and system back delete the
 * cropped image stored under imgName; save keeps it for the new food. Every exit navigates back
 * with the current selections.
 */
class CreateTargetFragment : Fragment() {

    private var _binding: FragmentCreateTargetBinding? = null
    /**
     * True when the settings store temperatures in Celsius; it picks the unit label and the clamp
     * range, and decides whether the low-temperature check on save applies.
     */
    private var isC = false
    private val binding get() = _binding!!

    /**
     * Key under which the photo callback is registered with the activity's model.
     */
    val photoCallbackKey = "CreateTargetFragment"
    /**
     * Set only from the arguments; if no arguments arrive, any exit handler that reads them throws
     * IllegalStateException from the not-null delegate.
     */
    private var proSelect: Int by Delegates.notNull()
    private var meatSelect: Int by Delegates.notNull()
    /**
     * Target temperature in the unit shown. It starts as 145 Celsius, is converted once when the
     * unit is Fahrenheit, and is overwritten by each accepted edit.
     */
    private var high = 145
    var photoNumber = 1
    var imgName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCreateTargetBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

    }

    private fun initViews() {
        var main = activity as MainActivity

        arguments?.let {
            proSelect = it.getInt("proSelect")
            meatSelect = it.getInt("meatSelect")
        }

        var setting = SettingDataUtil.requireSetting()
        // Ten or fewer stored names give 1; beyond that it is size minus 9, so 12 names give
        // photoNumber 3 and imgName "meat3".
        photoNumber = if (setting.meatNames.size <= 10) {
            1
        } else {
            setting.meatNames.size - 9
        }
        imgName = "meat$photoNumber"

        // Passes imgName to the activity's model; the same name is used below to load and delete
        // the cropped image.
        main.mainModel.setPhotoName(imgName)

        main.mainModel.addPhotoCallback(photoCallbackKey, object : CameraPhotoHelper.PhotoBitmapCallback {
            override fun photoBitmapReturn(bitmap: Bitmap?) {
                // With no bitmap, the picture is read from the cropped image stored under imgName,
                // falling back to the default image when no URI is found.
                if(bitmap == null) {
                    val context = binding.root.context
                    var uri = CameraPhotoHelper.getCroppedImageUri(context, imgName)
                    MediaScannerConnection.scanFile(activity, arrayOf(uri?.path), null, null)

                    if (uri != null) {
                        // Load the cropped image and display it in the ImageView
                        try {
                            val inputStream = activity?.contentResolver?.openInputStream(uri)
                            // use closes the stream after decoding; a null stream leaves
                            // selectedImage null.
                            val selectedImage = inputStream?.use { BitmapFactory.decodeStream(it) }
                            binding.meatsImage.setImageBitmap(selectedImage)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }else {
                        binding.meatsImage.setImageResource(R.mipmap.meat9)
                    }
                }else {
                    binding.meatsImage.setImageBitmap(bitmap)
                }
                // Hides the photo menu once any result arrives, whichever branch produced the
                // image.
                binding.editPhotoLayout.visibility = View.GONE
            }
        })

        binding.meatsImage.setImageResource(R.mipmap.meat9)//default

        binding.meatsImage.setOnClickListener {
            binding.editPhotoLayout.visibility = View.VISIBLE
        }

        binding.editPhotoLayout.setOnClickListener {
            // 空方法，消费点击事件
        }

        binding.takePhotoLayout.setOnClickListener {
            CameraPhotoHelper.takePhoto()
        }

        binding.chosePhotoLayout.setOnClickListener {
            CameraPhotoHelper.pickFromGallery()
        }

        binding.cancelPhotoLayout.setOnClickListener {
            binding.editPhotoLayout.visibility = View.GONE
        }

        // The unit is read once here. In Fahrenheit the default high is converted so that it
        // matches the label.
        isC = SettingDataUtil.requireSetting().tempIsC
        if(isC) {
            binding.unitText.text = requireContext().getText(R.string.c_unit)
        }else{
            binding.unitText.text = requireContext().getText(R.string.f_unit)
            high = TempConverter.toFahrenheit(high)
        }

        binding.root.setOnClickListener {
            // 消费点击事件
        }
        binding.backButton.setOnClickListener {
            CameraPhotoHelper.deleteCroppedImage(requireContext(), imgName)

            val bundle = Bundle()
            bundle.putInt("proSelect", proSelect)
            bundle.putInt("meatSelect", meatSelect)
            findNavController().navigate(R.id.create_target_go_back, bundle)
        }

        // Tied to the view lifecycle owner, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                CameraPhotoHelper.deleteCroppedImage(requireContext(), imgName)

                val bundle = Bundle()
                bundle.putInt("proSelect", proSelect)
                bundle.putInt("meatSelect", meatSelect)
                findNavController().navigate(R.id.create_target_go_back, bundle)
            }
        })


        binding.foodTempInput.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Clamps the typed value and copies it into high. Celsius allows 0 to 300, or -9 to
            // 300 when the bound device has type 11. Fahrenheit only caps at 572 and leaves the
            // lower bound to the save check. For example, typing 350 in Celsius rewrites the field
            // to 300. The rewrite fires this watcher again, which then finds the value in range.
            override fun afterTextChanged(s: Editable?) {
                // An empty field or a lone minus leaves high at its last value, because high is
                // assigned only inside the branch.
                var temp = 0
                // A lone minus sign is not a number yet
                if(binding.foodTempInput.text.length > 0 && binding.foodTempInput.text.toString() != "-"){
                    temp = binding.foodTempInput.text.toString().toInt()
                    if(isC) {
                        var tempMax = 300
                        var tempMin = 0
                        if(DeviceBounded.getBoundDevice()?.deviceType == 11) {
                            tempMin = -9
                        }
                        if (temp > tempMax) {
                            binding.foodTempInput.setText("$tempMax")
                            // Moves the cursor to the end of the replaced text.
                            binding.foodTempInput.setSelection("$tempMax".length)
                            temp = tempMax
                        } else if (temp < tempMin) {
                            binding.foodTempInput.setText("$tempMin")
                            binding.foodTempInput.setSelection("$tempMin".length)
                            temp = tempMin
                        }
                    }else {
                        var tempMax = 572
                        if (temp > tempMax) {
                            binding.foodTempInput.setText("$tempMax")
                            binding.foodTempInput.setSelection("$tempMax".length)
                            temp = tempMax
                        }
                    }
                    high = temp
                }
            }

        })

        binding.saveButton.setOnClickListener {
            // Each error icon reflects only its own field, while the tip text and saving require
            // both fields to be filled.
            if(binding.foodNameInput.text.isNullOrEmpty()){
                binding.nameErrorIcon.visibility = View.VISIBLE
            }else{
                binding.nameErrorIcon.visibility = View.INVISIBLE
            }
            if(binding.foodTempInput.text.isNullOrEmpty()){
                binding.tempErrorIcon.visibility = View.VISIBLE
            }else{
                binding.tempErrorIcon.visibility = View.INVISIBLE
            }
            if(binding.foodNameInput.text.isNullOrEmpty() || binding.foodTempInput.text.isNullOrEmpty()){
                binding.emptyTipsText.visibility = View.VISIBLE
            }else {
                binding.emptyTipsText.visibility = View.GONE
                var device = DeviceBounded.getBoundDevice()
                // Minimum Fahrenheit target: 32, or 16 for a type 11 device. With a type 11
                // device, 20 saves while 10 shows the low tip. Celsius skips this check because
                // the watcher already enforces its lower bound.
                var threshold = 32
                if (device != null && device.deviceType == 11) {
                    threshold = 16
                }
                if (!isC && high < threshold){
                    binding.lowestTipsText.visibility = View.VISIBLE
                }else{
                    // Stores the food with high in whichever unit is displayed and then persists
                    // the settings. Nothing here deletes the cropped image.
                    SettingDataUtil.addMeat(
                        binding.foodNameInput.text.toString(),
                        high
                    )
                    SettingDataUtil.saveSetting()

                    val bundle = Bundle()
                    bundle.putInt("proSelect", proSelect)
                    bundle.putInt("meatSelect", meatSelect)
                    findNavController().navigate(R.id.create_target_go_back, bundle)
                }
            }
        }
        binding.discardButton.setOnClickListener{
            CameraPhotoHelper.deleteCroppedImage(requireContext(), imgName)

            val bundle = Bundle()
            bundle.putInt("proSelect", proSelect)
            bundle.putInt("meatSelect", meatSelect)
            findNavController().navigate(R.id.create_target_go_back, bundle)
        }
    }
}
