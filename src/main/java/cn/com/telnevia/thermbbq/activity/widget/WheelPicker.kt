package cn.com.telnevia.thermbbq.activity.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Placeholder view for the meat list's wp_done; nothing drives it, so it draws nothing.
 */
class WheelPicker(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
