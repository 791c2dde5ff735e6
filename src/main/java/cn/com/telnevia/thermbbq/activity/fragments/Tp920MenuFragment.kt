/*
 * Shows the menu screen: screen display mode buttons, a language picker wheel, navigation rows to
 * other screens, a privacy policy page, and the app version. onViewCreated casts the host activity
 * to MainActivity before viewInit runs, and later code dereferences it with !!, so the fragment
 * only works inside that activity. Display mode changes go to SettingDataUtil and are saved both
 * on the system back press and in onDestroy. Choosing a language goes through an overlay: the row
 * opens it, OK applies the chosen index through selectLanguage, and Cancel hides it without
 * changes.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.databinding.FragmentTp920MenuBinding
import cn.com.telnevia.thermbbq.utils.LanguageChangeEvent
import cn.com.telnevia.thermbbq.utils.OtherUtils
import org.greenrobot.eventbus.EventBus
import wheel.ArrayWheelAdapter

/*
* 用于显示Menu的fragment
* */

class Tp920MenuFragment : Fragment() {
    var mBinding : FragmentTp920MenuBinding? = null
    /**
     * Assigned in onViewCreated. The cast throws if the host is not a MainActivity or if no
     * activity is attached.
     */
    var main : MainActivity? = null

    val binding: FragmentTp920MenuBinding
        get() = mBinding!!
    /**
     * Loaded in viewInit. Its positions are the indices shared by the wheel items and the stored
     * language index.
     */
    private var language: Array<String>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentTp920MenuBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Persists settings whenever the fragment is destroyed, which also covers leaving through
        // ibtBack, a path that does not save on its own.
        SettingDataUtil.saveSetting()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        main = activity as MainActivity
        viewInit()

    }
    /**
     * Any screenDisplay value other than 0, 1 or 2 leaves the background unchanged. For example, a
     * value of 2 selects setting_dark.
     */
    private fun refreshUI(){
        // 0 = auto, 1 = light, 2 = dark
        val showMode = SettingDataUtil.requireSetting().screenDisplay
        when(showMode){
            1 ->{
                binding.llScreenDisplay.setBackgroundResource(R.mipmap.setting_light)
            }
            2 ->{
                binding.llScreenDisplay.setBackgroundResource(R.mipmap.setting_dark)
            }
            0 ->{
                binding.llScreenDisplay.setBackgroundResource(R.mipmap.setting_auto)
            }
        }
    }
    /**
     * Stores the index, posts a LanguageChangeEvent on the default EventBus, updates the label,
     * hides the overlay, and finally calls changeLanguage on the activity. The label reads the
     * wheel's current item rather than the parameter, and these match for the only caller, the OK
     * button.
     */
    private fun selectLanguage(index: Int) {
        main!!.localManageUtil!!.setLanguageIndex(index)
        //更新语言环境
        val languageChange = LanguageChangeEvent()
        languageChange.setMessage("do it")
        EventBus.getDefault().post(languageChange)
        binding.tvLanguage.text = language!![binding.wvLanguage.currentItem]
        binding.rlLanguageChose.visibility = View.GONE
        main?.changeLanguage()
    }

    fun viewInit(){
        main?.changeTitleColorToRedWithNight()
        main?.resources?.getStringArray(R.array.languages)
        binding.root.setOnClickListener {

        }
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed. It
        // saves the settings before navigating home.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    SettingDataUtil.saveSetting()
                    findNavController().navigate(R.id.tp920_menu_home)
                }
            })
        // Each display button stores its mode, sets the same background that refreshUI would
        // choose, and then asks the activity to reapply night mode.
        binding.btScreenAuto.setOnClickListener {
            SettingDataUtil.setScreenDisplay(0)

            binding.llScreenDisplay.setBackgroundResource(R.mipmap.setting_auto)
            main?.applyNightMode()
        }
        binding.btScreenLight.setOnClickListener {
            SettingDataUtil.setScreenDisplay(1)

            binding.llScreenDisplay.setBackgroundResource(R.mipmap.setting_light)
            main?.applyNightMode()

        }
        binding.btScreenDark.setOnClickListener {
            SettingDataUtil.setScreenDisplay(2)

            binding.llScreenDisplay.setBackgroundResource(R.mipmap.setting_dark)
            main?.applyNightMode()
        }
        language = main!!.resources.getStringArray(R.array.languages)
        val languageWheelAdapter = ArrayWheelAdapter(
            context,
            language
        )
        languageWheelAdapter.setTextSize(22)
        languageWheelAdapter.setTextColor(ContextCompat.getColor(binding.root.context,R.color.black))
        binding.wvLanguage.viewAdapter = languageWheelAdapter
        // The stored language index must fall within the languages array, or this lookup throws.
        binding.tvLanguage.text = language!![main!!.localManageUtil!!.getLanguageIndex()]

        binding.btWvOk.setOnClickListener {
            selectLanguage(binding.wvLanguage.currentItem)
        }
        binding.btWvCancel.setOnClickListener {
            binding.rlLanguageChose.visibility =  View.GONE
        }

        binding.ibtBack.setOnClickListener {
            findNavController().navigate(R.id.tp920_menu_home)
        }
        binding.rlSetting.setOnClickListener {
            findNavController().navigate(R.id.to_setting)
        }
        binding.rlTriggeredAlarms.setOnClickListener {
            findNavController().navigate(R.id.to_alarm)
        }
        binding.rlFaqs.setOnClickListener {
            findNavController().navigate(R.id.to_tp920_faq)
        }
        binding.rlContactsUs.setOnClickListener {
            findNavController().navigate(R.id.to_tp920_contacts_us)
        }
        binding.rlWarrantyRegistration.setOnClickListener {
            findNavController().navigate(R.id.to_tp920_wr)
        }
        binding.rlLanguage.setOnClickListener {
            // Resets the wheel to the stored index each time the overlay opens, so an earlier
            // cancelled scroll is not shown.
            binding.wvLanguage.currentItem = main!!.localManageUtil!!.getLanguageIndex()
            binding.rlLanguageChose.visibility = View.VISIBLE
        }
        binding.rlAbout.setOnClickListener {
            findNavController().navigate(R.id.to_about)
        }
        binding.rlPrivacyPolicy.setOnClickListener {
            // Opens a fixed web page in whichever app handles ACTION_VIEW for that address.
            val uri = Uri.parse("https://privacy.example/privacy/content?privacyType=YOUR_PRIVACY_TYPE_ID")
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        binding.rlShop.setOnClickListener {
            findNavController().navigate(R.id.to_shop)
        }
        // Prefixes the version name with "V", so version name 1.2.3 is shown as "V1.2.3".
        binding.tvVersion.text = "V"+ OtherUtils.getVersionName(binding.root.context)
        // Runs last so the display background matches the stored setting when the screen opens.
        refreshUI()

    }
}
