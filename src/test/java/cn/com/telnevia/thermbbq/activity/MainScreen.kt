/*
 * Shared Robolectric helpers that drive MainActivity the way a user would and wait on the app
 * through AppRestart.await, where each poll moves the main looper's clock on with advance. launch
 * must come first: it waits for settings, pauses the Choreographer, builds and sets up the
 * activity, and waits until the start screen has routed on. pair and pairAndGoHome then take an
 * already started SimThermometer to Home. row, alarmDialog and throughAlarmLog act on Home's probe
 * rows and its alarm dialog. soundPool and vibrating read private fields of SettingDataUtil by
 * reflection, so they depend on those field names.
 */
package cn.com.telnevia.thermbbq.activity

import android.view.View
import androidx.navigation.findNavController
import android.media.SoundPool
import android.os.Vibrator
import androidx.recyclerview.widget.RecyclerView
import cn.com.telnevia.thermbbq.activity.dialog.TpProDialog
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.databinding.LayoutTp920Binding
import org.robolectric.Shadows.shadowOf
import cn.com.telnevia.thermbbq.AppRestart
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.data.DeviceBounded
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import sim.SimThermometer
import java.util.concurrent.TimeUnit

/** Test helpers: start MainActivity as the launcher does, and move the main looper's clock on. */
object MainScreen {
    /**
     * Runs everything that falls due on the main looper within the next ms milliseconds of its
     * clock; every wait below calls it, so posted work and timers only happen through it.
     */
    fun advance(ms: Long) = ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS)

    /**
     * Null while the nav controller has no current destination.
     */
    fun destination(activity: MainActivity) =
        activity.findNavController(R.id.nav_host_fragment_content_main).currentDestination?.id

    /**
     * Pairs [sim] (already started) the way a user does on the Pair screen: Start, then waits until
     * the scanned thermometer is bound and connected.
     */
    fun pair(activity: MainActivity, sim: SimThermometer) {
        // Start begins the scan, so the simulator must already be started and visible to it.
        activity.findViewById<View>(R.id.bt_start).performClick()
        AppRestart.await("thermometer bound and connected") {
            advance(100)
            // True only when the bound device is this simulator and reports connected; with no
            // bound device the expression is null, which compares as false.
            DeviceBounded.getBoundDevice()?.let { it.deviceId == sim.address && it.isConnect } == true
        }
    }

    /** Pairs [sim] as [pair] does, then taps Done and waits until Home shows the probe rows. */
    fun pairAndGoHome(activity: MainActivity, sim: SimThermometer) {
        pair(activity, sim)
        activity.findViewById<View>(R.id.bt_done).performClick()
        awaitHome(activity)
    }

    /** Waits until Home shows its probe rows. */
    fun awaitHome(activity: MainActivity) = AppRestart.await("Home's probe rows") {
        // Every step is null-safe: before Home shows, the list or its adapter may be missing, and
        // that counts as not ready.
        advance(100)
        (activity.findViewById<View>(R.id.rv_pro_list) as RecyclerView?)?.adapter?.itemCount?.let { it > 0 } == true
    }

    /** The views of Home's row for probe [index]. */
    fun row(activity: MainActivity, index: Int): LayoutTp920Binding {
        val list = activity.findViewById<RecyclerView>(R.id.rv_pro_list)
        // Scrolling first brings an off-screen row into layout; the holder exists only after a
        // layout pass, hence the poll.
        list.scrollToPosition(index)
        var holder: RecyclerView.ViewHolder? = null
        AppRestart.await("Home's row $index") { advance(100); holder = list.findViewHolderForAdapterPosition(index); holder != null }
        // Binds the existing item view, so the returned views are the live row's own.
        return LayoutTp920Binding.bind(holder!!.itemView)
    }

    /** The alarm dialog, if it is showing. */
    fun alarmDialog(activity: MainActivity) =
        (activity.supportFragmentManager.findFragmentByTag("ProDialog") as TpProDialog?)?.takeIf { it.isShowing }

    /**
     * Sets probe [probe]'s target to [target] ℃ while [sim] reads [temps], so the alarm rises; taps its
     * "Alarms", then Back in the alarm log: the screen shown before is made again.
     */
    fun throughAlarmLog(activity: MainActivity, sim: SimThermometer, probe: Int, target: String, temps: List<Double?>) {
        DeviceBounded.updateDeviceValue(probe, 2, -1, "Chicken", target)
        // The target is set before the switch is turned on, and the new readings come after both,
        // so the crossing happens with the target in place.
        DeviceBounded.setAlarmSwitch(probe, true)
        // Only the change of the simulator's readings makes the probe pass its target and raise
        // the dialog.
        sim.temps = temps
        AppRestart.await("alarm") { advance(100); alarmDialog(activity) != null }
        // The Alarms button lives in the dialog's window, not the activity's, so it is found
        // through dialog.
        alarmDialog(activity)!!.dialog!!.findViewById<View>(R.id.bt_alarms).performClick()
        advance(200)
        // Back from the log returns to the screen shown before, which is made again for the
        // callers to check.
        activity.findViewById<View>(R.id.ibt_back).performClick()
        advance(200)
    }

    /** The sound pool the app plays the alarm sound through, once the host has loaded the sound; null when silent. */
    fun soundPool(): SoundPool? {
        val field = SettingDataUtil.javaClass.getDeclaredField("soundPool").apply { isAccessible = true }
        // notifyResourceLoaded marks R.raw.h as loaded in the shadow pool so the app's playback
        // can go ahead; a null field returns null and nothing is notified.
        return (field.get(SettingDataUtil) as SoundPool?)?.also { shadowOf(it).notifyResourceLoaded(R.raw.h, true) }
    }

    /** True while the app's vibrator runs. */
    fun vibrating(): Boolean {
        val field = SettingDataUtil.javaClass.getDeclaredField("vibrator").apply { isAccessible = true }
        // The cast has no null check, so this throws if the app holds no vibrator.
        return shadowOf(field.get(SettingDataUtil) as Vibrator).isVibrating
    }

    /** Launches MainActivity and waits until the start screen has routed on and the activity is set up. */
    fun launch(): ActivityController<MainActivity> {
        // The activity reads the settings as it starts, so they must be loaded before it is built.
        AppRestart.await("settings", AppRestart::settingsLoaded)
        // Frames only as the clock moves on: the screens' endless animations would otherwise
        // never let the looper go idle.
        ShadowChoreographer.setPaused(true)
        // setup runs create, start, post-create, resume and visible in that order.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The first destination is StartFragment; leaving it shows the app has chosen the next
        // screen.
        AppRestart.await("start screen routed") { advance(100); destination(controller.get()) != R.id.StartFragment }
        advance(500) // MainActivity's own start-up (message 6, then 4) has run by now
        shadowOf(controller.get()).clearNextStartedActivities() // the start's battery-optimisation request
        return controller
    }
}
