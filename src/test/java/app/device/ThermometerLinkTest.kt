/*
 * Tests the app's Bluetooth link against a simulated thermometer, with no screen involved. A scan
 * finds the simulator's advert, DeviceBounded turns the result into a DeviceData, and a
 * ThermoDeviceManager links to it. Each test then sends commands through the manager. It polls,
 * while the main looper's clock moves on, until the DeviceData shows the answer or the simulator
 * holds the written setting. The ready flag is the only state that the connection observer shares
 * with the tests, and connect must finish before any command is sent.
 */
package app.device

import android.bluetooth.BluetoothDevice
import app.ble.config.UuidSetV2
import app.model.DeviceData
import cn.com.telnevia.thermbbq.AppRestart
import cn.com.telnevia.thermbbq.AppRestart.app
import cn.com.telnevia.thermbbq.AppTestRunner
import cn.com.telnevia.thermbbq.ble.MyBleScanManager
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import command.ProbeTempCommands
import command.TempCommands
import listener.DeviceChangeListener
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver
import no.nordicsemi.android.support.v18.scanner.ScanResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLooper
import sim.SimThermometer
import tp920.TP920DataChangeUtils
import java.util.concurrent.TimeUnit

@RunWith(AppTestRunner::class)
class ThermometerLinkTest {
    /**
     * Only onDeviceReady sets this. JUnit makes a new instance for each test, so every test starts
     * with it false.
     */
    private var ready = false

