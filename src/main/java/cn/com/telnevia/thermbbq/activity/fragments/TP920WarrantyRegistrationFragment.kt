/*
 * Shows a warranty registration screen. Its back button navigates to the menu destination, and
 * tapping the registration row starts an ACTION_VIEW intent so the web page opens in another app.
 * onCreateView inflates the binding, and onViewCreated then calls initView, which needs that
 * binding to exist.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.databinding.FragmentTP920WarrantyRegistrationBinding

class TP920WarrantyRegistrationFragment() : Fragment() {
    var mbinding: FragmentTP920WarrantyRegistrationBinding? = null

    /**
     * Throws if it is read before onCreateView sets mbinding.
     */
    val binding get() = mbinding!!

    fun initView(){
        binding.ibtBack.setOnClickListener {
            findNavController().navigate(R.id.go_menu)
        }

        binding.llWarrantyRegistration.setOnClickListener {
            var intent = Intent()
            intent.action = Intent.ACTION_VIEW
            val uri =
                Uri.parse("https://shop.example/warranty-registration")
            intent.data = uri
            // The intent names no component, so the system picks the app that views the page.
            startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mbinding = FragmentTP920WarrantyRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
