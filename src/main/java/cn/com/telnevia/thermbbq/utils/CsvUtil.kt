/*
 * Builds one CSV file from a stored cook and hands it to an email app through ACTION_SEND,
 * attaching it by a FileProvider content URI with read access granted. Any exception along the
 * way, from writing the file or from starting the activity, is logged and turned into false.
 */
package cn.com.telnevia.thermbbq.utils

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import app.model.HistoryData
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CsvUtil {
    /**
     * Writes the cook's samples, one row per 10 seconds from its start (clock time, temperature in
     * the unit set), to a CSV file in the external cache and starts an email to [email] with it
     * attached. A sample below -300 (-999: no probe) gives no row. Returns false when the file can't
     * be written or no app takes the email.
     */
    fun exportEmailInCSV(history: HistoryData, subject: String, context: Context, email: String): Boolean {
        // The unit is read once, so the header and every row agree.
        val isC = SettingDataUtil.requireSetting().tempIsC
        val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        return try {
            val dir = context.externalCacheDir ?: return false
            // Named by the start time in milliseconds, so exporting the same cook again overwrites
            // its file.
            val file = File(dir, "temperature_${history.startTime.time}.csv")
            file.bufferedWriter().use { out ->
                out.write("Time,Temperature (${if (isC) "C" else "F"})\n")
                history.minuteTempData.forEachIndexed { index, temps ->
                    if (temps[0] > -300) {
                        // Row time comes from the sample's index, not from the count of rows kept:
                        // samples 20.5, -999, 21.0 give rows at start+0 s and start+20 s. The
                        // 10_000L makes the product a Long.
                        val time = timeFormat.format(Date(history.startTime.time + index * 10_000L))
                        val temp = if (isC) temps[0].toString() else TempConverter.toFahrenheitRounded(temps[0]).toString()
                        out.write("$time,$temp\n")
                    }
                }
            }
            val intent = Intent(Intent.ACTION_SEND).apply {
                type = "text/csv"
                putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
                putExtra(Intent.EXTRA_SUBJECT, subject)
                putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, CameraPhotoHelper.FILE_PROVIDER_AUTHORITY, file))
                // The context may be the application's, which starts activities only in a new task
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            LogUtil.printLongDebug("exportEmailInCSV", e.toString())
            false
        }
    }
}
