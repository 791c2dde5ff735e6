/*
 * Collects an email address that the caller reads through getEmail, with setEmail supplying the
 * starting text. Both buttons only report to the listener and never dismiss, so the caller decides
 * when to close the dialog.
 */
package cn.com.telnevia.thermbbq.activity.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.databinding.DialogSendEmailBinding
import callback.ConfirmCallback

class EnterEmailDialog : BaseDialogFragment() {
    private var binding: DialogSendEmailBinding? = null
    private var listener: ConfirmCallback? = null
    private var showing = false

    /**
     * Reads the field at call time, so it works only after the view is bound; before that
     * getBinding throws.
     */
    fun getEmail(): String {
        return getBinding().etEmailAddress.text.toString()
    }

    /**
     * The value reaches the field only if it is set before the view is bound; a later call changes
     * only the stored string.
     */
    fun setEmail(email: String) {
        this.email = email
    }

    fun setListener(listener: ConfirmCallback?) {
        this.listener = listener
    }

    override fun getLayoutId(): Int = R.layout.dialog_send_email

    override fun initViews(view: View) {
        binding = DialogSendEmailBinding.bind(view)
        bindClickListeners()
    }

    private var email = ""

    private fun bindClickListeners() {
        getBinding().btNotAllow.setOnClickListener {
            if (listener != null) {
                listener!!.refuseOnClick()
            }
        }

        getBinding().btAllow.setOnClickListener {
            if (listener != null) {
                listener!!.allowOnClick()
            }
        }

        // The field is preloaded after the listeners are wired.
        getBinding().etEmailAddress.setText(email)
    }

    fun getBinding(): DialogSendEmailBinding {
        return binding!!
    }

    override fun dismiss() {
        this.showing = false
        super.dismiss()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        this.showing = true
        super.show(manager, tag)
    }
}
