/*
 * Shows a dialog with a message and a confirm button, built from values stored on the fragment, so
 * setMessage and setListener work before or after the view exists. initViews binds the layout and
 * applies the stored values. Later setters reapply them only once the binding is set. Confirm only
 * notifies the listener and does not close the dialog. show and dismiss keep the flag that
 * isShowing reports.
 */
package cn.com.telnevia.thermbbq.activity.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import callback.ConfirmCallback
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.databinding.Tp96xAmbientDialogBinding

class Tp96xAmbientDialog : BaseDialogFragment() {

    private var binding: Tp96xAmbientDialogBinding? = null

    private var message = ""

    private var showing = false

    private var listener: ConfirmCallback? = null

    /**
     * Throws if called before initViews has bound the view.
     */
    fun getBinding() = binding!!

    override fun getLayoutId(): Int {
        return R.layout.tp96x_ambient_dialog
    }

    override fun initViews(view: View) {
        binding = Tp96xAmbientDialogBinding.bind(view)
        setupViews()
    }


    /**
     * 外部方法
     */

    val isShowing get() = showing

    /**
     * 设置按钮事件和提示文字
     */
    private fun setupViews() {
        binding!!.confirmButton.setOnClickListener { onConfirmClick(it) }
        binding!!.messageText.setText(message)
    }

    /**
     * 按钮触发事件
     */
    private fun onConfirmClick(view: View) {
        listener?.allowOnClick()
    }

    fun setListener(listener: ConfirmCallback?) {
        this.listener = listener
        if (binding != null) {
            setupViews()
        }
    }

    fun setMessage(message: String) {
        this.message = message
        if (binding != null) {
            setupViews()
        }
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
