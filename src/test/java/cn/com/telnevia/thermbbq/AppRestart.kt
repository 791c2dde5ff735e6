/*
 * Lets tests wait on the app's background work and reset its singletons the way a process restart
 * would. await polls a condition while running the main looper's due tasks. forget uses reflection
 * to clear the private static state of SettingDataUtil, DeviceBounded, TempHistoryUtil,
 * FileProvider and EventBus, and restart follows it with a new MyApplication.onCreate on the same
 * database and files.
 */
package cn.com.telnevia.thermbbq

import androidx.core.content.FileProvider
import app.model.SettingData
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.data.TempHistoryUtil
import org.greenrobot.eventbus.EventBus
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

/** Test helpers: wait for the app's worker threads, and start the app again on the same files. */
object AppRestart {
    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    fun await(what: String, condition: () -> Boolean) {
        // The limit is ten seconds of real time. The condition is tried before the deadline is
        // checked, so one that is already true returns at once.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Runs the main-looper tasks already due without moving its clock, and the sleep gives
            // worker threads time to run.
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }

    /**
     * A Kotlin object keeps its properties as fields on its own class, so a renamed property
     * breaks these lookups only at run time.
     */
    private fun staticField(owner: Any, name: String) =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }

    /** True once the start's worker has loaded the settings (the ringtone titles come last but one). */
    fun settingsLoaded() =
        (staticField(SettingDataUtil, "settingData").get(SettingDataUtil) as SettingData?)?.ringtoneNames?.isNotEmpty() == true

    /** Runs [block] on a worker thread, as Room asks, and returns its result. */
    fun <T> offMain(block: () -> T): T {
        var result: Result<T>? = null
        // join makes the worker's result visible here, and runCatching carries any exception back
        // to be rethrown on the caller.
        thread { result = runCatching(block) }.join()
        return result!!.getOrThrow()
    }

    /** Waits for the start's loading, then forgets the app's in-memory state, as a new process would. */
    fun forget() {
        await("settings loaded", ::settingsLoaded)
        // Gives the loader's last step, which comes after the ringtone titles, time to end before
        // state is cleared.
        Thread.sleep(100)
        // Closed so that the next onCreate opens the database again.
        app.getDatabase().close()
        staticField(SettingDataUtil, "settingData").set(SettingDataUtil, null)
        staticField(DeviceBounded, "boundDevice").set(DeviceBounded, null)
        staticField(DeviceBounded, "scanDevice").set(DeviceBounded, null)
        (staticField(TempHistoryUtil, "historyMap").get(TempHistoryUtil) as MutableMap<*, *>).clear()
        for (name in listOf("selectedHistory", "pendingHistory", "trendListener")) staticField(TempHistoryUtil, name).set(TempHistoryUtil, null)
        // FileProvider keeps the folders of the first test that asked; each test has folders of its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        // The earlier tests' activities stay registered with the default EventBus; a new process has a new one.
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
    }

    /** Forgets all in-memory state, runs [before], then starts the app again on the same files. */
    fun restart(before: () -> Unit = {}) {
        forget()
        // Runs while the app holds no in-memory state and its database is closed.
        before()
        app.onCreate()
        await("settings loaded again", ::settingsLoaded)
    }
}
