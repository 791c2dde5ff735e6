/*
 * Walks the menu and the Settings screen on a paired simulator and checks what each control
 * changes: navigation, night mode, language, unit, alarm log, tones, pre-alarm, the two switches
 * and unpairing. Each test instance starts its own simulator. home, menu and settings build on one
 * another, so a test begins one tap further in. Theme and language changes recreate MainActivity.
 * recreated polls until the controller holds a new instance, and noExit wraps those steps so the
 * old activity's teardown cannot stop the JVM. Stored values are read back through SettingDataUtil
 * and through the Room database; the database reads go off the main thread via AppRestart.offMain.
 */
package cn.com.telnevia.thermbbq.activity

import android.content.Intent
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cn.com.telnevia.thermbbq.AppRestart
import cn.com.telnevia.thermbbq.AppTestRunner
import cn.com.telnevia.thermbbq.HostRingtones
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.activity.widget.wheel.WheelView
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowView
import sim.SimThermometer
import java.util.Locale

/** Menu and Settings, reached from Home's menu button. */
@RunWith(AppTestRunner::class)
class MenuSettingsTest {
    /**
     * A field, so every test gets a fresh simulator with probe 1 at 25 ℃, probe 2 at 30 ℃ and no
     * reading on the third.
     */
    private val sim = SimThermometer("TP930", 0x14).apply { temps = listOf(25.0, 30.0, null, 40.0) }.start()

    private fun home(): ActivityController<MainActivity> {
        val controller = MainScreen.launch()
        MainScreen.pairAndGoHome(controller.get(), sim)
        return controller
    }

    /**
     * Each tap is followed by 200 ms of looper time, so the navigation or dialog it triggers has
     * run before the next step.
     */
    private fun MainActivity.click(id: Int) {
        findViewById<View>(id).performClick()
        MainScreen.advance(200)
    }

    private fun menu() = home().get().apply { click(R.id.ibt_more) }

    private fun settings() = menu().apply { click(R.id.rl_setting) }

    private fun MainActivity.dialogClick(id: Int) {
        // Takes the first dialog fragment whose dialog has a view with this id; firstNotNullOf
        // throws when none has it.
        supportFragmentManager.fragments.filterIsInstance<DialogFragment>()
            .firstNotNullOf { it.dialog?.findViewById<View>(id) }.performClick()
        MainScreen.advance(200)
    }

    @Test
    fun menuRowsOpenTheirScreensAndBackReturnsHome() {
        val activity = menu()
        assertEquals(R.id.Tp920MenuFragment, MainScreen.destination(activity))
        // Each menu row paired with the destination its tap must reach; system Back after each
        // must land on the menu again.
        mapOf(
            R.id.rl_setting to R.id.TP920SettingFragment, R.id.rl_triggered_alarms to R.id.TriggeredAlarmsFragment,
            R.id.rl_faqs to R.id.Tp920FaqFragment, R.id.rl_contacts_us to R.id.ContactsUsFragment,
            R.id.rl_warranty_registration to R.id.TP920WarrantyRegistrationFragment,
            R.id.rl_about to R.id.TP920AboutFragment, R.id.rl_shop to R.id.ShopFragment,
        ).forEach { (row, screen) ->
            activity.click(row)
            assertEquals(screen, MainScreen.destination(activity))
            // System Back goes through the dispatcher, as the back key would.
            activity.onBackPressedDispatcher.onBackPressed()
            MainScreen.advance(200)
            assertEquals(R.id.Tp920MenuFragment, MainScreen.destination(activity))
        }
        // The menu's own back button, not system Back, is what leads to Home here.
        activity.click(R.id.ibt_back)
        assertEquals(R.id.TP920HomeFragment, MainScreen.destination(activity))
    }

