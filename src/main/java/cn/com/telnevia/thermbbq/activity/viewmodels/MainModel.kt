/*
 * Turns readings from a bound BLE thermometer into over-temperature, pre-warning and timer-ended
 * alarms. In the foreground they appear as dialogs, and in the background as notifications. Device
 * updates arrive through deviceListener, which merges them into the bound device, records history,
 * runs onDeviceData to compare each probe with its target setting, and forwards the change to
 * registered tab listeners. Alarms enter through showAlarmDialog into shownAlarms and activeAlarms
 * and play a tone through applyAlarmSetting. They leave through dismissAlarm, dismissAlarms or
 * stopAlarm. Per-device IntArray maps keyed by device id hold one slot per probe for muting and
 * for the last reading at target, and init must run before the dialog and notification methods,
 * which rely on the fragment manager it stores.
 */
package cn.com.telnevia.thermbbq.activity.viewmodels

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Handler
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.findNavController
import cn.com.telnevia.thermbbq.MyApplication
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.activity.dialog.LowBatteryDialog
import cn.com.telnevia.thermbbq.activity.dialog.OthersDialog
import cn.com.telnevia.thermbbq.activity.dialog.Tp96xAmbientDialog
import cn.com.telnevia.thermbbq.activity.dialog.TpProDialog
import cn.com.telnevia.thermbbq.data.AlarmData
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.DeviceTimerCallback
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import cn.com.telnevia.thermbbq.utils.CameraPhotoHelper
import cn.com.telnevia.thermbbq.utils.CameraPhotoHelper.PhotoBitmapCallback
import cn.com.telnevia.thermbbq.utils.LogUtil
import cn.com.telnevia.thermbbq.utils.TempConverter
import cn.com.telnevia.thermbbq.utils.TrendTimerManager
import app.device.BleDeviceManager
import callback.ConfirmCallback
import listener.DeviceChangeListener
import listener.TimerCallback
import app.model.DeviceData
import no.nordicsemi.android.support.v18.scanner.ScanResult
import java.util.Date

/**
 * The application passed in is kept as app for strings, tones and notifications, and
 * deviceConnector is built from it together with deviceListener.
 */
class MainModel(application: Application) : AndroidViewModel(application) {

    var tabIndex = 0

    /**
     * Passed to TrendTimerManager.processDeviceData on each tickTimers call while the bound device
     * is connected; it may be null.
     */
    var leftTimeListener: DeviceTimerCallback? = null
    var pendingScan = false

    /**
     * deviceAlarms from the previous onDeviceData call; only a change from nonzero to zero is
     * acted on.
     */
    private var lastDeviceAlarms = 0

    // ── Dialogs ──────────────────────────────────────────────────────────────
    private lateinit var mainActivity: MainActivity
    /**
     * Created in init. showAlarm and showWarning update its content even while it is hidden, and
     * it is shown under the tag ProDialog only in the foreground.
     */
    private var proDialog: TpProDialog? = null
    /**
     * Only closed here, together with over-temperature alarms; its confirm button marks alarms
     * seen and closes the open ones.
     */
    private var ambientDialog: Tp96xAmbientDialog? = null
    private var lowBatteryDialog: LowBatteryDialog? = null
    /**
     * A single instance is reused by all three showOthersDialog variants and is created on first
     * use rather than in init.
     */
    private var othersDialog: OthersDialog? = null
    /**
     * Set at the end of init and dereferenced with !! by every dialog show, so those calls throw
     * if init has not run.
     */
    private var fragmentManager: FragmentManager? = null

    /**
     * Set in init; checkNotifyPermission dereferences it with !!, while cancelNotifications skips
     * the call when it is null.
     */
    private var notificationManager: NotificationManagerCompat? = null
    /**
     * Incremented before each background notification, so each one gets a new id and earlier ones
     * are not replaced; the third notification posts id 3.
     */
    private var notificationId = 0
    /**
     * Once set, the notification prompt is not offered again for the life of this model.
     */
    private var notifyPromptShown = false

    // ── Listeners ─────────────────────────────────────────────────────────────
    private val tabListeners = mutableMapOf<String, DeviceChangeListener>()
    /**
     * Handed to TrendTimerManager.tickTimers on every tick; registering a tab again replaces its
     * callback.
     */
    private val tabDataListeners = mutableMapOf<String, DeviceTimerCallback>()

    // ── Timer maps ────────────────────────────────────────────────────────────
    private val alarmTimers = mutableMapOf<String, IntArray>()      // 过温
    /**
     * Mute slots, one per probe of each device id. Like alarmTimers for over-temperature, a slot
     * above 0 here stops showAlarmDialog from raising a type 2 warning for that probe. Nothing in
     * this class counts these two maps down: a slot returns to 0 only through clearWarnTimer or
     * clearAlarmTimer.
     */
    private val warnTimers = mutableMapOf<String, IntArray>()
    /**
     * Set to maxCount when a type 4 alarm is dismissed and reduced by one on each tickTimers call
     * until it reaches 0.
     */
    private val preAlarmTimers = mutableMapOf<String, IntArray>()
    /**
     * Used only by single-target settings; onDeviceSettingChange resets the probe's slot to 0.
     */
    private val lastTargetReadings = mutableMapOf<String, IntArray>()
    /**
     * Raw probe temperatures from the previous onDeviceData call, copied at its end; range mode
     * needs them to see a reading leave the band.
     */
    private val lastTemps = mutableMapOf<String, DoubleArray>()
    private val delayTimers = mutableMapOf<String, IntArray>()

    /**
     * Written into a slot when its alarm is dismissed. For alarmTimers and warnTimers any value
     * above 0 mutes. For preAlarmTimers it is the number of tickTimers calls before the slot
     * reaches 0.
     */
    private val maxCount = 9999
    /**
     * Channel created in init on API 26 and later, and set on each notification built by
     * showNotification.
     */
    private val channelId = "temp_channel_id"

    private val proColors = intArrayOf(
        R.color.pro1, R.color.pro2, R.color.pro3,
        R.color.pro4, R.color.pro5, R.color.pro6
    )

    // ── Pending alarms ────────────────────────────────────────────────────────
    private val pendingList = ArrayList<Any>()
    /**
     * Only ever cleared here, by stopAlarm for a type 4 alarm; while it is non-null, stopAlarm
     * keeps playback running.
     */
    private var pendingAlarm: AlarmData? = null

