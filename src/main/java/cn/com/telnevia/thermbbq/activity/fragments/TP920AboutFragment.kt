/*
 * About screen: shows "V" plus the app version name, checks for updates when the version row is
 * tapped, goes back to the menu, and shows the OTA button only when the bound device name is TP901
 * or TP902.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.databinding.FragmentTP920AboutBinding
import cn.com.telnevia.thermbbq.utils.OtherUtils

class TP920AboutFragment : Fragment() {
    var mBinding: FragmentTP920AboutBinding? = null
    val binding get() = mBinding!!

    fun initView() {
        binding.tvVersion.text = "V" + OtherUtils.getVersionName(binding.root.context)

        binding.ibtBack.setOnClickListener {
            // Navigates with the go_menu action instead of popping the back stack.
            findNavController().navigate(R.id.go_menu)
        }

        binding.llVersion.setOnClickListener {
            OtherUtils.checkVersion(binding.root.context)
        }

        val device = DeviceBounded.getBoundDevice()
        // With no bound device, btOta keeps the visibility set in the layout.
        if (device != null)
        {
            // Any other name, including an empty one, hides the button.
            if (device.deviceName.length>0 && (device.deviceName=="TP901" || device.deviceName=="TP902"))
            {
                binding.btOta.visibility = View.VISIBLE
                binding.btOta.setOnClickListener {
                    //nothing now
                }
            }
            else
            {
                binding.btOta.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        mBinding = FragmentTP920AboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }
}
