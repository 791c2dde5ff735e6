/*
 * Runs the whole app once under Robolectric with native graphics on a 411×891 dp screen. It pairs
 * the simulator through the screens, lets simulated time pass, then saves a picture of the screen
 * and the log. Only the two system properties steer it.
 */
package cn.com.telnevia.thermbbq

import android.graphics.Bitmap
import android.graphics.Canvas
import cn.com.telnevia.thermbbq.activity.MainScreen
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import sim.SimThermometer
import java.io.File

/**
 * The start command (see README): starts the app as a phone would (MyApplication and MainActivity
 * from the manifest), with the simulated thermometer advertising the probe temperatures given as
 * -Dprobes=25,60,,80 (°C; empty = no sensor), pairs it as a user does on the Pair screen, runs for
 * -Dseconds simulated seconds and writes the screen to target/start-screen.png and the app's log
 * lines to target/start-log.txt.
 */
@RunWith(AppTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartApp {
    @Test
    fun start() {
        ShadowLog.stream = System.out
        // Each entry is parsed on its own: "25,60,,80" gives 25.0, 60.0, null and 80.0, and any
        // entry that is not a number also becomes null.
        val probes = (System.getProperty("probes") ?: "25,60,,80").split(",").map { it.trim().toDoubleOrNull() }
        // Must be a whole number, otherwise toLong throws.
        val seconds = (System.getProperty("seconds") ?: "10").toLong()
        val sim = SimThermometer("TP930", 0x14).apply { temps = probes }.start()
        val activity = MainScreen.launch().get()
        MainScreen.pairAndGoHome(activity, sim)
        // The seconds are turned into milliseconds of looper time.
        MainScreen.advance(seconds * 1000)

        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Log priorities from 2 (verbose) to 7 (assert) index the letter string, so an error line
        // of type 6 starts with E.
        File("target/start-log.txt").writeText(
            ShadowLog.getLogs().joinToString("\n", postfix = "\n") { "${"  VDIWEA"[it.type]}/${it.tag}: ${it.msg}" })
    }
}
