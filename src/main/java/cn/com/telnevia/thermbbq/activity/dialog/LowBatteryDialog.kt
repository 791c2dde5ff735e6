/*
 * Low-battery warning with two buttons that both only dismiss. The message is one of two string
 * resources chosen by boxType, once, when the view is bound.
 */
package cn.com.telnevia.thermbbq.activity.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.databinding.Tp96xLowBatteryDialogBinding

class LowBatteryDialog : BaseDialogFragment() {
    /**
     * False selects low_battery_pro and true selects low_battery_box.
     */
    private var boxType: Boolean = false

    private var binding: Tp96xLowBatteryDialogBinding? = null

    override fun getLayoutId(): Int = R.layout.tp96x_low_battery_dialog

    override fun initViews(view: View) {
        binding = Tp96xLowBatteryDialogBinding.bind(view)
        initContent()
    }

    private fun initContent(){
        getBinding().btClose.setOnClickListener { this@LowBatteryDialog.dismiss() }

        getBinding().btDismiss.setOnClickListener { this@LowBatteryDialog.dismiss() }

        // requireContext succeeds here because initViews runs from onCreateView, which comes after
        // onAttach.
        val tips = if (boxType) requireContext().getString(R.string.low_battery_box) else requireContext().getString(R.string.low_battery_pro)

        getBinding().tvContent.text = tips
    }

    fun getBinding(): Tp96xLowBatteryDialogBinding {
        return binding!!
    }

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