    // ── Application ───────────────────────────────────────────────────────────
    private val app: Application = application

    // ── Photo callback ────────────────────────────────────────────────────────
    private val photoCallbacks = mutableMapOf<String, PhotoBitmapCallback>()

    // ── Device connector ──────────────────────────────────────────────────────
    private val deviceListener: DeviceChangeListener = object : DeviceChangeListener {
        // With a bound device, the update is merged, recorded, checked for alarms and passed to
        // tabs as a device change. Without one, tabs see it as a scan result, and also as a device
        // change while DeviceBounded holds no scan device.
        override fun deviceChange(changedDevice: DeviceData) {
            if (DeviceBounded.boundDevice != null) {
                // The stored tempIsC flag is kept equal to the device's isCentigrade flag,
                // and it is written only when the two differ.
                if (changedDevice.isCentigrade != SettingDataUtil.requireSetting().tempIsC
                ) {
                    SettingDataUtil.setCentigrade(changedDevice.isCentigrade)
                }
                // Runs before onDeviceData below, which reads DeviceBounded.boundDevice rather
                // than changedDevice.
                DeviceBounded.updateDevice(changedDevice)
                TempHistoryUtil.updateHistoryData(changedDevice)

                // Readings from a device flagged disconnected are not checked against their
                // targets.
                if (changedDevice.isConnect) {
                    DeviceBounded.boundDevice?.let { onDeviceData(it) }
                }

                for ((_, listener) in tabListeners) {
                    listener.deviceChange(changedDevice)
                }
            } else {
                for ((_, listener) in tabListeners) {
                    listener.scanDeviceChange(changedDevice)
                }
                if (DeviceBounded.scanDevice == null) {
                    for ((_, listener) in tabListeners) {
                        listener.deviceChange(changedDevice)
                    }
                }
            }
        }

        // Tabs get scan updates only through deviceChange above, so this callback does nothing.
        override fun scanDeviceChange(changedDevice: DeviceData) {
        }
    }

    /**
     * Built with deviceListener, so every device update the connector reports enters this model
     * through deviceChange.
     */
    val deviceConnector = BleDeviceManager(application, deviceListener)

    // ── Active / shown alarms ────────────────────────────────────────────────
    private val activeAlarms = ArrayList<AlarmData>()
    /**
     * Alarms accepted by showAlarmDialog, kept until clearAlarms empties the list and counted by
     * countUnseenAlarms; activeAlarms holds only those not yet dismissed.
     */
    val shownAlarms = ArrayList<AlarmData>()

    /**
     * Non-empty while a disconnection prompt is pending; handleDisconnect shows the prompt again
     * until its confirm button resets this to empty.
     */
    var disconnectedDeviceId = ""

    // ── Device disconnect ─────────────────────────────────────────────────────
    fun handleDisconnect() {
        // In the foreground, the pro dialog is refreshed from the newest open alarm and shown if
        // hidden, and the disconnection prompt is repeated while disconnectedDeviceId is set.
        // Notifications are cancelled in both cases.
        if (!MyApplication.instance.isInBackground()) {
            // Update visible pro dialogs
            if (activeAlarms.size > 0) {
                val alarm = activeAlarms.last()
                if (alarm.alarmType == 2) proDialog?.showWarning(alarm)
                if (alarm.alarmType == 3) proDialog?.showAlarm(alarm, countUnseenAlarms())
                // Only type 2 and 3 alarms refresh its content above; for a type 1 alarm the
                // dialog is shown with whatever it last held.
                if (proDialog != null && !proDialog!!.isShowing) proDialog!!.show(fragmentManager!!, "ProDialog")
            }

            // Disconnection dialog
            if (disconnectedDeviceId.isNotEmpty()) {
                showOthersDialog(
                    app.getString(R.string.disconnection),
                    app.getString(R.string.disconnection_tips),
                    true,
                    object : ConfirmCallback {
                        override fun allowOnClick() {
                            // Clearing the id stops later handleDisconnect calls from repeating
                            // the prompt.
                            disconnectedDeviceId = ""
                            dismissOthersDialog()
                            SettingDataUtil.stopPlayback()
                        }

                        override fun refuseOnClick() {}
                    }
                )
            }
        }
        cancelNotifications()
    }

    // ── Location dialog ───────────────────────────────────────────────────────
    fun showLocationDialog(activity: Activity, listener: ConfirmCallback) {
        // The caller's ConfirmCallback receives the button choice; nothing in this model acts on
        // it.
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(activity.getString(R.string.open_location_tips0))
        builder.setPositiveButton(activity.getString(R.string.allow)) { _, _ ->
            listener.allowOnClick()
        }
        builder.setNegativeButton(activity.getString(R.string.not_allow)) { _, _ ->
            listener.refuseOnClick()
        }
        val dialog = builder.create()
        dialog.show()
    }

    // ── Notify dialog ─────────────────────────────────────────────────────────
    fun showNotifyDialog(activity: Activity, listener: ConfirmCallback) {
        // Same layout as showLocationDialog with the notification text; checkNotifyPermission
        // passes NotifyPermissionCallback as the listener.
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(activity.getString(R.string.notification_tips))
        builder.setPositiveButton(activity.getString(R.string.allow)) { _, _ ->
            listener.allowOnClick()
        }
        builder.setNegativeButton(activity.getString(R.string.not_allow)) { _, _ ->
            listener.refuseOnClick()
        }
        val dialog = builder.create()
        dialog.show()
    }

