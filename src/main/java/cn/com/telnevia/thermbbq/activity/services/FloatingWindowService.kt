/*
 * Puts a layout over other apps for as long as the service exists. onCreate inflates
 * floating_window and adds it to the system window manager at the top-left corner, and onDestroy
 * removes it. It is meant to be started rather than bound, since onBind returns null.
 */
package cn.com.telnevia.thermbbq.activity.services

import android.annotation.SuppressLint
import android.app.Service
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.IBinder
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager

import cn.com.telnevia.thermbbq.R

class FloatingWindowService: Service() {

    private var floatingView: View? = null
    private var windowManager: WindowManager? = null

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    @SuppressLint("InflateParams")
    override fun onCreate() {
        super.onCreate()
        // There is no parent yet, hence null and the suppressed lint warning.
        floatingView = LayoutInflater.from(this).inflate(R.layout.floating_window, null)
        // TYPE_APPLICATION_OVERLAY is the overlay type from Android O on, and older versions use
        // TYPE_PHONE. FLAG_NOT_FOCUSABLE lets key input go to the window underneath.
        val params = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            ) else
            @Suppress("DEPRECATION") WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
            )
        params.gravity = Gravity.TOP or Gravity.LEFT
        params.x = 0
        params.y = 0
        windowManager = getSystemService(WINDOW_SERVICE) as WindowManager
        windowManager!!.addView(floatingView, params)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (floatingView != null) {
            windowManager!!.removeView(floatingView)
        }
    }
}
