package cn.com.telnevia.thermbbq.activity

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.model.DeviceData
import cn.com.telnevia.thermbbq.AppRestart
import cn.com.telnevia.thermbbq.AppTestRunner
import cn.com.telnevia.thermbbq.R
import cn.com.telnevia.thermbbq.data.DeviceBounded
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import sim.SimThermometer

@RunWith(AppTestRunner::class)
class HomeTest {
    private fun sim(vararg temps: Double?) = SimThermometer("Thermopro", 0x14).apply { this.temps = temps.toList() }.start()

    @Test
    fun doneAfterPairingGoesHome() {
        val sim = sim(25.0, 30.0, null, 40.0)
        val activity = MainScreen.launch().get()
        MainScreen.pairAndGoHome(activity, sim)
        assertEquals(R.id.TP920HomeFragment, MainScreen.destination(activity))
        assertEquals(4, activity.findViewById<RecyclerView>(R.id.rv_pro_list).adapter!!.itemCount)
    }

    @Test
    fun launchWithABoundThermometerSettlesOnHome() {
        val sim = sim(25.0, 30.0, null, 40.0)
        AppRestart.await("settings", AppRestart::settingsLoaded)
        DeviceBounded.tryBind(DeviceData().apply { deviceId = sim.address; deviceName = sim.name; deviceType = 4 })
        DeviceBounded.bindScannedDevice()
        val activity = MainScreen.launch().get()
        assertEquals(R.id.TP920HomeFragment, MainScreen.destination(activity))
        MainScreen.awaitHome(activity)
    }
}
