/*
 * Shows the about screen with the app version, a back button and a version row that opens more
 * version details through OtherUtils. The binding is created in onCreateView and used in
 * onViewCreated.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.databinding.FragmentAboutBinding
import cn.com.telnevia.thermbbq.utils.OtherUtils

class AboutFragment : Fragment() {

    private var _binding: FragmentAboutBinding? = null

    /**
     * Throws if read before onCreateView has run.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    fun initViews() {
        //防止点击弹窗穿透，传递到父级
        binding.root.setOnClickListener { }
        binding.ibtBack.setOnClickListener {
            // Goes to the menu through an explicit navigation action rather than by popping the
            // back stack.
            findNavController().navigate(R.id.go_menu)
        }
        val appVersion = OtherUtils.getVersionName(requireContext())
        // A version name such as 1.2.0 is shown as "V1.2.0".
        binding.tvAppVersion.text = "V$appVersion"
        binding.llVersion.setOnClickListener {
            OtherUtils.showVersionInfo(requireContext())
        }

    }
}
