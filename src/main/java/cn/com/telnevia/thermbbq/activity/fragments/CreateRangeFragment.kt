/*
 * Collects a name, a low and a high temperature and an optional photo for a new food, checks them
 * against the device's limits and hands them to SettingDataUtil.addMeatRange. onViewCreated wires
 * everything: it picks imgName from the current list size, registers a photo callback with
 * mainModel under photoCallbackKey, and sets the unit labels from the stored unit. The photo menu
 * opens from the image and closes after a photo returns or on cancel. Every exit except save runs
 * leave, which removes the stored photo first.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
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
import cn.com.telnevia.thermbbq.databinding.FragmentCreateRangeBinding
import cn.com.telnevia.thermbbq.utils.CameraPhotoHelper

/**
 * Screen for adding a custom food with a low and a high temperature, in the unit shown. Discard,
 * back and system back delete the cropped image stored under imgName and return to the meat list;
 * save adds the food with its photo.
 */
class CreateRangeFragment : Fragment() {

    private var _binding: FragmentCreateRangeBinding? = null
    /**
     * _binding is set in onCreateView, and reading binding any earlier throws through the !!
     * check.
     */
    private val binding get() = _binding!!
    /**
     * Read once in onViewCreated; it sets both the unit labels and which save limits apply.
     */
    private var isC = false
    val photoCallbackKey = "CreateRangeFragment"
    /**
     * The name of the cropped photo, fixed in onViewCreated and then shared by the photo callback,
     * the delete button and leave.
     */
    var imgName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCreateRangeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val main = activity as MainActivity
        // The new food's index is the list size, and user foods' photos count from meat1 at index 10.
        val size = SettingDataUtil.requireSetting().meatNames.size
        // For example, 12 foods already listed make the new index 12 and the photo meat3; any size
        // up to 10 gives meat1.
        imgName = "meat" + (if (size <= 10) 1 else size - 9)
        // mainModel gets the same imgName that the callback and the delete actions use later.
        main.mainModel.setPhotoName(imgName)
        main.mainModel.addPhotoCallback(photoCallbackKey, object : CameraPhotoHelper.PhotoBitmapCallback {
            override fun photoBitmapReturn(bitmap: Bitmap?) {
                val uri = CameraPhotoHelper.getCroppedImageUri(binding.root.context, imgName)
                // A bitmap handed back wins. Otherwise the cropped file stored under imgName is
                // shown, and with neither the meat9 placeholder is shown.
                when {
                    bitmap != null -> binding.meatsImage.setImageBitmap(bitmap)
                    uri != null -> binding.meatsImage.setImageBitmap(
                        BitmapFactory.decodeStream(binding.root.context.contentResolver.openInputStream(uri)))
                    else -> binding.meatsImage.setImageResource(R.mipmap.meat9)
                }
                // The menu closes whatever the outcome, including when the placeholder is shown.
                binding.editPhotoLayout.visibility = View.GONE
            }
        })
        binding.meatsImage.setImageResource(R.mipmap.meat9)
        binding.meatsImage.setOnClickListener { binding.editPhotoLayout.visibility = View.VISIBLE }
        // The empty listener makes the menu clickable, so taps on its background are consumed and
        // don't reach the views beneath.
        binding.editPhotoLayout.setOnClickListener { }
        binding.takePhotoLayout.setOnClickListener { CameraPhotoHelper.takePhoto() }
        binding.chosePhotoLayout.setOnClickListener { CameraPhotoHelper.pickFromGallery() }
        binding.deletePhotoLayout.setOnClickListener {
            // Deleting shows the placeholder again and removes the stored file, but the menu stays
            // open.
            binding.meatsImage.setImageResource(R.mipmap.meat9)
            CameraPhotoHelper.deleteCroppedImage(requireContext(), imgName)
        }
        binding.cancelPhotoLayout.setOnClickListener { binding.editPhotoLayout.visibility = View.GONE }

        isC = SettingDataUtil.requireSetting().tempIsC
        val unit = requireContext().getText(if (isC) R.string.c_unit else R.string.f_unit)
        binding.lowUnitText.text = unit
        binding.highUnitText.text = unit

        // The empty listener makes the root consume taps, so they don't fall through to whatever
        // lies under this screen.
        binding.root.setOnClickListener { }
        binding.backButton.setOnClickListener { leave() }
        // Tied to viewLifecycleOwner, so the callback goes away with the view; system back then
        // runs the same leave as the back button.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = leave()
        })
        binding.discardButton.setOnClickListener { leave() }

        // Like a single target: 0..300 °C (from -9 for deviceType 11) or 32..572 °F (from 16).
        binding.saveButton.setOnClickListener {
            val name = binding.foodNameInput.text.toString()
            // Anything that isn't a whole number, such as an empty field or "65.5", becomes null
            // and shows that field's error icon.
            val low = binding.lowTempInput.text.toString().toIntOrNull()
            val high = binding.highTempInput.text.toString().toIntOrNull()
            // Every icon is set on each press, so a field the user has corrected loses its icon.
            binding.nameErrorIcon.visibility = if (name.isEmpty()) View.VISIBLE else View.INVISIBLE
            binding.lowTempErrorIcon.visibility = if (low == null) View.VISIBLE else View.INVISIBLE
            binding.highTempErrorIcon.visibility = if (high == null) View.VISIBLE else View.INVISIBLE
            if (name.isEmpty() || low == null || high == null) {
                binding.emptyTipsText.visibility = View.VISIBLE
                return@setOnClickListener
            }
            binding.emptyTipsText.visibility = View.GONE
            // With no bound device the result is null, which counts as not type 11.
            val type11 = DeviceBounded.getBoundDevice()?.deviceType == 11
            val min = if (isC) (if (type11) -9 else 0) else (if (type11) 16 else 32)
            val max = if (isC) 300 else 572
            // For °C on a device that isn't type 11, low 0 with high 300 passes, but low 60 with
            // high 60 fails because low must be strictly below high.
            if (low < min || high > max || low >= high) {
                binding.lowestTipsText.visibility = View.VISIBLE
            } else {
                // The values go on in the unit shown on screen, with no conversion here.
                SettingDataUtil.addMeatRange(name, low, high)
                // Leaves without deleting imgName, so the photo stays with the new food.
                findNavController().navigateUp()
            }
        }
    }

    /**
     * Shared by the back button, system back and discard; the file is removed before the screen is
     * left.
     */
    private fun leave() {
        CameraPhotoHelper.deleteCroppedImage(requireContext(), imgName)
        findNavController().navigateUp()
    }
}
