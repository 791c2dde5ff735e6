/*
 * Asks for a name in an edit field with a live character counter. initViews binds the layout,
 * hooks the counter to text changes, wires the two buttons and then fills the field from name.
 * Confirm calls allowOnClick on the listener before dismissing. Cancel only dismisses.
 */
package cn.com.telnevia.thermbbq.activity.dialog

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.databinding.DialogEditNameBinding
import callback.ConfirmCallback

class EditNameDialog : BaseDialogFragment() {
    private var binding: DialogEditNameBinding? = null
    private var listener: ConfirmCallback? = null
    private var showing = false

    override fun getLayoutId(): Int = R.layout.dialog_edit_name

    override fun initViews(view: View) {
        binding = DialogEditNameBinding.bind(view)

        // This watcher is added before bindClickListeners calls setText, so the preloaded name
        // also updates the counter. The counter reads "length/16", so "Grill" shows 5/16; this
        // watcher does not limit the length.
        getBinding().etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                val text = getBinding().etName.text.toString()
                val len = text.length
                getBinding().tvLength.text = "$len/16"
            }
        })
        bindClickListeners()
    }

    /**
     * Copied into the edit field when the view is bound.
     */
    private var name = ""

    private fun bindClickListeners() {
        getBinding().btAllow.setOnClickListener {
            // When no listener is set, confirm only dismisses.
            if (listener != null) {
                listener!!.allowOnClick()
            }
            this@EditNameDialog.dismiss()
        }

        getBinding().btNotAllow.setOnClickListener {
            this@EditNameDialog.dismiss()
        }

        getBinding().etName.setText(name)
    }

    fun getBinding(): DialogEditNameBinding {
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
