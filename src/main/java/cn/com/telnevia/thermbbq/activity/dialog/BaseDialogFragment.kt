/*
 * Base for untitled dialogs that fill the activity's visible area with content from a subclass
 * layout. onAttach keeps the context. onCreateView hides the title, applies the cancel settings,
 * inflates getLayoutId() and passes the view to initViews before returning it. onStart then sizes
 * the window to the visible frame and makes its background transparent. show adds nothing when a
 * fragment with the same tag is already added.
 */
package cn.com.telnevia.thermbbq.activity.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import cn.com.telnevia.thermbbq.R

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Set in onAttach, so it is null until the fragment is attached.
     */
    protected var mContext: Context? = null

    abstract fun getLayoutId(): Int

    abstract fun initViews(view: View)

    /**
     * Returns true, so the setCancelable call in onCreateView leaves the dialog cancelable.
     */
    override fun isCancelable(): Boolean {
        return true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    /**
     * Subclasses may override this; by default a tap outside the dialog does not close it.
     */
    open fun shouldCancelOnTouchOutside(): Boolean {
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Window features have to be requested before the dialog's content is set, which is why
        // this comes before inflation.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE) // 隐藏标题
        dialog!!.setCanceledOnTouchOutside(shouldCancelOnTouchOutside())

        setCancelable(isCancelable)

        // Subclasses bind their views in initViews against this view before it is handed back to
        // the fragment.
        val view = inflater.inflate(getLayoutId(), container, false)
        initViews(view)
        return view
    }

    /**
     * The visible display frame is the part of the activity window that is not covered by system
     * decorations; only its width is used here.
     */
    private fun getVisibleWidth(activity: Activity): Int {
        val frame = Rect()
        val decorView = activity.window.decorView
        decorView.getWindowVisibleDisplayFrame(frame)
        return frame.width()
    }

    /**
     * The same frame as getVisibleWidth, read for its height.
     */
    private fun getVisibleHeight(activity: Activity): Int {
        val frame = Rect()
        val decorView = activity.window.decorView
        decorView.getWindowVisibleDisplayFrame(frame)
        return frame.height()
    }

    // 对话框铺满可见区域
    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        if (window != null) {
            val params = window.attributes
            val visibleWidth = getVisibleWidth(activity as Activity)
            val visibleHeight = getVisibleHeight(activity as Activity)
            // A frame side that reads 0 falls back to MATCH_PARENT. For example, a 1080x0 frame
            // gives a layout 1080 wide and MATCH_PARENT high.
            window
                .setLayout(
                    if (visibleWidth == 0) ViewGroup.LayoutParams.MATCH_PARENT else visibleWidth,
                    if (visibleHeight == 0) ViewGroup.LayoutParams.MATCH_PARENT else visibleHeight
                )

            // The same sizes are also written into the window attributes and applied again.
            params.width = if (visibleWidth == 0) ViewGroup.LayoutParams.MATCH_PARENT else visibleWidth
            params.height =
                if (visibleHeight == 0) ViewGroup.LayoutParams.MATCH_PARENT else visibleHeight
            window.attributes = params
            // With a transparent background, only the inflated layout's own shapes are drawn.
            window.setBackgroundDrawableResource(R.drawable.transparent) // 设置背景透明
        }
    }

    public override fun show(manager: FragmentManager, tag: String?) {
        // If a fragment with this tag is already added, repeated calls do nothing, so the same tag
        // never gives two stacked copies.
        val fragment = manager.findFragmentByTag(tag)
        if (fragment == null || !fragment.isAdded) {
            super.show(manager, tag)
        }
    }
}
