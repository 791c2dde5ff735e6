/*
 * Two-button prompt on the BLE dialog layout. Allow calls allowOnClick and refuse calls
 * refuseOnClick, and each then dismisses. With no listener set, both buttons only dismiss.
 */
package cn.com.telnevia.thermbbq.activity.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.databinding.Tp96xBleDialogBinding
import callback.ConfirmCallback

class OpenLocationDialog : BaseDialogFragment() {
    private var listener: ConfirmCallback? = null

    private var binding: Tp96xBleDialogBinding? = null

    override fun getLayoutId(): Int = R.layout.tp96x_ble_dialog

    override fun initViews(view: View) {
        binding = Tp96xBleDialogBinding.bind(view)
        bindClickListeners()
    }

    /**
     * The callback runs before dismiss, so the listener sees the dialog while it is still added.
     */
    private fun bindClickListeners() {
        getBinding().btAllow.setOnClickListener {
            if (listener != null) {
                listener!!.allowOnClick()
            }
            this@OpenLocationDialog.dismiss()
        }

        getBinding().btRefuse.setOnClickListener {
            if (listener != null) {
                listener!!.refuseOnClick()
            }
            this@OpenLocationDialog.dismiss()
        }
    }

    fun getBinding(): Tp96xBleDialogBinding {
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
