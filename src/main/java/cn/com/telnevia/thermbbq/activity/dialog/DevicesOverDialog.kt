/*
 * Shows a one-button notice whose title and message come from string resources, set once in
 * initViews. The confirm button only dismisses the dialog.
 */
package cn.com.telnevia.thermbbq.activity.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.databinding.Tp96xBelowDialogBinding

class DevicesOverDialog : BaseDialogFragment() {
    /**
     * Null until initViews binds the inflated view; getBinding throws before then.
     */
    private var binding: Tp96xBelowDialogBinding? = null

    override fun getLayoutId(): Int = R.layout.tp96x_below_dialog

    override fun initViews(view: View) {
        binding = Tp96xBelowDialogBinding.bind(view)
        binding?.tvTitle?.text = getBinding().root.context.getString(R.string.notice)
        binding?.tvMessage?.text = getBinding().root.context.getString(R.string.devices_over_tips)
        binding?.btConfirm?.setOnClickListener {
            this@DevicesOverDialog.dismiss() }
    }

    fun getBinding(): Tp96xBelowDialogBinding {
        return binding!!
    }

    /**
     * Set by show and cleared by dismiss on this object.
     */
    private var showing = false

    override fun dismiss() {
        this.showing = false
        super.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        this.showing = true
        super.show(manager, tag)
    }
}
