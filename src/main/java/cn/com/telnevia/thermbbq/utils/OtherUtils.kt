/*
 * Small, stateless helpers on an activity's window or the package: status-bar colour, version name
 * from the package manager, a store link that falls back to a version toast, and a screenshot
 * shared as PNG through the FileProvider.
 */
package cn.com.telnevia.thermbbq.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

/**
 * Window colours, the app version and sharing.
 */
object OtherUtils {
    fun initWindow(activity: Activity) {
        // statusBarColor only takes effect while the window draws its system-bar backgrounds, so
        // call this before the colour setters.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    }

    fun setTitleBarColor(activity: Activity, colorRes: Int) {
        activity.window.statusBarColor = ContextCompat.getColor(activity, colorRes)
    }

    /** The status bar goes transparent over the screen's own bar image [barRes]. */
    fun setTitleBarTransparent(activity: Activity, barRes: Int) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.setBackgroundDrawableResource(barRes)
    }

    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""

    fun showVersionInfo(context: Context) {
        Toast.makeText(context, "V" + getVersionName(context), Toast.LENGTH_SHORT).show()
    }

    /** Opens the app's store page, where a newer version can be had. */
    fun checkVersion(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            showVersionInfo(context)
        }
    }

    /** Shares a picture of the current screen. */
    fun share(activity: Activity) {
        val view = activity.window.decorView.rootView
        // createBitmap rejects a zero size, so a view not yet laid out still yields a 1×1 bitmap.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // A fixed name: each share overwrites the previous picture.
        val file = File(activity.externalCacheDir, "share.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val uri = FileProvider.getUriForFile(activity, CameraPhotoHelper.FILE_PROVIDER_AUTHORITY, file)
        val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }
}
