package cn.com.telnevia.thermbbq.activity

import android.view.View
import cn.com.telnevia.thermbbq.AppTestRunner
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.data.DeviceBounded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import sim.SimThermometer

@RunWith(AppTestRunner::class)
class AppShellTest {
    @Test
    fun firstLaunchSettlesOnPair() {
        val activity = MainScreen.launch().get()
        assertEquals(R.id.PairFragment, MainScreen.destination(activity))
    }

    @Test
    fun pairStartBindsAndConnectsTheScannedThermometerAndCancelUnbindsIt() {
        val sim = SimThermometer("Thermopro", 0x14).apply { temps = listOf(25.0, 30.0, null, 40.0) }.start()
        val activity = MainScreen.launch().get()
        MainScreen.pair(activity, sim)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.bt_done).visibility)
        assertEquals(4, DeviceBounded.getBoundDevice()!!.deviceProCount)

        activity.findViewById<View>(R.id.bt_start).performClick() // start a new scan: the button now cancels it
        assertTrue(DeviceBounded.isScanning())
        activity.findViewById<View>(R.id.bt_start).performClick()
        MainScreen.advance(100)
        assertNull(DeviceBounded.getBoundDevice())
    }
}