    // ── Alarm dialog helpers ──────────────────────────────────────────────────
    private fun showAlarmDialog(alarmData: AlarmData) {
        // Logging only: prints each open alarm next to the new one.
        for (curAlarm in activeAlarms) {
            LogUtil.printInfo(
                "showTp96xAlarmDialog",
                "alarm:$alarmData --------------  curAlarm:$curAlarm"
            )
        }

        // An alarm that is already open is not raised twice; this relies on AlarmData equality.
        if (activeAlarms.size > 0 && activeAlarms.contains(alarmData)) {
            LogUtil.printInfo("showTp96xAlarmDialog", "alarm==curAlarm")
            return
        }

        // Types 1 to 3 are raised here, and any other type returns before a tone is played. Each
        // accepted alarm goes into shownAlarms and activeAlarms before the dialog is updated, so
        // the unseen count passed to showAlarm already includes it.
        when (alarmData.alarmType) {
            1 -> { // 过温
                // Check alarm timer
                if (alarmTimers.containsKey(alarmData.device)) {
                    // A slot above 0 means this probe's alarm was dismissed. It stays muted until
                    // clearAlarmTimer zeroes it, which happens when the reading returns inside the
                    // band or below the warning value.
                    val timers = alarmTimers[alarmData.device]!!
                    if (timers[alarmData.probe] > 0) {
                        LogUtil.printInfo("showTp96xAlarmDialog", "alarmTimer>0")
                        return
                    }
                }

                // Over-temperature alarms need a bound device to read the probe's switches;
                // without one nothing is shown or played.
                val device = DeviceBounded.boundDevice ?: return

                // Must have alarm switch or vibration switch enabled
                val alarmSwitch = device.deviceAlarmsSwitch[alarmData.probe]
                // A missing entry or any value other than 1 counts as off.
                if (alarmSwitch == null || alarmSwitch != 1) {
                    val vibration = device.deviceVibrationSwitch[alarmData.probe]
                    if (vibration == null || vibration != 1) return
                }

                shownAlarms.add(alarmData)
                activeAlarms.add(alarmData)

                // Content is updated even in the background, so the dialog is current when it is
                // next shown.
                proDialog?.showAlarm(alarmData, countUnseenAlarms())

                // 如果应用在后台不显示全屏dialog，只用消息提示
                if (MyApplication.instance.isInBackground()) {
                    val title = app.getString(R.string.app_name)
                    val content = app.getString(R.string.over_temp_tips0)
                    showNotification(app, title, content)
                } else {
                    if (proDialog != null && !proDialog!!.isShowing) {
                        proDialog!!.show(fragmentManager!!, "ProDialog")
                    }
                }
            }

            2 -> {
                // Unlike type 1, warnings do not check the probe switches or require a bound
                // device here; applyAlarmSetting later still returns without one.
                if (warnTimers.containsKey(alarmData.device)) {
                    if (warnTimers[alarmData.device]!![alarmData.probe] > 0) return
                }
                LogUtil.printInfo("showTp96xAlarmDialog", "alarmData.tempAlarmType==2")

                shownAlarms.add(alarmData)
                activeAlarms.add(alarmData)

                proDialog?.showWarning(alarmData)

                if (MyApplication.instance.isInBackground()) {
                    val title = app.getString(R.string.app_name)
                    val content = app.getString(R.string.over_pre_temp_tips)
                    showNotification(app, title, content)
                } else {
                    if (proDialog != null && !proDialog!!.isShowing) {
                        proDialog!!.show(fragmentManager!!, "ProDialog")
                    }
                }
            }

            3 -> { // 计时器结束
                LogUtil.printInfo("showTp96xAlarmDialog", "3bg==" + MyApplication.instance.isInBackground())
                // Timer alarms have no mute slot. tickTimers clears timerSet before raising one,
                // which keeps the same timer from firing on the next tick.
                shownAlarms.add(alarmData)
                activeAlarms.add(alarmData)

                proDialog?.showAlarm(alarmData, countUnseenAlarms())

                if (MyApplication.instance.isInBackground()) {

                    val title = app.getString(R.string.app_name)
                    val content = app.getString(R.string.timer_ended)
                    showNotification(app, title, content)
                } else {
                    if (proDialog != null && !proDialog!!.isShowing) {
                        proDialog!!.show(fragmentManager!!, "ProDialog")
                    }
                }
            }

            else -> return
        }

        // Reached only by type 1 to 3 alarms that passed every check above.
        applyAlarmSetting(alarmData)
    }

    private fun applyAlarmSetting(alarmData: AlarmData) {
        val device = DeviceBounded.boundDevice ?: return
        val proIndex = alarmData.probe

        // Types 1 and 2 take sound and vibration from the probe's switches, and timer alarms
        // always use both. The disconnection alert (type 0) plays only when disconnectNotice is
        // on, with its own tone index.
        when (alarmData.alarmType) {
            1, 2 -> {
                // A missing switch entry compares unequal to 1, so it counts as off.
                val vibration = device.deviceVibrationSwitch[proIndex] == 1
                val sound = device.deviceAlarmsSwitch[proIndex] == 1
                SettingDataUtil.playAlert(
                    app, SettingDataUtil.requireSetting().alarmToneIndex[proIndex],
                    sound, vibration
                )
            }

            3 -> {
                SettingDataUtil.playAlert(
                    app, SettingDataUtil.requireSetting().alarmToneIndex[proIndex],
                    true, true
                )
            }

            0 -> {
                if (!SettingDataUtil.requireSetting().disconnectNotice) return
                SettingDataUtil.playAlert(
                    app, SettingDataUtil.requireSetting().disconnectAlarmIndex, true, true
                )
            }

            else -> return
        }
    }

    private fun syncTempGraph() {
        val device = DeviceBounded.boundDevice ?: return
        var hasDrawn = false
        val count = device.deviceProCount
        for (i in 0 until count) {
            LogUtil.printLongMessage("synTempGraph", "i:$i ,meat:${device.meatIndex[i]}")
            if (device.meatIndex[i]!! >= 0) {
                if (!TempHistoryUtil.isRecording(device.deviceId, i)) {
                    TempHistoryUtil.updateHistory(device, i)
                    hasDrawn = true
                }
            }
        }
        if (hasDrawn) {
            mainActivity.askForReview()
        }
    }

