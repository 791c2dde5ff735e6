/*
 * Shows a fixed-layout dialog whose one action is a close button that dismisses it. show and
 * dismiss record the open state in a private flag.
 */
package cn.com.telnevia.thermbbq.activity.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.databinding.Tp96xBelowDialogBinding

class Tp96xBelowDialog : BaseDialogFragment() {

    private var binding: Tp96xBelowDialogBinding? = null

    private var showing = false

    override fun getLayoutId(): Int {
        return R.layout.tp96x_below_dialog
    }

    override fun initViews(view: View) {
        binding = Tp96xBelowDialogBinding.bind(view)
        binding?.closeButton?.setOnClickListener { onCloseClick(it) }
    }

    /**
     * 按钮触发事件
     */
    private fun onCloseClick(view: View) {
        // Goes through the override below, so the flag is cleared before the fragment closes.
        dismiss()
    }

    override fun dismiss() {
        showing = false
        super.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        showing = true
        super.show(manager, tag)
    }
}
