/*
 * Alarm dialog with two looks chosen by ambientMode: a red over-temperature view with a confirm
 * button, or a gray ambient view with a dismiss button and its own tip text. The mode can be set
 * before the view exists and is then applied in initViews; otherwise it is applied at once. Each
 * button closes the dialog first and then notifies the listener. show and dismiss check the
 * showing flag, so a repeated show while open, or a dismiss while closed, does nothing.
 */
package cn.com.telnevia.thermbbq.activity.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import callback.ConfirmCallback
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.databinding.Tp96xAlarmDialogBinding

/**
 * 超过了设定的温度
 *
 */
class Tp96xOverTempDialog : BaseDialogFragment() {


    private var binding: Tp96xAlarmDialogBinding? = null
    private var ambientMode = false
    private var showing = false
    private var listener: ConfirmCallback? = null

    fun getBinding() = binding!!

    override fun getLayoutId(): Int {
        return R.layout.tp96x_alarm_dialog
    }

    override fun initViews(view: View) {
        binding = Tp96xAlarmDialogBinding.bind(view)
        updateView()
    }

    /**
     * Both buttons are in the layout, and each mode makes exactly one of them visible. Both get
     * click listeners on every run, replacing the earlier ones.
     */
    private fun updateView() {
        if (ambientMode) {
            binding!!.root.setBackgroundResource(R.color.half_gray)
            binding!!.confirmButton.visibility = View.GONE
            binding!!.dismissButton.visibility = View.VISIBLE
            binding!!.tipsText.text = binding!!.root.context.getString(R.string.over_ambient_temp_tips1)
        } else {
            binding!!.root.setBackgroundResource(R.color.half_red)
            binding!!.confirmButton.visibility = View.VISIBLE
            binding!!.dismissButton.visibility = View.GONE
            binding!!.tipsText.text = binding!!.root.context.getString(R.string.over_temp_tips1)
        }
        binding!!.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding!!.dismissButton.setOnClickListener { onDismissClick(it) }
    }

    private fun onConfirmClick(view: View) {
        dismiss()
        listener?.allowOnClick()

    }

    private fun onDismissClick(view: View) {
        dismiss()
        listener?.allowOnClick()
    }


    fun setListener(listener: ConfirmCallback?) {
        this.listener = listener
    }

    /**
     * Picks the ambient or the over-temperature look; applied at once if the view exists.
     */
    fun setAmbientMode(ambientMode: Boolean) {
        this.ambientMode = ambientMode
        if (binding != null) {
            updateView()
        }
    }

    override fun dismiss() {
        if (showing) {
            showing = false
            super.dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (!showing) {
            showing = true
            super.show(manager, tag)
        }
    }


}
