/*
 * Shows one fixed web page in a WebView with JavaScript on, plus a back button that returns to the
 * previous navigation destination.
 */
package cn.com.telnevia.thermbbq.activity.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import cn.com.telnevia.thermbbq.databinding.FragmentShopBinding

class ShopFragment : Fragment() {
    var mBinding: FragmentShopBinding? = null
    val binding: FragmentShopBinding
        get() = mBinding!!

    private fun initView() {

        binding.ibtBack.setOnClickListener { findNavController().navigateUp()  }
        binding.web.webViewClient = object: WebViewClient() {

            // Loading the URL in the same view and returning true keeps every followed link inside
            // this WebView.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                view.loadUrl(url)
                return true
            }
        }
        // JavaScript is enabled before the first loadUrl, so the first page already runs with it.
        binding.web.settings.javaScriptEnabled = true

        binding.web.loadUrl("https://privacy.example/privacy/content?privacyType=WiseMirror")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentShopBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }
}
