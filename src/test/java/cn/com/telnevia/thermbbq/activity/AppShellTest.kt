/*
 * Checks the app's shell through MainActivity under Robolectric. It covers where a launch lands,
 * how permission refusals are counted before the user is sent to Settings, and pairing and
 * cancelling with a simulated thermometer. It also covers the foreground service around going to
 * the background and the exit path that saves data and ends the process. Most tests launch through
 * MainScreen and drive the activity's views and permission callbacks directly, while a few build
 * an adapter or a widget with no screen open.
 */
package cn.com.telnevia.thermbbq.activity

import android.Manifest
import android.app.ActivityManager
import android.appwidget.AppWidgetManager
import android.content.res.Configuration
import android.view.KeyEvent
import android.widget.TextView
import cn.com.telnevia.thermbbq.AppRestart
import cn.com.telnevia.thermbbq.activity.dialog.OthersDialog
import cn.com.telnevia.thermbbq.activity.services.ForegroundService
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import org.robolectric.Robolectric
import java.util.concurrent.atomic.AtomicInteger
import android.app.NotificationManager
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import app.model.DeviceData
import cn.com.telnevia.thermbbq.AppTestRunner
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.adapter.ScanDeviceAdapter
import cn.com.telnevia.thermbbq.data.DeviceBounded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import sim.SimThermometer

@RunWith(AppTestRunner::class)
class AppShellTest {
    @Test
    fun firstLaunchSettlesOnPair() {
        // A new process has no bound device, so the launch ends on the Pair screen.
        val activity = MainScreen.launch().get()
        assertEquals(R.id.PairFragment, MainScreen.destination(activity))
    }