    // ── Dismiss / stop alarms ─────────────────────────────────────────────────
    private fun dismissAlarm(alarmData: AlarmData) {
        LogUtil.printInfo("dialogDismiss", "alarmData:$alarmData")
        // Dismissal mutes the probe so the same alarm is not raised again on the next reading.
        // Types 1, 2 and 4 set the probe's slot to maxCount, creating a row sized to the bound
        // device's probe count when missing. Without a bound device no row is created and nothing
        // is muted. stopAlarm then removes the alarm from the open list.
        when (alarmData.alarmType) {
            1 -> {
                if (proDialog != null && proDialog!!.isShowing) proDialog!!.dismiss()
                if (ambientDialog != null && ambientDialog!!.isShowing) ambientDialog!!.dismiss()

                if (alarmTimers.containsKey(alarmData.device)) {
                    alarmTimers[alarmData.device]!![alarmData.probe] = maxCount
                } else {
                    val device = DeviceBounded.boundDevice
                    if (device != null) {
                        alarmTimers[alarmData.device] = IntArray(device.deviceProCount)
                        alarmTimers[alarmData.device]!![alarmData.probe] = maxCount
                    }
                }
                val device = DeviceBounded.boundDevice
                // Types 1 and 2 also call sendCommand with the bound device; types 3 and 4 do not.
                if (device != null) deviceConnector.sendCommand(device)
            }

            2 -> {
                if (proDialog != null && proDialog!!.isShowing) proDialog!!.dismiss()
                if (warnTimers.containsKey(alarmData.device)) {
                    warnTimers[alarmData.device]!![alarmData.probe] = maxCount
                } else {
                    if (DeviceBounded.boundDevice != null) {
                        // The warn-timer row has a slot for each of the bound device's probes.
                        warnTimers[alarmData.device] = IntArray(DeviceBounded.boundDevice!!.deviceProCount)
                        warnTimers[alarmData.device]!![alarmData.probe] = maxCount
                    }
                }
                val device = DeviceBounded.boundDevice
                if (device != null) deviceConnector.sendCommand(device)
            }

            3 -> {
                if (proDialog != null && proDialog!!.isShowing) proDialog!!.dismiss()
            }

            // Type 4 only mutes: no dialog is closed and no command is sent.
            4 -> {
                if (preAlarmTimers.containsKey(alarmData.device)) {
                    preAlarmTimers[alarmData.device]!![alarmData.probe] = maxCount
                } else {
                    val device = DeviceBounded.boundDevice
                    if (device != null) {
                        preAlarmTimers[alarmData.device] = IntArray(device.deviceProCount)
                        preAlarmTimers[alarmData.device]!![alarmData.probe] = maxCount
                    }
                }
            }
        }
        stopAlarm(alarmData)
    }

    private fun dismissAlarms(alarms: ArrayList<AlarmData>) {
        // In the foreground each listed alarm is muted and its dialog closed as in dismissAlarm;
        // in the background the mute slots are left as they were. In both cases the open list is
        // emptied and playback stopped without calling stopAlarm, so pendingAlarm is untouched.
        if (!MyApplication.instance.isInBackground()) {
            for (alarm in alarms) {
                when (alarm.alarmType) {
                    1 -> {
                        if (proDialog != null && proDialog!!.isShowing) proDialog!!.dismiss()
                        if (ambientDialog != null && ambientDialog!!.isShowing) ambientDialog!!.dismiss()
                        if (alarmTimers.containsKey(alarm.device)) {
                            alarmTimers[alarm.device]!![alarm.probe] = maxCount
                        } else {
                            val device = DeviceBounded.boundDevice
                            if (device != null) {
                                alarmTimers[alarm.device] = IntArray(device.deviceProCount)
                                alarmTimers[alarm.device]!![alarm.probe] = maxCount
                            }
                        }
                        val device = DeviceBounded.boundDevice
                        if (device != null) deviceConnector.sendCommand(device)
                    }

                    2 -> {
                        if (proDialog != null && proDialog!!.isShowing) proDialog!!.dismiss()
                        if (warnTimers.containsKey(alarm.device)) {
                            warnTimers[alarm.device]!![alarm.probe] = maxCount
                        } else {
                            if (DeviceBounded.boundDevice != null) {
                                warnTimers[alarm.device] = IntArray(DeviceBounded.boundDevice!!.deviceProCount)
                                warnTimers[alarm.device]!![alarm.probe] = maxCount
                            }
                        }
                        val device = DeviceBounded.boundDevice
                        if (device != null) deviceConnector.sendCommand(device)
                    }

                    3 -> {
                        if (proDialog != null && proDialog!!.isShowing) proDialog!!.dismiss()
                    }

                    4 -> {
                        if (preAlarmTimers.containsKey(alarm.device)) {
                            preAlarmTimers[alarm.device]!![alarm.probe] = maxCount
                        } else {
                            val device = DeviceBounded.boundDevice
                            if (device != null) {
                                preAlarmTimers[alarm.device] = IntArray(device.deviceProCount)
                                preAlarmTimers[alarm.device]!![alarm.probe] = maxCount
                            }
                        }
                    }
                }
            }
        }
        // Cleared after the loop; callers pass activeAlarms itself, which the loop above does not
        // modify.
        activeAlarms.clear()
        SettingDataUtil.stopPlayback()
    }

    fun dismissOthersDialog() {
        // Does nothing when the shared dialog was never created or is already hidden.
        if (othersDialog != null && othersDialog!!.isShowing) {
            othersDialog!!.dismiss()
        }
    }

    // ── Photo bitmap ──────────────────────────────────────────────────────────
    fun dispatchPhotoBitmap(bitmap: Bitmap?) {
        // Every registered callback receives the same bitmap, which may be null.
        if (photoCallbacks.isNotEmpty()) {
            for ((_, callback) in photoCallbacks) {
                callback.photoBitmapReturn(bitmap)
            }
        }
    }

    // ── Language refresh ──────────────────────────────────────────────────────
    fun refreshLanguage() {
        // Reloads localized meat and ringtone names, then rewrites each probe's meat name on the
        // bound device from the refreshed table. Only indexes 1 to 9 are copied; other indexes
        // keep their current text, and a null index throws.
        SettingDataUtil.refreshMeatNames(app)
        SettingDataUtil.refreshRingtones(app)
        LogUtil.printInfo("main", "refreshLanguage:" + app.getString(R.string.meat1))

        val device = DeviceBounded.boundDevice
        if (device != null) {
            val count = device.deviceProCount
            for (j in 0 until count) {
                val meat = device.meatIndex[j]!!
                if (meat in 1..9) {
                    device.meatNames[j] = SettingDataUtil.requireSetting().meatNames[meat]
                }
            }
        }
    }

    // ── Tab listener registration ─────────────────────────────────────────────
    fun addTabListener(tab: String, listener: DeviceChangeListener) {
        // Keyed by tab name: registering the same tab again replaces its listener, and entries
        // receive device updates from deviceListener.
        tabListeners[tab] = listener
    }

    fun removeTabListener(tab: String) {
        tabListeners.remove(tab)
    }

    fun addPhotoCallback(key: String, listener: PhotoBitmapCallback) {
        photoCallbacks[key] = listener
    }

    fun addTabDataListener(tab: String, listener: DeviceTimerCallback) {
        tabDataListeners[tab] = listener
    }

