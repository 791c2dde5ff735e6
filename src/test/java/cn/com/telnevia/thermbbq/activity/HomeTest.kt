/*
 * Tests the home screen with a paired, simulated TP930. It covers probe rows, units, battery and
 * signal icons, and the settings sent after connecting. It also covers alarms with sound and
 * vibration, notifications in the background, the disconnect prompt with reconnection, and the
 * time estimate. The helpers either pair through the screens (home) or bind the thermometer
 * straight into DeviceBounded before launch (bind), and setTarget changes a probe the way the meat
 * list does. Simulated time moves only when a test calls advance, so every wait for new readings
 * goes through it. The last tests build the probe adapters and the gauge with no screen open.
 */
package cn.com.telnevia.thermbbq.activity

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.DeviceData
import cn.com.telnevia.thermbbq.AppRestart
import cn.com.telnevia.thermbbq.AppRestart.app
import cn.com.telnevia.thermbbq.AppTestRunner
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.MainScreen.advance
import cn.com.telnevia.thermbbq.activity.MainScreen.alarmDialog
import cn.com.telnevia.thermbbq.activity.MainScreen.row
import cn.com.telnevia.thermbbq.activity.MainScreen.soundPool
import cn.com.telnevia.thermbbq.activity.adapter.ItemActionListener
import cn.com.telnevia.thermbbq.activity.adapter.NProAdapter
import cn.com.telnevia.thermbbq.activity.adapter.ProAdapter
import cn.com.telnevia.thermbbq.activity.adapter.ViewPagerAdapter
import callback.ConfirmCallback
import cn.com.telnevia.thermbbq.activity.dialog.OthersDialog
import cn.com.telnevia.thermbbq.activity.dialog.Tp920Dialog
import cn.com.telnevia.thermbbq.activity.dialog.Tp96xAmbientDialog
import cn.com.telnevia.thermbbq.activity.dialog.Tp96xOverTempDialog
import cn.com.telnevia.thermbbq.data.AlarmData
import listener.DeviceChangeListener
import cn.com.telnevia.thermbbq.activity.dialog.TpProDialog
import cn.com.telnevia.thermbbq.activity.widget.AmCircleProgressView
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.ProData
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.databinding.NewProItemBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowView
import sim.SimThermometer

@RunWith(AppTestRunner::class)
@Config(qualifiers = "h1200dp")
class HomeTest {
    /**
     * Each temperature is one probe in °C, and null is a probe with no sensor.
     */
    private fun sim(vararg temps: Double?) = SimThermometer("TP930", 0x14).apply { this.temps = temps.toList() }.start()

    private fun home(sim: SimThermometer) = MainScreen.launch().also { MainScreen.pairAndGoHome(it.get(), sim) }

    /**
     * Binds without the Pair screen, so a later launch finds a bound thermometer. deviceType 4 is
     * given up front, which is the type the link identifies a TP930 as.
     */
    private fun bind(sim: SimThermometer, vararg targets: String) {
        AppRestart.await("settings", AppRestart::settingsLoaded)
        DeviceBounded.tryBind(DeviceData().apply { deviceId = sim.address; deviceName = sim.name; deviceType = 4 })
        DeviceBounded.bindScannedDevice()
        // Targets go to the probes in order: a single number is one target and "low_high" is a
        // range.
        targets.forEachIndexed { i, t -> DeviceBounded.updateDeviceValue(i, -1, -1, "--", t) }
    }

    /** Sets [probe]'s target as the meat list does: on the bound device, then to the thermometer. */
    private fun setTarget(activity: MainActivity, probe: Int, target: String) =
        activity.mainModel.onDeviceSettingChange(probe, DeviceBounded.updateDeviceValue(probe, -1, -1, "--", target)!!)