    @Test
    fun bluetoothReadinessRequestsPermissionsCountsAnswersAndAsksToTurnBluetoothOn() {
        val activity = MainScreen.launch().get()
        val start = activity.findViewById<View>(R.id.bt_start)
        val shadow = shadowOf(activity)
        start.performClick()
        // The first Start click asks for both Bluetooth permissions in one request.
        val ble = shadow.lastRequestedPermission
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT), ble.requestedPermissions.toList())
        val prefs = activity.getSharedPreferences(activity.packageName, 0)
        // Read as a baseline because the count lives in shared preferences named after the
        // package, so the test checks the increase rather than the absolute value.
        val answered = prefs.getInt("blePermissionDenied", 0)
        // -1 is a denial for each permission, and two refusals are fed back.
        repeat(2) { activity.onRequestPermissionsResult(ble.requestCode, ble.requestedPermissions, intArrayOf(-1, -1)) }
        assertEquals(answered + 2, prefs.getInt("blePermissionDenied", 0))
        // After two refusals, Start stops asking and opens the app's details page in Settings.
        start.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadow.nextStartedActivity.action)

        // The location tip's button asks for location; after two answers it sends the user to the app's settings.
        val tip = activity.findViewById<View>(R.id.no_location_permission).findViewById<View>(R.id.button)
        tip.performClick()
        val location = shadow.lastRequestedPermission
        // Only the first requested permission is checked, so the request may carry more.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, location.requestedPermissions[0])
        repeat(2) { activity.onRequestPermissionsResult(location.requestCode, location.requestedPermissions, intArrayOf(-1, -1)) }
        tip.performClick()
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadow.nextStartedActivity.action)

        // Permissions granted, Bluetooth off: Start asks to turn it on and does not scan.
        shadowOf(activity.application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // The grants are given to the application so the activity's checks pass, and then
        // Bluetooth is reported as off.
        shadowOf(activity.getSystemService(BluetoothManager::class.java).adapter).setEnabled(false)
        start.performClick()
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadow.nextStartedActivity.action)
        assertFalse(DeviceBounded.isScanning())
    }

    @Test
    fun notificationPermissionIsRequestedThenAfterRefusalsTheDialogShows() {
        val activity = MainScreen.launch().get()
        // Launching is enough to ask for the notification permission.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0])
        repeat(3) { activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(-1)) }
        // Notifications are switched off on the system side before checkNotification runs.
        shadowOf(activity.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        activity.checkNotification()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(activity.getString(R.string.notification_tips), shadowOf(dialog).message)
        assertTrue(dialog.isShowing)
    }

    @Test
    fun pairStartBindsAndConnectsTheScannedThermometerAndCancelUnbindsIt() {
        val sim = SimThermometer("TP930", 0x14).apply { temps = listOf(25.0, 30.0, null, 40.0) }.start()
        val activity = MainScreen.launch().get()
        MainScreen.pair(activity, sim)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bt_done).visibility)
        assertEquals(4, DeviceBounded.getBoundDevice()!!.deviceProCount)

        activity.findViewById<View>(R.id.bt_start).performClick() // start a new scan: the button now cancels it
        assertTrue(DeviceBounded.isScanning())
        activity.findViewById<View>(R.id.bt_start).performClick()
        // The cancel's unbinding runs on the looper, so time moves before the check.
        MainScreen.advance(100)
        assertNull(DeviceBounded.getBoundDevice())
    }

    @Test
    fun aScanTickQueuedAsThePairScreenIsRecreatedIsDropped() {
        val controller = MainScreen.launch()
        val activity = controller.get() // Bluetooth on and allowed, no thermometer in reach
        // Permissions and Bluetooth are set so that the Start click really begins a scan.
        shadowOf(activity.application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(activity.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        activity.findViewById<View>(R.id.bt_start).performClick()
        assertTrue(DeviceBounded.isScanning())
        Thread.sleep(200) // the scan's timer thread queues its first tick on the main looper
        // The phone turns to dark mode: the screen is made again, the old Pair screen gone before its tick runs.
        controller.configurationChange(Configuration(activity.resources.configuration).apply { uiMode = Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL })
        // Runs the stale tick after the screen has been rebuilt. The test passes if nothing fails
        // and the new activity is still on Pair.
        MainScreen.advance(1000)
        assertEquals(R.id.PairFragment, MainScreen.destination(controller.get()))
    }

    @Test
    fun backgroundStartsTheForegroundServiceWithItsNotificationAndComingBackStopsIt() {
        val app = AppRestart.app
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val controller = MainScreen.launch()
        controller.pause().stop()
        // Stopping the only activity marks the app as being in the background.
        assertTrue(app.isInBackground())
        // The service is started after a delay on the looper, which is why a second of time passes
        // first.
        MainScreen.advance(1000)
        val started = shadowOf(app).nextStartedService
        assertEquals(ForegroundService::class.java.name, started.component!!.className)
        // Built from the very intent the app sent, then created and given a start command so that
        // it posts its notification.
        val service = Robolectric.buildService(ForegroundService::class.java, started).create().startCommand(0, 1).get()
        assertEquals(app.getString(R.string.temp_record_channel_id),
            shadowOf(shadowOf(service).lastForegroundNotification).contentTitle)

        // Back in front while the system lists the service as running: the app stops it.
        val running = ActivityManager.RunningServiceInfo().apply { this.service = started.component }
        // The service is listed as running, so the app's return to the front has something to
        // stop.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setServices(listOf(running))
        controller.start().resume()
        assertEquals(ForegroundService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun exitConfirmSavesSettingsAndHistoryReleasesBluetoothAndEndsTheProcess() {
        val sim = SimThermometer("TP930", 0x14).apply { temps = listOf(25.0, 30.0, null, 40.0) }.start()
        val activity = MainScreen.launch().get()
        MainScreen.pair(activity, sim)
        val device = DeviceBounded.getBoundDevice()!!
        SettingDataUtil.requireSetting().preAlarm = 3 // changed, not yet saved
        // A history for probe 0, holding an hour of minute readings from 50 to 109, for the exit
        // to save.
        TempHistoryUtil.selectHistory(device, 0)
        TempHistoryUtil.updateHistory(device, 0)
        repeat(60) { TempHistoryUtil.selectedHistory!!.minuteTempData.add(doubleArrayOf(50.0 + it)) }

        // Back on the main screen opens the exit dialog.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        MainScreen.advance(100)
        val exit = activity.supportFragmentManager.findFragmentByTag("OthersDialog") as OthersDialog
        assertEquals(activity.getString(R.string.exit), exit.getBinding().tvTitle.text)
        val exited = AtomicInteger(-1)
        // Traps System.exit: checkExit records the status and throws so the test JVM keeps
        // running. checkPermission is emptied so every other check passes, including setting the
        // manager back to null.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkExit(status: Int) { exited.set(status); throw SecurityException("exit trapped") }
            override fun checkPermission(perm: java.security.Permission) {}
        })
        try {
            exit.getBinding().btAllow.performClick()
            // The trapped exit can surface through the looper's tasks, where it is expected and
            // dropped.
            try { MainScreen.advance(200) } catch (e: SecurityException) { }
        } finally {
            System.setSecurityManager(null)
        }
        // System.exit was reached, with status 0.
        assertEquals(0, exited.get())
        assertFalse(activity.mainModel.deviceConnector.hasTargetDevice())
        val db = AppRestart.app.getDatabase()
        // Saving runs on worker threads, so the database is polled until the changed setting and
        // one history row for probe 0 are there.
        AppRestart.await("settings and history saved") {
            AppRestart.offMain { db.settingDao().setting?.preAlarm == 3 && db.historyDao().findList(device.deviceId, 0).size == 1 }
        }
    }

    @Test
    fun homeScreenWidgetShowsItsText() {
        val app = AppRestart.app
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(TempWidget::class.java, R.layout.temp_widget)
        assertEquals(app.getString(R.string.appwidget_text),
            widgets.getViewFor(id).findViewById<TextView>(R.id.appwidget_text).text)
    }

    @Test
    fun statusBarTakesTheStartScreensColour() {
        val activity = MainScreen.launch().get()
        assertEquals(activity.getColor(R.color.tp960_red), activity.window.statusBarColor)
    }

    @Test // the scan list no screen opens (ScanDeviceAdapter)
    fun aScanRowOnceShowingAnI61ThenABottomDeviceSelectsTheBottomDevice() {
        // Type 3 with one probe is the case the row shows the I61 mark for, and the TP930 row must
        // hide it.
        val i61 = DeviceData().apply { deviceName = "I61"; deviceType = 3; deviceProCount = 1 }
        val tp930 = DeviceData().apply { deviceName = "TP930"; deviceType = 5 }
        val chosen = mutableListOf<DeviceData>()
        val adapter = ScanDeviceAdapter(arrayListOf(i61, tp930)) { chosen += it }
        val holder = adapter.onCreateViewHolder(FrameLayout(ContextThemeWrapper(AppRestart.app, R.style.Theme_ThermBBQ)), 0)
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, holder.binding.ivI61.visibility)
        adapter.onBindViewHolder(holder, 1) // the holder recycled for the bottom row
        assertEquals(View.GONE, holder.binding.ivI61.visibility)
        // Both the add button and the name report the device the row shows now, not the one it was
        // first bound to.
        holder.binding.ibtDeviceAdd.performClick()
        holder.binding.tvDeviceName.performClick()
        assertEquals(listOf(tp930, tp930), chosen)
    }
}
