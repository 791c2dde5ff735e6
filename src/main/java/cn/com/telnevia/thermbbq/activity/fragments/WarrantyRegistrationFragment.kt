/*
 * Shows the warranty registration screen. initViews runs from onViewCreated once the binding
 * exists. It asks MainActivity for a transparent title bar with the warranty image and sends the
 * back button to the menu destination. Tapping the registration text opens a fixed web address in
 * whatever app handles ACTION_VIEW.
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
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.databinding.FragmentWarrantyRegistrationBinding

class WarrantyRegistrationFragment : Fragment() {

    private var _binding: FragmentWarrantyRegistrationBinding? = null
    /**
     * Throws if read before onCreateView sets _binding.
     */
    private val binding get() = _binding!!

    /**
     * Needs the host to be MainActivity, and the cast throws otherwise.
     */
    fun initViews() {
        (activity as MainActivity).changeTitleColorToTransparent(R.mipmap.warranty_registration_bar)
        // Back navigates by the go_menu action rather than popping the back stack.
        binding.ibtBack.setOnClickListener {
            findNavController().navigate(R.id.go_menu)
        }
        // consume clicks on the background
        binding.root.setOnClickListener {  }
        binding.tvWarrantyRegistration.setOnClickListener {
            val intent = Intent()
            // startActivity throws ActivityNotFoundException if no installed app handles the URL.
            intent.action = Intent.ACTION_VIEW
            val contentUrl: Uri = Uri.parse("https://shop.example/warranty-registration")
            intent.data = contentUrl
            startActivity(intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWarrantyRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }
}