    /**
     * Only each notification's text is kept, so it can be compared with string resources.
     */
    private fun notifications() =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() }

    @Test // J4
    fun doneAfterPairingGoesHome() {
        val activity = home(sim(25.0, 30.0, null, 40.0)).get()
        assertEquals(R.id.TP920HomeFragment, MainScreen.destination(activity))
        // Four rows, including the probe with no sensor.
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.rv_pro_list).adapter!!.itemCount)
    }

    @Test // J1
    fun launchWithABoundThermometerSettlesOnHome() {
        val sim = sim(25.0, 30.0, null, 40.0)
        bind(sim)
        val activity = MainScreen.launch().get()
        assertEquals(R.id.TP920HomeFragment, MainScreen.destination(activity))
        MainScreen.awaitHome(activity)
    }

    @Test // J6
    fun homeShowsEachProbeBatteryAndSignalInFahrenheitAndCelsius() {
        val sim = sim(25.0, 30.0, null, 40.0)
        val activity = home(sim).get()
        // The probe with no sensor shows "---".
        assertEquals(listOf("25", "30", "---", "40"), (0..3).map { row(activity, it).tvTemp1.text.toString() })
        assertEquals("℃", row(activity, 0).tvUnit1.text.toString())
        assertEquals(R.mipmap.battery_full,
            shadowOf(activity.findViewById<ImageView>(R.id.iv_battery).drawable).createdFromResId)
        assertEquals(R.mipmap.signal_4, shadowOf(activity.findViewById<View>(R.id.rl_rssi).background).createdFromResId)

        SettingDataUtil.toggleCentigrade() // as Settings' unit switch does
        // Only the setting has flipped, so the bound device's flag is copied from it and pushed
        // through the connector.
        val device = DeviceBounded.getBoundDevice()!!.apply { isCentigrade = SettingDataUtil.requireSetting().tempIsC }
        activity.mainModel.deviceConnector.updateDeviceState(device)
        // The next reading shows in °F: 26 °C is 78.8 °F, displayed rounded as "79".
        sim.temps = listOf(26.0, 30.0, null, 40.0)
        advance(500)
        assertEquals("79", row(activity, 0).tvTemp1.text.toString())
        assertEquals("℉", row(activity, 0).tvUnit1.text.toString())
    }

    @Test // J7
    fun afterConnectingEachProbesTargetOrRangeReachesTheThermometer() {
        val sim = sim(25.0, 30.0, null, 40.0)
        // Bound before launch, so the targets can reach the thermometer only through the app's own
        // sending once it connects.
        bind(sim, "60", "50_70")
        MainScreen.launch()
        // Each poll moves 100 ms of looper time.
        AppRestart.await("settings sent") { advance(100); sim.setting(0) != null && sim.setting(1) != null }
        // The first values, 10 and 130, are the 0x0A and 0x82 that ThermometerLinkTest shows for a
        // single target and a range. Only the first three values are checked for the single
        // target.
        assertEquals(listOf(10, 0x06, 0x00), sim.setting(0)!!.take(3))
        assertEquals(listOf(130, 0x07, 0x00, 0x05, 0x00), sim.setting(1))
    }

    @Test // J10
    fun overTargetRaisesTheAlarmWithSoundPreAlarmBelowItAndOkMutes() {
        val sim = sim(25.0, 25.0, 25.0, 25.0)
        val activity = home(sim).get()
        SettingDataUtil.setPreAlarm(2) // pre-alarm 10 degrees below the target
        // Probes 0 and 1 both get a target of 60.
        setTarget(activity, 0, "60")
        setTarget(activity, 1, "60")

        sim.temps = listOf(61.0, 25.0, 25.0, 25.0)
        // 61 is over probe 0's target, so the alarm dialog opens with the h sound.
        advance(500)
        val alarm = alarmDialog(activity)!!.requireView()
        assertEquals(View.VISIBLE, alarm.findViewById<View>(R.id.ll_pro_alarm).visibility)
        assertTrue(shadowOf(soundPool()!!).wasResourcePlayed(R.raw.h))
        // OK closes the dialog and releases the sound pool.
        alarm.findViewById<View>(R.id.bt_ok).performClick()
        advance(500)
        assertNull(alarmDialog(activity))
        assertNull(soundPool())

        sim.temps = listOf(61.0, 57.0, 25.0, 25.0) // probe 2 within 10 degrees below its target
        // The pre-alarm comes in a dialog of its own, so it is awaited while time moves.
        AppRestart.await("pre-alarm") { advance(100); alarmDialog(activity) != null }
        val pre = alarmDialog(activity)!!.requireView()
        assertEquals(View.VISIBLE, pre.findViewById<View>(R.id.ll_pre).visibility)
    }

    @Test // J11
    fun switchesSilenceAProbesAlarmAndVibration() {
        val sim = sim(25.0, 25.0, 25.0, 25.0)
        val activity = home(sim).get()
        setTarget(activity, 0, "60")
        row(activity, 0).ibtAlarmSwitch.performClick() // both switches off
        row(activity, 0).ibtVibrationSwitch.performClick()
        // Over target with both switches off, so no dialog appears.
        sim.temps = listOf(61.0, 25.0, 25.0, 25.0)
        advance(500)
        assertNull(alarmDialog(activity))

        // With only vibration back on, the alarm shows and vibrates but stays silent.
        row(activity, 0).ibtVibrationSwitch.performClick()
        sim.temps = listOf(62.0, 25.0, 25.0, 25.0)
        advance(500)
        assertNotNull(alarmDialog(activity))
        assertTrue(MainScreen.vibrating())
        assertNull(soundPool())
    }

    @Test // J43
    fun anAlarmInTheBackgroundPostsANotification() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val sim = sim(25.0, 25.0, 25.0, 25.0)
        val controller = home(sim)
        setTarget(controller.get(), 0, "60")
        // Pausing and stopping the only activity puts the app in the background.
        controller.pause().stop()
        assertTrue(app.isInBackground())
        sim.temps = listOf(61.0, 25.0, 25.0, 25.0)
        advance(500)
        // Exactly one notification is posted, carrying the over-temperature text.
        assertEquals(listOf(app.getString(R.string.over_temp_tips0)), notifications())
    }

    @Test // J5
    fun whenTheThermometerDropsTheDisconnectIsShownAndTheAppConnectsAgain() {
        ShadowView.setUseRealViewAnimations(true) // as TrendHistoryTest: Pair's welcome animation ends with its screen
        val sim = sim(25.0, 30.0, null, 40.0)
        val controller = home(sim)
        val activity = controller.get()
        // True while the disconnect OthersDialog is on screen.
        val prompt = { (activity.supportFragmentManager.findFragmentByTag("OthersDialog") as OthersDialog?)?.isShowing == true }
        sim.disconnect()
        AppRestart.await("disconnect shown") { advance(100); prompt() }
        assertFalse(DeviceBounded.getBoundDevice()!!.isConnect)
        controller.pause().resume() // the screen off and on again: the prompt stays
        advance(100)
        assertTrue(prompt())
        // The app reconnects on its own, and each poll moves 500 ms.
        AppRestart.await("connected again") { advance(500); DeviceBounded.getBoundDevice()!!.isConnect }
    }

    @Test // J5, J34: with the disconnect notice off, a drop during a new scan passes on the bound thermometer, unprompted
    fun withTheDisconnectNoticeOffADropPassesOnTheBoundThermometer() {
        val sim = sim(25.0, 30.0, null, 40.0)
        val activity = MainScreen.launch().get()
        MainScreen.pair(activity, sim)
        SettingDataUtil.toggleDisconnectNotice() // as Settings' disconnect-notice switch does
        val changed = mutableListOf<DeviceData>()
        // Registered under the key "test" so it collects every device change.
        activity.setDeviceStateListener("test", object : DeviceChangeListener {
            override fun deviceChange(changedDevice: DeviceData) { changed.add(changedDevice) }
            override fun scanDeviceChange(changedDevice: DeviceData) {}
        })
        activity.findViewById<View>(R.id.bt_start).performClick() // a new scan on Pair
        sim.disconnect()
        AppRestart.await("disconnect seen") { advance(100); changed.any { !it.isConnect } }
        // The reported drop belongs to the simulator, the bound device keeps its identified type,
        // and no prompt is shown.
        assertEquals(sim.address, changed.first { !it.isConnect }.deviceId)
        assertEquals(4, DeviceBounded.getBoundDevice()!!.deviceType)
        assertNull(activity.supportFragmentManager.findFragmentByTag("OthersDialog"))
    }

    @Test // J9, J10: the alarm dialogs no screen opens yet show what they are given and report their buttons
    fun alarmDialogsShowTheirDataAndReportTheirButtons() {
        val activity = MainScreen.launch().get()
        var clicks = 0
        val listener = object : ConfirmCallback {
            override fun allowOnClick() { clicks++ }
            override fun refuseOnClick() {}
        }
        // Shown directly with the given alarm data, and only the name and text are read back.
        val timer = Tp920Dialog().apply { setData(AlarmData("C0:FF:EE:00:00:01", 1, 3, 4, 0.0, 0L, "Rest it", "Pork"), false) }
        val ambient = Tp96xAmbientDialog().apply { setMessage("Ambient too hot") }
        val over = Tp96xOverTempDialog()
        timer.setListener(listener); ambient.setListener(listener); over.setListener(listener)
        listOf(timer, ambient, over).forEach { it.show(activity.supportFragmentManager, it.javaClass.simpleName) }
        // Lets the fragment manager create the dialogs' views before they are read.
        advance(100)
        assertEquals("Pork", timer.getBinding().probeName.text.toString())
        assertEquals("Rest it", timer.getBinding().alarmText.text.toString())
        assertEquals("Ambient too hot", ambient.getBinding().messageText.text.toString())
        timer.getBinding().btAllow.performClick()
        ambient.getBinding().confirmButton.performClick()
        over.getBinding().confirmButton.performClick()
        // Each dialog's confirm button calls allowOnClick once.
        assertEquals(3, clicks)
    }

    @Test // J9
    fun aDisconnectInTheBackgroundPostsANotificationWithSound() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val sim = sim(25.0, 30.0, null, 40.0)
        val controller = home(sim)
        controller.pause().stop()
        sim.disconnect()
        // The notice follows the link's drop, so time moves until one exists.
        AppRestart.await("disconnect notice") { advance(100); notifications().isNotEmpty() }
        assertEquals(listOf(app.getString(R.string.disconnection_tips)), notifications())
        // The disconnect also plays the h sound.
        assertTrue(shadowOf(soundPool()!!).wasResourcePlayed(R.raw.h))
    }

    @Test // J22
    fun anEstimateAppearsOnceAProbeHeatsSteadily() {
        val sim = sim(20.0, 20.0, 20.0, 20.0)
        // Probe 0 has a target of 90.
        bind(sim, "90")
        val activity = MainScreen.launch().get()
        AppRestart.await("connected") { advance(100); DeviceBounded.getBoundDevice()!!.isConnect }
        var t = 20.0
        // 200 steps of 0.1 °C per simulated second take probe 0 steadily from 20 to 40.
        repeat(200) {
            t += 0.1
            sim.temps = listOf(t, 20.0, 20.0, 20.0)
            advance(1000)
        }
        // The estimate must read as two-digit minutes and seconds with optional hours, for example
        // 12m05s or 01h12m05s. The text itself serves as the failure message.
        assertTrue(row(activity, 0).tvEst1.text.toString(), Regex("(\\d\\dh)?\\d\\dm\\d\\ds").matches(row(activity, 0).tvEst1.text))
    }

    /**
     * The app's theme, so the adapters' row layouts can resolve their theme attributes.
     */
    private val themed get() = ContextThemeWrapper(app, R.style.Theme_ThermBBQ)

    /** A list as a screen lays it out, showing [adapter]'s rows. */
    private fun laidOut(adapter: RecyclerView.Adapter<*>) = RecyclerView(themed).apply {
        layoutManager = LinearLayoutManager(context)
        this.adapter = adapter
        // Measured and laid out by hand at 1080×4000 px because the list is in no window, and the
        // height leaves room for every row.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /**
     * A probe reading 60.5 °C with the given targets: one target gives a single setting and two
     * give a range.
     */
    private fun probe(index: Int, vararg targets: Double) =
        ProData(index, -1, "--", -1, true, 60.5, arrayListOf(*targets.toTypedArray()), 0, 0, true, true, true, false)

    @Test // the probe lists no screen opens (NProAdapter, ProAdapter, ViewPagerAdapter)
    fun unopenedProbeListsShowTheirRowsANarrowRangeAndItsSwitches() {
        AppRestart.await("settings", AppRestart::settingsLoaded)
        val taps = mutableListOf<String>()
        val listener = object : ItemActionListener {
            override fun onAlarmOnclick(v: View, proData: ProData) { taps += "alarm ${proData.proIndex}" }
            override fun onVibrationOnclick(v: View, proData: ProData) { taps += "vibration ${proData.proIndex}" }
            override fun onMeatOnclick(v: View, proSelect: Int) {}
            override fun onTimerOnclick(v: View, proSelect: Int) {}
            override fun onTrendOnclick(v: View, proSelect: Int) {}
        }
        val icons = arrayOf(R.mipmap.main_probel1, R.mipmap.main_probel2)
        // Probe 0 has one target and probe 1 has two, so row 1 shows the range layout.
        val nPro = laidOut(NProAdapter(listener, icons, arrayListOf(probe(0, 60.0), probe(1, 60.0, 61.0))))
        assertEquals(2, nPro.childCount)
        val range = NewProItemBinding.bind(nPro.getChildAt(1)).layoutDouble // 140..142 °F, reading 141: 2 degrees wide
        // Half way across the range: (141 − 140) / (142 − 140) = 50%.
        assertEquals(50, range.cpDoubleTemp.progress)
        // The range layout's switches report probe 1.
        range.ibtAlarmSwitch.performClick()
        range.ibtVibrationSwitch.performClick()
        assertEquals(listOf("alarm 1", "vibration 1"), taps)

        assertEquals(2, laidOut(ProAdapter(listener, icons, icons, icons, arrayListOf(probe(0), probe(1)))).childCount)
        // One page for its one device.
        assertEquals(1, laidOut(ViewPagerAdapter(arrayListOf(DeviceData()))).childCount)
    }

    @Test // the range row's gauge (AmCircleProgressView)
    fun aSolidGaugeColourStaysAfterAGradientOnceLaidOutAgain() {
        val gauge = AmCircleProgressView(themed)
        // A gradient is set first, then a solid colour.
        gauge.setProgColor(R.color.blue, R.color.green)
        gauge.setProgColor(R.color.red)
        // Laying out after the colour change is the case under test: the gradient must not come
        // back with the new size.
        gauge.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY))
        gauge.layout(0, 0, 200, 200)
        val canvas = Canvas(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888))
        gauge.draw(canvas)
        // The second arc drawn is the progress arc, which must have no shader and be red.
        val progress = shadowOf(canvas).getDrawnArc(1).paint
        assertNull(progress.shader)
        assertEquals(ContextCompat.getColor(app, R.color.red), progress.color)
    }
}