    fun removeTabDataListener(tab: String) {
        tabDataListeners.remove(tab)
    }

    fun setPhotoName(name: String) {
        CameraPhotoHelper.setPhotoName(name)
    }

    // ── BLE scan result handler ───────────────────────────────────────────────
    @Synchronized
    fun onScanResult(result: ScanResult) {
        // Synchronized on this model, so scan results are handled one at a time. A device that
        // DeviceBounded accepts as bound is connected. If it is refused but a device is already
        // bound and the connector holds its target, scanning stops.
        val deviceData = DeviceBounded.createDeviceFromScan(result, result.rssi)
        // Results that DeviceBounded cannot turn into a device are ignored.
        if (deviceData != null) {
            if (DeviceBounded.tryBind(deviceData)) {
                deviceConnector.connectDevice(deviceData)
            } else if (DeviceBounded.boundDevice != null && deviceConnector.hasTargetDevice()
            ) {
                deviceConnector.scanManager.stopScan()
                LogUtil.printLongDebug("scanReturn", "isFullConnect()")
            }
        }
    }

    // ── Alarm count ───────────────────────────────────────────────────────────
    // 未查看的报警数量
    fun countUnseenAlarms(): Int {
        // The count covers alarms still flagged isNew; markAlarmsSeen clears that flag on all of them.
        var count = 0
        for (alarm in shownAlarms) {
            if (alarm.isNew) count++
        }
        return count
    }

    // ── Notification helpers ──────────────────────────────────────────────────
    fun checkNotifyPermission(activity: Activity) {
        // Needs init to have run, because notificationManager is dereferenced with !!. The prompt
        // is offered at most once per model, even if the user refuses.
        if (!notificationManager!!.areNotificationsEnabled() && !notifyPromptShown) {
            notifyPromptShown = true
            showNotifyDialog(activity, NotifyPermissionCallback(activity))
        }
    }

