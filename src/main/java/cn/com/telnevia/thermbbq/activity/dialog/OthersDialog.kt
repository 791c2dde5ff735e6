/*
 * General confirm dialog. Its title, message, negative label, negative visibility, listener and
 * dismiss-on-click flag are stored by one of three setters. If the view already exists the setter
 * redraws at once through refreshViews; otherwise initViews draws the stored values when the view
 * is bound. A click reports to the listener and then dismisses unless dismissOnClick is false.
 */
package cn.com.telnevia.thermbbq.activity.dialog

import android.view.View
import androidx.fragment.app.FragmentManager
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.databinding.Tp96xOthersDialogBinding
import callback.ConfirmCallback

class OthersDialog : BaseDialogFragment() {
    private var listener: ConfirmCallback? = null
    private var binding: Tp96xOthersDialogBinding? = null
    private var showing = false

    override fun getLayoutId(): Int = R.layout.tp96x_others_dialog

    override fun initViews(view: View) {
        binding = Tp96xOthersDialogBinding.bind(view)
        refreshViews()
    }

    fun getBinding(): Tp96xOthersDialogBinding {
        return binding!!
    }

    /**
     * Reflects the last call to show or dismiss made on this object.
     */
    val isShowing: Boolean
        get() = showing

    /**
     * An empty title or negativeText means the layout's text is kept, because refreshViews sets
     * those views only when the string is non-empty. For example, setData("", "Saved", ...) keeps
     * the layout's title.
     */
    private var title: String = ""
    private var message: String = ""
    private var negativeText: String = ""

    private var hideNegative: Boolean = false
    private var dismissOnClick: Boolean = true

    /**
     * Same as setData but with a custom label for the negative button; it also resets
     * dismissOnClick to true.
     */
    fun setFullData(
        title: String,
        message: String,
        negativeText: String,
        hideNegative: Boolean,
        listener: ConfirmCallback?
    ) {
        this.dismissOnClick = true
        this.title = title
        this.message = message
        this.negativeText = negativeText
        this.hideNegative = hideNegative
        this.listener = listener
        if (binding != null) {
            refreshViews()
        }
    }

    /**
     * Clears negativeText, so after a refresh the refuse button keeps whatever label it already
     * shows, whether that is the layout default or an earlier one.
     */
    fun setData(title: String, message: String, hideNegative: Boolean, listener: ConfirmCallback?) {
        this.dismissOnClick = true
        this.title = title
        this.message = message
        this.negativeText = ""
        this.hideNegative = hideNegative
        this.listener = listener
        if (binding != null) {
            refreshViews()
        }
    }

    /**
     * The only setter that lets clicks leave the dialog open; it keeps whatever negativeText was
     * stored before.
     */
    fun setDataWithDismiss(
        dismissOnClick: Boolean,
        title: String,
        message: String,
        hideNegative: Boolean,
        listener: ConfirmCallback?
    ) {
        this.dismissOnClick = dismissOnClick
        this.title = title
        this.message = message
        this.hideNegative = hideNegative
        this.listener = listener
        if (binding != null) {
            refreshViews()
        }
    }

    fun refreshViews() {
        if (title.isNotEmpty()) {
            getBinding().tvTitle.text = title
        }
        getBinding().tvMessage.text = message

        // This branch only ever sets GONE, and the else branch changes only the allow button's
        // background, so a later refresh with hideNegative false does not bring the refuse button
        // back.
        if (hideNegative) {
            getBinding().btRefuse.visibility = View.GONE
            getBinding().btAllow.setBackgroundResource(R.drawable.half_round_bottom_white)
        } else {
            getBinding().btAllow.setBackgroundResource(R.drawable.half_round_right_bottom_white)
        }

        if (negativeText.isNotEmpty()) {
            getBinding().btRefuse.text = negativeText
        }

        // The handlers read listener and dismissOnClick at click time, so they use the latest
        // setter values.
        getBinding().btAllow.setOnClickListener { _ ->
            onAllowClick()
        }

        getBinding().btRefuse.setOnClickListener { _ ->
            onRefuseClick()
        }
    }

    /**
     * With a null listener and dismissOnClick false, a click does nothing.
     */
    private fun onAllowClick() {
        if (listener != null) {
            listener!!.allowOnClick()
        }
        if (dismissOnClick) {
            this@OthersDialog.dismiss()
        }
    }

    private fun onRefuseClick() {
        if (listener != null) {
            listener!!.refuseOnClick()
        }
        if (dismissOnClick) {
            this@OthersDialog.dismiss()
        }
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