    @Test
    fun themeButtonsRecreateTheScreenInTheirNightMode() {
        ShadowView.setUseRealViewAnimations(true) // as TrendHistoryTest: Pair's welcome animation ends with its screen
        val controller = home()
        var activity = controller.get().apply { click(R.id.ibt_more) }
        activity.findViewById<View>(R.id.bt_screen_dark).performClick()
        // Dark recreates the activity; the new instance must carry screenDisplay 2, night mode on
        // and the menu still shown.
        activity = noExit { recreated(controller, activity) }
        assertEquals(2, SettingDataUtil.requireSetting().screenDisplay)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, activity.delegate.localNightMode)
        assertEquals(R.id.Tp920MenuFragment, MainScreen.destination(activity))
        MainScreen.advance(3000)
        activity.findViewById<View>(R.id.bt_screen_auto).performClick()
        activity = noExit { recreated(controller, activity) }
        assertEquals(0, SettingDataUtil.requireSetting().screenDisplay)
        assertEquals(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED, activity.delegate.localNightMode)
        // Light on a phone in light mode shows the same: no recreate, and the 1-second tick goes on.
        val timer = DeviceBounded.boundDevice!!.apply { timerSet[0] = 1; timerSecond[0] = 60 }
        repeat(30) { MainScreen.advance(100) }
        activity.findViewById<View>(R.id.bt_screen_light).performClick()
        repeat(30) { MainScreen.advance(100) }
        // The same activity instance shows no recreate happened.
        assertSame(activity, controller.get())
        val left = timer.timerSecond[0]!!
        repeat(5) { MainScreen.advance(1000) }
        // Five seconds of clock must take at least four off; from 57, for example, it has to reach
        // 53 or lower.
        assertTrue(timer.timerSecond[0]!! <= left - 4)
    }

    /** MainActivity.onDestroy ends the process once initialised: a call to exit fails the test instead. */
    private fun <T> noExit(block: () -> T): T {
        // Saved so the previous manager comes back even when block throws.
        val before = System.getSecurityManager()
        System.setSecurityManager(object : SecurityManager() {
            // Every other check passes, so only the exit call is stopped.
            override fun checkPermission(perm: java.security.Permission?) {}
            override fun checkExit(status: Int) = throw AssertionError("the app ended its process")
        })
        try { return block() } finally { System.setSecurityManager(before) }
    }

    /**
     * Runs the recreate the activity posted. Robolectric's recreate ends by focusing the new window,
     * which has no frame yet while the Choreographer is paused; the new activity is resumed by then.
     */
    private fun recreated(controller: ActivityController<MainActivity>, old: MainActivity): MainActivity {
        // Gives up after 100 polls, which is ten seconds of looper time.
        var tries = 0
        while (controller.get() === old) {
            check(tries++ < 100) { "activity not recreated" }
            // With the Choreographer paused, the old window's teardown (a dialog's barrier) trips too.
            try { MainScreen.advance(100) } catch (e: NullPointerException) {} catch (e: IllegalStateException) {}
        }
        // 1.5 s more lets the new activity's posted start-up run before it is returned.
        MainScreen.advance(1500)
        return controller.get()
    }

    @Test
    fun languageFromTheWheelAndFromTheSystemIsAppliedAfterRecreate() {
        // The JVM default locale is shared by all tests, so it is put back in finally.
        val default = Locale.getDefault()
        try {
            val controller = home()
            var activity = controller.get()
            // The first child of the Settings menu row holds its title, which shows the language
            // the menu is drawn in.
            val settingsRow = { a: MainActivity -> (a.findViewById<ViewGroup>(R.id.rl_setting).getChildAt(0) as TextView).text }
            Locale.setDefault(Locale.GERMAN) // the system's language changes; none was chosen in the app
            // The locale broadcast sets off the recreate; noExit covers it because the broadcast
            // can run the teardown at once.
            noExit { RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_LOCALE_CHANGED)) }
            activity = noExit { recreated(controller, activity) }
            // No language was picked in the app, so the new configuration follows the changed
            // default.
            assertEquals(Locale.GERMAN, activity.resources.configuration.locales[0])

            activity.click(R.id.ibt_more)
            assertEquals("Einstellungen", settingsRow(activity))
            // The wheel's choice overrides the system's: English, then Deutsch again.
            for ((index, settings) in listOf(0 to "Settings", 1 to "Einstellungen")) {
                activity.click(R.id.rl_language)
                // Position 0 is English and 1 Deutsch, as the titles expected in the loop show.
                activity.findViewById<WheelView>(R.id.wv_language).currentItem = index
                activity.findViewById<View>(R.id.bt_wv_ok).performClick()
                val old = activity
                activity = noExit { recreated(controller, activity) }
                assertNotSame(old, activity)
                // The old screen is off the event bus and its handler's chains (10-second history, retries) ended.
                assertFalse(EventBus.getDefault().isRegistered(old))
                // timerHandler is private, so it is read by reflection; no message 2 may still be
                // pending on the destroyed instance.
                assertFalse((MainActivity::class.java.getDeclaredField("timerHandler").apply { isAccessible = true }.get(old) as Handler).hasMessages(2))
                assertEquals(index, activity.localManageUtil!!.getLanguageIndex())
                assertEquals(settings, settingsRow(activity))
            }
            // Picking Deutsch again leaves the configuration on German, the same locale the system
            // gave.
            assertEquals(Locale.GERMAN, activity.resources.configuration.locales[0])
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun unitToggleReachesTheThermometerIsKeptAndHomeFollowsIt() {
        val activity = settings()
        // The simulator starts in Celsius.
        assertTrue(sim.centigrade)
        activity.click(R.id.ibt_temp_unit)
        // Waiting on the simulator shows that the unit command crossed the link, not only that the
        // app's setting changed.
        AppRestart.await("unit command") { MainScreen.advance(100); !sim.centigrade }
        assertFalse(SettingDataUtil.requireSetting().tempIsC)
        AppRestart.await("device record kept") {
            // single also asserts that exactly one device row is stored.
            AppRestart.offMain { AppRestart.app.getDatabase().deviceDao().getAll() }.single().isCentigrade == false
        }
        activity.onBackPressedDispatcher.onBackPressed()
        MainScreen.advance(200)
        activity.click(R.id.ibt_back)
        AppRestart.await("Home in °F") {
            MainScreen.advance(100)
            // Probe 1 reads 25 ℃, which shows as 77 in Fahrenheit (25 × 9 / 5 + 32 = 77).
            activity.findViewById<RecyclerView>(R.id.rv_pro_list).getChildAt(0)?.findViewById<TextView>(R.id.tv_temp1)?.text.toString() == "77"
        }
    }

    private fun overTemperatureOnProbe2(activity: MainActivity) {
        // Probe index 1 gets Beef with a 50 ℃ target; the simulator then reads 60 ℃ on it, above
        // the target.
        DeviceBounded.updateDeviceValue(1, 5, -1, "Beef", "50")
        DeviceBounded.setAlarmSwitch(1, true)
        sim.temps = listOf(25.0, 60.0, null, 40.0)
        // Waits on the view model's list of shown alarms; dialogClick finds the dialog itself
        // afterwards.
        AppRestart.await("alarm") { MainScreen.advance(100); activity.mainModel.shownAlarms.isNotEmpty() }
    }

    @Test
    fun alarmDialogsAlarmsButtonOpensTheLogWhichMarksSeenAndClears() {
        val activity = home().get()
        overTemperatureOnProbe2(activity)
        activity.dialogClick(R.id.bt_alarms)
        assertEquals(R.id.TriggeredAlarmsFragment, MainScreen.destination(activity))
        val list = activity.findViewById<RecyclerView>(R.id.rv_note)
        assertEquals(1, list.adapter!!.itemCount)
        // A new entry carries the new mark until it has been seen.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById<View>(R.id.iv_new).visibility)
        assertEquals(activity.getString(R.string.temp_reached_tips), list.getChildAt(0).findViewById<TextView>(R.id.tv_tips).text)
        // Delete empties both the log's list and the model's shown alarms.
        activity.click(R.id.ibt_delete)
        assertEquals(0, list.adapter!!.itemCount)
        assertTrue(activity.mainModel.shownAlarms.isEmpty())
        activity.click(R.id.ibt_back)
        assertEquals(R.id.TP920HomeFragment, MainScreen.destination(activity))
    }

    @Test
    fun theAlarmLogTellsAProbeThatLeftItsRangeBelowIt() {
        val activity = home().get()
        // The range is 50 to 70 ℃; the probe first reads 60, inside it, and then 45, below the low
        // end.
        DeviceBounded.updateDeviceValue(1, 5, -1, "Beef", "50_70")
        DeviceBounded.setAlarmSwitch(1, true)
        sim.temps = listOf(25.0, 60.0, null, 40.0)
        // Half a second at 60 ℃ lets the app see the probe inside the range before it drops.
        MainScreen.advance(500)
        sim.temps = listOf(25.0, 45.0, null, 40.0)
        AppRestart.await("alarm") { MainScreen.advance(100); activity.mainModel.shownAlarms.isNotEmpty() }
        activity.dialogClick(R.id.bt_alarms)
        val tips = activity.findViewById<RecyclerView>(R.id.rv_note).getChildAt(0).findViewById<TextView>(R.id.tv_tips)
        assertEquals(activity.getString(R.string.low_tips), tips.text)
    }

    @Test
    fun probeToneWheelOpensOnTheSavedToneAndItsAlarmPlaysIt() {
        val activity = settings()
        activity.click(R.id.ll_pro_timer2)
        val wheel = activity.findViewById<WheelView>(R.id.wv_ringtone)
        // Probe 2's tone is alarmToneIndex[1], and the wheel must open on it.
        assertEquals(SettingDataUtil.requireSetting().alarmToneIndex[1], wheel.currentItem)
        wheel.currentItem = 2
        activity.click(R.id.bt_wv_ringtone_ok)
        assertEquals(2, SettingDataUtil.requireSetting().alarmToneIndex[1])
        assertEquals(SettingDataUtil.requireSetting().ringtoneNames[2], activity.findViewById<TextView>(R.id.tv_pro_timer2).text)
        // Resetting to -1 means the next check sees only the request made by opening the wheel.
        HostRingtones.requested = -1
        activity.click(R.id.ll_pro_timer2)
        assertEquals(2, wheel.currentItem)
        assertEquals(1, HostRingtones.requested) // tone 2 is the system's ringtone at position 1
        activity.click(R.id.bt_wv_ringtone_cancel)

        activity.onBackPressedDispatcher.onBackPressed()
        MainScreen.advance(200)
        activity.click(R.id.ibt_back)
        HostRingtones.requested = -1
        // The alarm on probe 2 must ask for the same saved tone, again at ringtone position 1.
        overTemperatureOnProbe2(activity)
        assertEquals(1, HostRingtones.requested)
    }

    @Test
    fun preAlarmWheelKeepsTheChosenOffset() {
        val activity = settings()
        activity.click(R.id.ll_pre_alarm)
        activity.findViewById<WheelView>(R.id.wv_pre_alarm).currentItem = 2
        activity.click(R.id.bt_wv_pre_ok)
        // The wheel position is stored as it is, and the label comes from R.array.pre_alarm at
        // that position.
        assertEquals(2, SettingDataUtil.requireSetting().preAlarm)
        assertEquals(activity.resources.getStringArray(R.array.pre_alarm)[2], activity.findViewById<TextView>(R.id.tv_pre_alarm).text)
    }

    @Test
    fun disconnectNoticeAndAmbientSwitchesToggle() {
        val activity = settings()
        // The starting values are read first, so the test holds whatever the defaults are.
        val notice = SettingDataUtil.requireSetting().disconnectNotice
        val ambient = SettingDataUtil.requireSetting().ambientAlarmSwitch
        activity.click(R.id.ibt_connection)
        activity.click(R.id.ibt_bg)
        assertEquals(!notice, SettingDataUtil.requireSetting().disconnectNotice)
        assertEquals(!ambient, SettingDataUtil.requireSetting().ambientAlarmSwitch)
    }

    @Test
    fun unpairForgetsTheThermometerAndItsHistoryAndLandsOnPair() {
        val activity = settings()
        val dao = AppRestart.app.getDatabase().historyDao()
        // Saves history on each poll until at least one row is stored, so unpairing has something
        // to delete.
        AppRestart.await("history sampled") { MainScreen.advance(100); TempHistoryUtil.save(sim.address, 0); AppRestart.offMain { dao.count() } > 0 }
        activity.click(R.id.ibt_delete)
        // Unpair asks for confirmation in a dialog, and Allow goes ahead.
        activity.dialogClick(R.id.bt_allow)
        assertEquals(R.id.PairFragment, MainScreen.destination(activity))
        assertNull(DeviceBounded.getBoundDevice())
        // The count is polled because the rows may be deleted after the navigation has already
        // happened.
        AppRestart.await("history deleted") { AppRestart.offMain { dao.count() } == 0 }
    }
}
