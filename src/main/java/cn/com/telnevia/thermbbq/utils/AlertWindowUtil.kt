/*
 * checkPermission starts FloatingWindowService at once when overlays are allowed, otherwise opens
 * the system's overlay setting for this package. The activity must pass its onActivityResult on
 * here, where the service starts only if the permission is now held.
 */
package cn.com.telnevia.thermbbq.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import cn.com.telnevia.thermbbq.activity.services.FloatingWindowService

/**
 * The overlay permission for the floating window: asked for, then the window's service started.
 */
object AlertWindowUtil {
    private const val REQUEST_OVERLAY = 1090

    fun checkPermission(activity: Activity) {
        if (Settings.canDrawOverlays(activity)) {
            activity.startService(Intent(activity, FloatingWindowService::class.java))
        } else {
            activity.startActivityForResult(
                Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.packageName)),
                REQUEST_OVERLAY
            )
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity) {
        // resultCode is ignored, since the permission itself is checked again; a refusal leaves
        // the service unstarted.
        if (requestCode == REQUEST_OVERLAY && Settings.canDrawOverlays(activity)) {
            activity.startService(Intent(activity, FloatingWindowService::class.java))
        }
    }
}
