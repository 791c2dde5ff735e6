/*
 * Runs as a foreground service whose notification opens MainActivity when tapped. onStartCommand
 * creates the notification channel on Android O and later, builds the notification, and calls
 * startForeground, while onCreate only logs. The channel id and notification id are fixed fields
 * shared by those steps.
 */
package cn.com.telnevia.thermbbq.activity.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.utils.LogUtil

class ForegroundService: Service() {

    /**
     * Channel id passed to the builder and, on Android O and later, to the NotificationChannel.
     */
    private val channelId = "thermbbq_recording"

    /**
     * Used for startForeground and, from Android Q on, as the "id" extra of the tap intent.
     */
    private val notificationId = 10110

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        try {
            LogUtil.printLongDebug("ForegroundService", "onCreate")
            super.onCreate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notificationManager = NotificationManagerCompat.from(this)
        // The builder is made outside the try so startForeground still gets a notification if a
        // step inside throws. In that case it carries only the settings applied before the
        // failure.
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(channelId, getString(R.string.temp_record_channel_id), NotificationManager.IMPORTANCE_HIGH)
                channel.setShowBadge(true)
                channel.description = getString(R.string.temp_record_channel_description)
                notificationManager.createNotificationChannel(channel)
            }
            val resultIntent = Intent(this, MainActivity::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                resultIntent.putExtra("id", notificationId)
            }
            // FLAG_IMMUTABLE is required for PendingIntents when targeting Android 12 and later.
            val resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_IMMUTABLE)
            notificationBuilder.setSmallIcon(R.mipmap.app_icon)
                .setContentTitle(getString(R.string.temp_record_channel_id))
                .setContentText(getString(R.string.temp_record_channel_description))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setContentIntent(resultPendingIntent)
                .setChannelId(channelId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        startForeground(notificationId, notificationBuilder.build())
        return super.onStartCommand(intent, flags, startId)
    }
}