    private inner class NotifyPermissionCallback(private val activity: Activity) :
        ConfirmCallback {
        override fun allowOnClick() {
            // Only on API 24 is the app's own notification settings page opened, with the package
            // name and uid passed as extras; other versions open the general settings screen.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                val intent = Intent("android.settings.APP_NOTIFICATION_SETTINGS").apply {
                    putExtra("app_package", activity.packageName)
                    putExtra("app_uid", activity.applicationInfo.uid)
                }
                activity.startActivity(intent)
            } else {
                activity.startActivity(
                    Intent(Settings.ACTION_SETTINGS)
                )
            }
        }

        override fun refuseOnClick() {}
    }

    // ── onDeviceData (core) ───────────────────────────────────────────────────
    fun onDeviceData(device: DeviceData) {
        // When deviceAlarms changes from nonzero to 0, every shown over-temp alarm is silenced by
        // setting its slot to maxCount. lastDeviceAlarms starts at 0, so the first reading never triggers
        // this.
        if (lastDeviceAlarms != 0 && device.deviceAlarms == 0) {
            for (alarm in shownAlarms) {
                if (alarm.alarmType == 1) {
                    if (proDialog != null && proDialog!!.isShowing) proDialog!!.dismiss()
                    if (ambientDialog != null && ambientDialog!!.isShowing) ambientDialog!!.dismiss()
                    if (alarmTimers.containsKey(alarm.device)) {
                        alarmTimers[alarm.device]!![alarm.probe] = maxCount
                    } else {
                        val dev = DeviceBounded.boundDevice
                        if (dev != null) {
                            alarmTimers[alarm.device] = IntArray(dev.deviceProCount)
                            alarmTimers[alarm.device]!![alarm.probe] = maxCount
                        }
                    }
                    SettingDataUtil.stopPlayback()
                }
            }
        }

        // Stored before the probe loop, so the next call compares against this reading.
        lastDeviceAlarms = device.deviceAlarms
        val count = device.deviceProCount

        for (i in 0 until count) {
            // The setting is either a single target or a range written as two numbers joined by an
            // underscore. An empty setting, "--" or a reading at or below -300 skips the checks
            // and clears both mutes for the probe.
            val setting = device.meatTempSetting[i]!!
            val currentTemp = device.deviceTemps[i]!!

            if (setting.isNotEmpty() && setting != "--" && currentTemp > -300) {
                // Range mode, for example "60_70" in Celsius, gives preTemp 60 and targetTemp 70.
                // A rounded reading from 61 to 69 lies inside the band: it re-arms the
                // over-temperature slot and closes that alarm. An alarm is raised only when the
                // previous reading was inside and the current one is outside. So 65 then 71 passes
                // 1 as the fourth AlarmData argument, and 65 then 60 passes 2.
                if (setting.contains("_")) {
                    val parts = setting.split("_")
                    if (parts.size > 1) {
                        val alarmTemp = parts[1].toDouble()
                        val preAlarmTemp = parts[0].toDouble()

                        val targetTemp: Int
                        val preTemp: Int
                        val currentRounded: Int

                        // Both bounds and the reading are rounded in the unit chosen in settings,
                        // so the comparisons below use whole display degrees.
                        val isCelsius = SettingDataUtil.requireSetting().tempIsC

                        if (isCelsius) {
                            targetTemp = TempConverter.roundToInt(alarmTemp)
                            preTemp = TempConverter.roundToInt(preAlarmTemp)
                            currentRounded = TempConverter.roundToInt(currentTemp)
                        } else {
                            targetTemp = TempConverter.toFahrenheitRounded(alarmTemp)
                            preTemp = TempConverter.toFahrenheitRounded(preAlarmTemp)
                            currentRounded = TempConverter.toFahrenheitRounded(currentTemp)
                        }

                        // The lower edge is preTemp + 1, so a reading equal to preTemp already
                        // counts as outside the band.
                        if (preTemp + 1 <= currentRounded && currentRounded < targetTemp) {
                            clearAlarmTimer(device.deviceId, i)
                            continue
                        }

                        // On a device's first reading there is no previous value, so no crossing
                        // can be detected yet; lastTemps is still filled at the end.
                        if (!lastTemps.containsKey(device.deviceId)) continue

                        val prevRaw = lastTemps[device.deviceId]!![i]
                        val prevRounded = TempConverter.toDisplayTemp(prevRaw, isCelsius)

                        if (preTemp + 1 <= prevRounded && prevRounded < targetTemp &&
                            (currentRounded >= targetTemp || currentRounded <= preTemp)
                        ) {
                            showAlarmDialog(
                                AlarmData(
                                    device.deviceId, i, 1,
                                    if (currentRounded >= targetTemp) 1 else 2, currentTemp,
                                    Date().time, "", device.meatNames[i]
                                )
                            )
                        }
                    }
                } else {
                    // Single-target mode. For a setting of 70 in Celsius with preAlarm 1, preValue
                    // = round(70 - 5) = 65. In Fahrenheit the setting is converted first, and
                    // preAlarm * 5 is then subtracted in Fahrenheit degrees.
                    val settingTemp = setting.toDouble()

                    val isCelsius = SettingDataUtil.requireSetting().tempIsC
                    val preValue = if (isCelsius) {
                        TempConverter.roundToInt(settingTemp - (SettingDataUtil.requireSetting().preAlarm * 5))
                    } else {
                        TempConverter.toFahrenheitRounded(settingTemp) - (SettingDataUtil.requireSetting().preAlarm * 5)
                    }

                    val alarmCur = TempConverter.toDisplayTemp(settingTemp, isCelsius)
                    val preWarned = TempConverter.toDisplayTemp(settingTemp - 10, isCelsius)
                    val currentTempRounded = TempConverter.toDisplayTemp(currentTemp, isCelsius)

                    // Single-target mode. lastTargetReadings holds the rounded reading last seen at
                    // or above the target, not a countdown. Later in-band readings use it to tell
                    // whether the probe is still climbing or has fallen back.
                    if (currentTempRounded >= alarmCur) {
                        // Passes 0 as the fourth argument. This runs on every reading at or above
                        // the target, and showAlarmDialog drops repeats while the alarm is open or
                        // muted.
                        showAlarmDialog(
                            AlarmData(
                                device.deviceId, i, 1,
                                0, currentTemp,
                                Date().time, "", device.meatNames[i]
                            )
                        )
                        if (lastTargetReadings.containsKey(device.deviceId)) {
                            lastTargetReadings[device.deviceId]!![i] = currentTempRounded
                        } else {
                            // A new row has a slot for each of the device's probes.
                            lastTargetReadings[device.deviceId] = IntArray(device.deviceProCount)
                            lastTargetReadings[device.deviceId]!![i] = currentTempRounded
                        }
                    } else if (preValue <= currentTempRounded && currentTempRounded < alarmCur) {
                        // A new row stores the current in-band reading, which is below alarmCur,
                        // so the first in-band reading warns.
                        if (!lastTargetReadings.containsKey(device.deviceId)) {
                            lastTargetReadings[device.deviceId] = IntArray(device.deviceProCount)
                            lastTargetReadings[device.deviceId]!![i] = currentTempRounded
                        }
                        val timers = lastTargetReadings[device.deviceId]
                        if (timers != null) {
                            if (timers[i] < alarmCur) {
                                showAlarmDialog(
                                    AlarmData(
                                        device.deviceId, i, 2,
                                        2, currentTemp,
                                        Date().time, "", device.meatNames[i]
                                    )
                                )
                            } else {
                                clearAlarmTimer(device.deviceId, i)
                            }
                        }
                    } else {
                        // Below preValue both mutes are cleared and the probe's open alarms are
                        // closed, so the next climb can warn and alarm again. The stored reading
                        // is not reset here, so after the target has been reached, warnings stay
                        // suppressed until onDeviceSettingChange resets it.
                        if (!lastTargetReadings.containsKey(device.deviceId)) {
                            lastTargetReadings[device.deviceId] = IntArray(device.deviceProCount)
                            lastTargetReadings[device.deviceId]!![i] = currentTempRounded
                        }
                        clearWarnTimer(device.deviceId, i)
                        clearAlarmTimer(device.deviceId, i)
                    }
                }
            } else {
                // No usable setting or reading: a new row gets a zero slot, and both mutes are
                // cleared.
                if (!lastTargetReadings.containsKey(device.deviceId)) {
                    lastTargetReadings[device.deviceId] = IntArray(device.deviceProCount)
                    lastTargetReadings[device.deviceId]!![i] = 0
                }
                clearWarnTimer(device.deviceId, i)
                clearAlarmTimer(device.deviceId, i)
            }
        }

        // Copied into a new array, so later changes to the device object do not alter the previous
        // reading used above; a null entry throws.
        val size = device.deviceTemps.size
        val temps = DoubleArray(size)
        for (idx in 0 until size) {
            temps[idx] = device.deviceTemps[idx]!!
        }
        lastTemps[device.deviceId] = temps
    }

    // ── Cancel all notifications ──────────────────────────────────────────────
    fun cancelNotifications() {
        // Removes all notifications this app has posted; does nothing before init.
        notificationManager?.cancelAll()
    }

    // ── Timer tick ────────────────────────────────────────────────────────────
    fun tickTimers() {
        // Called once per tick: slots in preAlarmTimers and delayTimers drop by one and stop at 0.
        // The remaining steps need a bound device.
        if (preAlarmTimers.isNotEmpty()) {
            for ((_, timers) in preAlarmTimers) {
                for (j in timers.indices) {
                    if (timers[j] > 0) timers[j]--
                }
            }
        }
        if (delayTimers.isNotEmpty()) {
            for ((_, delays) in delayTimers) {
                for (j in delays.indices) {
                    if (delays[j] > 0) delays[j]--
                }
            }
        }

        val device = DeviceBounded.boundDevice ?: return

        if (device.isConnect) {
            // Remaining-time processing runs only while connected; TrendTimerManager.tickTimers
            // below runs for any bound device and reports through tabDataListeners.
            TrendTimerManager.processDeviceData(device, leftTimeListener)
        }

        // When it returns true, each probe whose timer is set and whose seconds have reached 0
        // raises one timer-ended alarm. timerSet is cleared first so the next tick does not raise
        // it again. The fourth AlarmData argument here is the probe count.
        if (TrendTimerManager.tickTimers(device, tabDataListeners)) {
            for (j in 0 until device.deviceProCount) {
                if (device.timerSet[j]!! > 0) {
                    val secs = device.timerSecond[j]
                    if (secs != null && secs == 0) {
                        device.timerSet[j] = 0
                        showAlarmDialog(
                            AlarmData(
                                device.deviceId, j, 3,
                                device.deviceProCount, 0.0,
                                Date().time, device.timerTips[j],
                                device.meatNames[j]
                            )
                        )
                    }
                }
            }
        }
    }

    // ── Clear / stop alarms ───────────────────────────────────────────────────
    fun stopAlarm(alarmData: AlarmData) {
        LogUtil.printInfo("----", "------------stopNoting------------")
        // Types 1 to 3 leave the open list, and type 4 clears pendingAlarm. Sound stops only when
        // neither an open nor a pending alarm remains, so dismissing one of two open alarms keeps
        // the tone playing.
        if (alarmData.alarmType == 1 || alarmData.alarmType == 2 || alarmData.alarmType == 3) {
            activeAlarms.remove(alarmData)
        }
        if (alarmData.alarmType == 4) {
            pendingAlarm = null
        }
        if (activeAlarms.size == 0 && pendingAlarm == null) {
            SettingDataUtil.stopPlayback()
        }
    }

    fun clearAllWarnTimers() {
        val device = DeviceBounded.boundDevice ?: return
        val count = device.deviceProCount
        // The single-probe branch clears the same slot the loop would.
        if (count == 1) {
            clearWarnTimer(device.deviceId, 0)
        } else {
            for (i in 0 until count) {
                clearWarnTimer(device.deviceId, i)
            }
        }
    }

    fun clearWarnTimerAt(proIndex: Int) {
        val device = DeviceBounded.boundDevice ?: return
        clearWarnTimer(device.deviceId, proIndex)
    }

    private fun clearAlarmTimer(deviceId: String, proIndex: Int) {
        // Re-arms the probe's over-temperature alarm by zeroing its mute slot, then closes any
        // open type 1 alarm for that device and probe through dismissAlarm. When an alarm is
        // closed this way, dismissAlarm writes maxCount back into the slot. proIndex must fit the
        // row, or the array access throws.
        if (alarmTimers.containsKey(deviceId)) {
            val timers = alarmTimers[deviceId]!!
            if (timers[proIndex] != 0) timers[proIndex] = 0
        }
        if (activeAlarms.size > 0) {
            // dismissAlarm removes entries from activeAlarms, so walk a copy
            for (alarm in activeAlarms.toList()) {
                if (alarm.device == deviceId && alarm.probe == proIndex && alarm.alarmType == 1) {
                    dismissAlarm(alarm)
                }
            }
        }
    }

    private fun clearWarnTimer(deviceId: String, proIndex: Int) {
        // Same steps as clearAlarmTimer for warnings: zero the warnTimers slot, then close open
        // type 2 alarms for that device and probe.
        if (warnTimers.containsKey(deviceId)) {
            val timers = warnTimers[deviceId]!!
            if (timers[proIndex] != 0) timers[proIndex] = 0
        }
        if (activeAlarms.size > 0) {
            // dismissAlarm removes entries from activeAlarms, so walk a copy
            for (alarm in activeAlarms.toList()) {
                if (alarm.device == deviceId && alarm.probe == proIndex && alarm.alarmType == 2) {
                    dismissAlarm(alarm)
                }
            }
        }
    }

    // ── Others dialog ─────────────────────────────────────────────────────────
    fun showOthersDialog(title: String, content: String, hideNegative: Boolean, listener: ConfirmCallback?) {
        // Only one OthersDialog exists, so a new call replaces the content of the one showing. In
        // the background the data is set but the dialog is not shown.
        if (othersDialog != null) {
            othersDialog!!.dismiss()
            // The removal runs now, so the show below adds the dialog again rather than finding
            // it still added.
            fragmentManager!!.executePendingTransactions()
        } else {
            othersDialog = OthersDialog()
        }
        othersDialog!!.setData(title, content, hideNegative, listener)
        if (!MyApplication.instance.isInBackground()) {
            othersDialog!!.show(fragmentManager!!, "OthersDialog")
        }
    }

    /**
     * Same flow as showOthersDialog, with dismissOnClick passed on to setDataWithDismiss.
     */
    fun showOthersDialogFull(
        dismissOnClick: Boolean, title: String, content: String,
        hideNegative: Boolean, listener: ConfirmCallback?
    ) {
        if (othersDialog != null) {
            othersDialog!!.dismiss()
            fragmentManager!!.executePendingTransactions()
        } else {
            othersDialog = OthersDialog()
        }
        othersDialog!!.setDataWithDismiss(dismissOnClick, title, content, hideNegative, listener)
        if (!MyApplication.instance.isInBackground()) {
            othersDialog!!.show(fragmentManager!!, "OthersDialog")
        }
    }

    /**
     * Same flow as showOthersDialog, with btnText passed on to setFullData.
     */
    fun showOthersDialogWithButton(
        title: String, content: String, btnText: String,
        hideNegative: Boolean, listener: ConfirmCallback?
    ) {
        if (othersDialog != null) {
            othersDialog!!.dismiss()
            fragmentManager!!.executePendingTransactions()
        } else {
            othersDialog = OthersDialog()
        }
        othersDialog!!.setFullData(title, content, btnText, hideNegative, listener)
        if (!MyApplication.instance.isInBackground()) {
            othersDialog!!.show(fragmentManager!!, "OthersDialog")
        }
    }

    // ── Device setting ────────────────────────────────────────────────────────
    fun onDeviceSettingChange(proIndex: Int, deviceData: DeviceData) {
        LogUtil.printLongMessage(
            "synTempSetting",
            "proIndex:$proIndex  deviceId:${deviceData.deviceId}"
        )
        // Closes and re-arms the probe's over-temperature alarm and sends the new target with
        // setTemp. The stored at-target reading is reset to 0 so single-target warnings can fire
        // again; a missing row is created with all zeros.
        clearAlarmTimer(deviceData.deviceId, proIndex)
        deviceConnector.setTemp(proIndex, deviceData)
        if (lastTargetReadings.containsKey(deviceData.deviceId)) {
            lastTargetReadings[deviceData.deviceId]!![proIndex] = 0
        } else {
            lastTargetReadings[deviceData.deviceId] = IntArray(deviceData.deviceProCount)
        }
    }

    // ── Initialization ───────────────────────────────────────────────────────
    fun init(fragmentManager: FragmentManager, context: MainActivity) {
        // Must run before any dialog, notification or prompt method here. Each call creates fresh
        // dialog instances that replace the earlier ones.
        mainActivity = context
        proDialog = TpProDialog()
        ambientDialog = Tp96xAmbientDialog()
        lowBatteryDialog = LowBatteryDialog()

        notificationManager = NotificationManagerCompat.from(context)
        // Notification channels exist only from API 26; this one uses IMPORTANCE_HIGH and shows a
        // badge.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                context.getString(R.string.temp_channel_id),
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setShowBadge(true)
                description = context.getString(R.string.temp_channel_description)
            }
            if (notificationManager != null) {
                notificationManager!!.createNotificationChannels(mutableListOf(channel))
            }
        }

        // Confirming marks every shown alarm seen and then closes the open ones. The other button
        // closes them without marking and navigates to the alarms destination.
        proDialog?.setListener(object : ConfirmCallback {
            override fun allowOnClick() {
                markAlarmsSeen()
                dismissActiveAlarms()
            }

            override fun refuseOnClick() {
                dismissActiveAlarms()
                context.findNavController(R.id.nav_host_fragment_content_main)
                    .navigate(R.id.go_alarms)
            }
        })

        ambientDialog?.setListener(object : ConfirmCallback {
            override fun allowOnClick() {
                markAlarmsSeen()
                dismissActiveAlarms()
            }

            override fun refuseOnClick() {}
        })

        this.fragmentManager = fragmentManager
    }

    /**
     * With a bound device and sound enabled, open alarms are closed, the device id is remembered
     * for the disconnection prompt, and the device is marked disconnected. Otherwise the bound
     * device, if any, is only marked disconnected; with neither a bound nor a scan device an empty
     * DeviceData is passed on.
     */
    fun handleDeviceState(context: Context) {
        val deviceData: DeviceData = if (DeviceBounded.boundDevice != null
            && SettingDataUtil.requireSetting().disconnectNotice
        ) {
            // Open and pending alarms are closed before the disconnection prompt, so their tones
            // stop before the disconnection alert plays.
            if (activeAlarms.size > 0) {
                dismissAlarms(activeAlarms)
            }
            if (pendingAlarm != null) {
                dismissAlarm(pendingAlarm!!)
            }
            // Remembered so that handleDisconnect can show the prompt again until it is confirmed.
            disconnectedDeviceId = DeviceBounded.boundDevice!!.deviceId

            val device = DeviceBounded.boundDevice ?: return
            // The notification or prompt appears only while the device is still flagged connected.
            // isConnect is set to false below, so a later call for the same device skips this
            // block.
            if (device.isConnect) {
                if (MyApplication.instance.isInBackground()) {
                    showNotification(
                        context,
                        app.getString(R.string.disconnection),
                        app.getString(R.string.disconnection_tips)
                    )
                    SettingDataUtil.playFinishAlert(app)
                } else {
                    showOthersDialog(
                        context.getString(R.string.disconnection),
                        context.getString(R.string.disconnection_tips),
                        true,
                        object : ConfirmCallback {
                            override fun allowOnClick() {
                                disconnectedDeviceId = ""
                                dismissOthersDialog()
                                SettingDataUtil.stopPlayback()
                            }

                            override fun refuseOnClick() {}
                        }
                    )
                    // Type 0 selects the disconnection branch of applyAlarmSetting, which uses its
                    // own tone index.
                    val disconnectAlarm = AlarmData(
                        device.deviceId, 0, 0, 0, 0.0,
                        Date().time, "", ""
                    )
                    applyAlarmSetting(disconnectAlarm)
                }
            }
            device.isConnect = false
            device
        } else {
            // Here the bound device, if any, is marked disconnected and passed on directly, and
            // the method returns; the final call below runs only for the first branch or for an
            // empty DeviceData.
            if (DeviceBounded.scanDevice != null || DeviceBounded.boundDevice != null) {
                val device = DeviceBounded.boundDevice
                if (device != null) {
                    device.isConnect = false
                    deviceListener.deviceChange(device)
                }
                return
            }
            // With no bound device, deviceListener sends this to tabs as a scan change and also as
            // a device change.
            DeviceData()
        }
        deviceListener.deviceChange(deviceData)
    }

    fun createTimerTask(timerHandler: Handler): TimerCallback {
        return MainModelTimerTask(timerHandler, this)
    }

    fun showNotification(context: Context, eventTitle: String, content: String) {
        // Posts only while the app is in the background; in the foreground the call does nothing.
        // Tapping the notification opens MainActivity. setChannelId overrides the builder's
        // channel id, so the channel created in init is the one used.
        if (MyApplication.instance.isInBackground()) {
            notificationId++
            val intent = Intent(context, MainActivity::class.java).apply {
                putExtra("id", notificationId)
            }

            // FLAG_IMMUTABLE meets the mutability flag that API 31 and later require for every
            // PendingIntent.
            val pendingIntent =
                PendingIntent.getActivity(app, 0, intent, PendingIntent.FLAG_IMMUTABLE)

            val builder =
                NotificationCompat.Builder(context, "cn.com.telnevia.thermobbq")
                    .setSmallIcon(R.mipmap.app_icon)
                    .setContentTitle(eventTitle)
                    .setContentText(content)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingIntent).setChannelId(channelId)

            NotificationManagerCompat.from(context).notify(notificationId, builder.build())
        }
    }

    /**
     * Clears isNew on every shown alarm, so countUnseenAlarms returns 0 afterwards.
     */
    fun markAlarmsSeen() {
        for (alarm in shownAlarms) {
            alarm.isNew = false
        }
    }

    /**
     * Same effect as markAlarmsSeen.
     */
    fun markAllAlarmsSeen() {
        for (alarm in shownAlarms) {
            alarm.isNew = false
        }
    }

    fun dismissActiveAlarms() {
        // Returns early on an empty list, so playback is not stopped when no alarm is open.
        if (activeAlarms.size <= 0) return
        dismissAlarms(activeAlarms)
    }

    /**
     * The open alarms are dropped first, so stopAlarm on the most recent shown alarm finds none
     * left and stops the sound. Then the shown list is emptied.
     */
    fun clearAlarms() {
        // Does nothing when no alarm has been shown, so playback is left as it is.
        if (shownAlarms.size > 0) {
            activeAlarms.clear()
            stopAlarm(shownAlarms[shownAlarms.size - 1])
            shownAlarms.clear()
        }
    }

    override fun onCleared() {
        // Stops scanning when the ViewModel is destroyed, before calling the base implementation.
        deviceConnector.stopScan()
        super.onCleared()
    }
}