    /** Waits for [condition] while the main looper's clock moves on, as the scanner's and the link's delays need. */
    private fun await(what: String, condition: () -> Boolean) =
        AppRestart.await(what) { ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS); condition() }

    /** Finds [sim] by a scan and connects to it, as BleDeviceManager and MainModel join the scanner and manager. */
    private fun connect(sim: SimThermometer): Pair<ThermoDeviceManager, DeviceData> {
        // The scan and the link start only after the app's start has loaded its settings.
        await("settings", AppRestart::settingsLoaded)
        sim.start()
        val scanner = MyBleScanManager(app)
        // The scan listener writes this. A captured var cannot be smart-cast, which is why it is
        // read with !! below.
        var found: ScanResult? = null
        scanner.setResultListener(object : MyBleScanManager.ScanResultListener {
            override fun onScanResult(result: ScanResult) { found = result }
        })
        scanner.startScan()
        await("scan result") { found != null }
        // The scan stops once a result is seen, so the scanner stops reporting while the link is
        // made.
        scanner.stopScan()
        // createDeviceFromScan returns null for an advert it does not accept as a thermometer, and
        // the !! turns that into a test failure here.
        val device = DeviceBounded.createDeviceFromScan(found!!, found!!.rssi)!!
        // Both listeners are empty except onDeviceReady, which is the signal connect waits on.
        val manager = ThermoDeviceManager(app, object : DeviceChangeListener {
            override fun deviceChange(changedDevice: DeviceData) {}
            override fun scanDeviceChange(changedDevice: DeviceData) {}
        }, object : ConnectionObserver {
            override fun onDeviceConnecting(device: BluetoothDevice) {}
            override fun onDeviceConnected(device: BluetoothDevice) {}
            override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {}
            override fun onDeviceReady(device: BluetoothDevice) { ready = true }
            override fun onDeviceDisconnecting(device: BluetoothDevice) {}
            override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {}
        })
        manager.setTarget(device)
        // Each poll moves the looper clock by 100 ms, and AppRestart.await gives up after 10 s of
        // real time.
        await("link ready") { ready }
        return manager to device
    }

    @Test
    fun thermometerIsFoundIdentifiedReadAndSet() {
        val sim = SimThermometer("TP930", 0x14).apply { temps = listOf(25.5, 61.0, null, 30.0) }
        val (manager, device) = connect(sim)
        assertEquals(2, device.deviceType) // from the name, until identified
        // Sent by BleDeviceManager once the link is ready.
        manager.sendData(TempCommands.getVersion())
        // isConnect becomes true only once the version answer has identified the device, so the
        // type and probe count are read after it.
        await("identified") { device.isConnect }
        assertEquals(listOf(4, 4), listOf(device.deviceType, device.deviceProCount))
        // The simulator's probe with no sensor (null) reads as -999.0.
        await("readings") { device.deviceTemps == listOf(25.5, 61.0, -999.0, 30.0) }
        assertTrue(device.isCentigrade)
        assertEquals(90, device.deviceBattery)

        manager.sendData(TempCommands.setUnit(false))
        await("unit") { !device.isCentigrade }
        // These readings, one of them below zero, arrive after the unit change and must still come
        // in as Celsius values.
        sim.temps = listOf(26.0, 62.5, null, -3.5)
        await("readings still in °C") { device.deviceTemps == listOf(26.0, 62.5, -999.0, -3.5) }

        manager.sendData(TempCommands.setTemp(0, 0x0A, 0.0, 65.5, 0.0))
        manager.sendData(TempCommands.setTemp(1, 0x82, 5.0, 80.0, 60.0))
        // Probe 1's setting is sent second, so its arrival is taken to mean that both settings
        // have landed.
        await("settings held") { sim.setting(1) != null }
        // The simulator's stored bytes are compared whole, so any change to setTemp's encoding or
        // to the simulator's parsing fails here.
        assertEquals(listOf(0x0A, 0x06, 0x55, 0, 0), sim.setting(0)) // 65.5 ℃
        assertEquals(listOf(0x82, 0x08, 0x00, 0x06, 0x00), sim.setting(1)) // 60-80 ℃
        assertEquals(listOf("--", "--"), device.meatTempSetting.take(2)) // not read back as food codes
    }

    @Test
    fun tp902AnswersItsStatusAndTakesTheSettings() {
        // Two probes, the second with no sensor, advertised with UuidSetV2's services.
        val sim = SimThermometer("TP902", uuids = UuidSetV2()).apply { temps = listOf(55.0, null) }
        val (manager, device) = connect(sim)
        assertEquals(8, device.deviceType)
        // This model is asked with getStatus instead of getVersion, and one condition awaits both
        // the connected flag and the readings.
        manager.sendData(ProbeTempCommands.getStatus())
        await("status") { device.isConnect && device.deviceTemps == listOf(55.0, -999.0) }
        // A plain target ("70.0") goes to probe 0 and a low_high range ("40.0_60.0") to probe 1.
        // They are stored with the same first values, 0x0A and 0x82, that setTemp gives a single
        // target and a range in the first test.
        manager.sendData(ProbeTempCommands.setTemps(2, arrayListOf("70.0", "40.0_60.0"), 1))
        await("settings held") { sim.setting(1) != null }
        assertEquals(listOf(listOf(0x0A, 0x07, 0x00, 0, 0), listOf(0x82, 0x06, 0x00, 0x04, 0x00)), listOf(sim.setting(0), sim.setting(1)))
    }

    @Test
    fun type11RangePushedBackKeepsItsMeat() {
        val (manager, device) = connect(SimThermometer("P900", 0x32))
        manager.sendData(TempCommands.getVersion())
        await("identified") { device.isConnect && device.deviceType == 11 }
        // Probe 0 is given meat 10 with a range, which is the state the app must keep when it
        // answers the device.
        SettingDataUtil.addMeat("Brisket", 90) // meat 10
        device.meatIndex[0] = 10
        device.meatTempSetting[0] = "60.0_80.0"
        // The device reports probe 1 as a dual custom setting (0xFF): the app sends its own range.
        TP920DataChangeUtils.onNotificationData(manager, device, Data(byteArrayOf(0x24, 6, 1, -1, 0, 0, 0, 0)))
        // The meat's name only shows once the app has handled the pushed notification and sent its
        // range back.
        await("range comes back as meat 10") { device.meatNames[0] == "Brisket" }
        // Both index and range are unchanged, so answering the device's custom report must not
        // replace the chosen meat.
        assertEquals(listOf<Any?>(10, "60.0_80.0"), listOf(device.meatIndex[0], device.meatTempSetting[0]))
    }
}
