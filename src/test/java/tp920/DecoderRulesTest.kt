/*
 * Feeds raw notification frames to TP920DataChangeUtils.onNotificationData and checks what lands
 * in a four-probe DeviceData. The manager is built only so the decoder has one: its listeners and
 * connection callbacks do nothing. One test covers readings, with sign, BCD digits, special codes
 * and battery. The other covers the mode byte of an alarm frame, which chooses the probe's meat
 * name, index and target text.
 */
package tp920

import android.bluetooth.BluetoothDevice
import app.device.ThermoDeviceManager
import app.model.DeviceData
import cn.com.telnevia.thermbbq.AppRestart
import cn.com.telnevia.thermbbq.AppRestart.app
import cn.com.telnevia.thermbbq.AppRestart.await
import cn.com.telnevia.thermbbq.AppTestRunner
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import listener.DeviceChangeListener
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class DecoderRulesTest {
    private val device = DeviceData() // four probes

    /**
     * Lazy, so the manager is built inside the test, after the runner has set up the app.
     */
    private val manager by lazy {
        ThermoDeviceManager(app, object : DeviceChangeListener {
            override fun deviceChange(changedDevice: DeviceData) {}
            override fun scanDeviceChange(changedDevice: DeviceData) {}
        }, object : ConnectionObserver {
            override fun onDeviceConnecting(device: BluetoothDevice) {}
            override fun onDeviceConnected(device: BluetoothDevice) {}
            override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {}
            override fun onDeviceReady(device: BluetoothDevice) {}
            override fun onDeviceDisconnecting(device: BluetoothDevice) {}
            override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {}
        })
    }

    private fun decode(vararg bytes: Int) {
        // toByte keeps the low eight bits, so 0x92 becomes a negative byte with the same bit
        // pattern.
        TP920DataChangeUtils.onNotificationData(manager, device, Data(bytes.map { it.toByte() }.toByteArray()))
    }

    @Test
    fun bcdSignAndSpecialValues() {
        // Opcode 0x30, length 11, battery 40, unit 0x0C, a zero, then four two-byte readings. 0x92
        // 0x35 has the 0x80 sign bit and digits 1, 2, 3, 5, giving -123.5. The pairs FFFF, DDDD
        // and EEEE are expected to give -999, -100 and 666.
        decode(0x30, 11, 40, 0x0C, 0, 0x92, 0x35, 0xFF, 0xFF, 0xDD, 0xDD, 0xEE, 0xEE)
        assertEquals(listOf(-123.5, -999.0, -100.0, 666.0), device.deviceTemps)
        assertEquals(40, device.deviceBattery)
        // With unit byte 0x0F the digits decode unchanged: 0x71 0x23 is 712.3, 0x09 0x90 is 99.0
        // and 0x01 0x00 is 10.0.
        decode(0x30, 11, 40, 0x0F, 0, 0x00, 0x05, 0x71, 0x23, 0x09, 0x90, 0x01, 0x00)
        assertEquals(listOf(0.5, 712.3, 99.0, 10.0), device.deviceTemps)
    }

    @Test
    fun modeCodes() {
        // addMeat changes the stored setting, so the settings must be loaded first.
        await("settings", AppRestart::settingsLoaded)
        SettingDataUtil.addMeat("Brisket", 90) // meat 10
        // mode -> meat name, meat index, setting (80.0 at bytes 4-5, 60.0 at bytes 6-7)
        val expected = listOf(
            0x03 to listOf("--", 3, "80.0"), 0x0A to listOf("--", 0x0A, "80.0"),
            0x80 to listOf(SettingDataUtil.requireSetting().meatNames[0], 0, "60.0_80.0"), 0x81 to listOf("Brisket", 10, "60.0_80.0"),
            0xFE to listOf("Custom", 0xFE, "60.0_80.0"), 0x30 to listOf("Custom", 0x7E, "80.0"),
            0x00 to listOf("Custom", -1, "--"),
        )
        for ((mode, result) in expected) {
            // Channel byte 2 sets the second probe, index 1, which the assertion reads.
            decode(0x24, 6, 2, mode, 0x08, 0x00, 0x06, 0x00)
            assertEquals("mode $mode", result, listOf(device.meatNames[1], device.meatIndex[1], device.meatTempSetting[1]))
        }
    }
}
