package sim

import android.Manifest
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.ble.config.UuidSet
import app.ble.config.UuidSetV2
import app.ble.config.UuidSetV3
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A simulated thermometer: the stand-in for the Bluetooth device in tests, on Robolectric's
 * Bluetooth shadows. It advertises [name] (one of DeviceConfig's) with the service of [uuids],
 * offers that service's write and notify characteristics when the app connects, reads each command
 * frame the app writes (opcode, length, payload) and answers as the app's decoders read them: the
 * version and [model] code, the mode, the unit; it keeps each probe's alarm setting ([setting]) and
 * echoes it only for model 0x32 (type 11), whose modes are the food codes that the app reads back;
 * after each command and whenever [temps] change it sends its readings (°C, null for a probe without
 * a sensor). UuidSetV2 makes a TP901/TP902-style device (status 0x25, settings taken in 0x32); any
 * other set answers the other family (0x41, 0x01, 0x28, 0x24, readings 0x30).
 * Use: SimThermometer("TP930", 0x14).apply { temps = listOf(25.5, 61.0, null, 30.0) }.start()
 */
class SimThermometer(
    val name: String,
    private val model: Int = 0,
    private val uuids: UuidSet = UuidSetV3(),
    val address: String = "C0:FF:EE:00:00:01",
) {
    var temps: List<Double?> = listOf(20.0, 20.0)
        set(value) { field = value; if (link != null) sendReadings() }
    var battery = 90
    var centigrade = true
        private set

    private val oldFamily = uuids is UuidSetV2
    // Two probes on channels 1 and 3 of four, where the decoders read them so.
    private val oddChannels get() = temps.size == 2 && (oldFamily || model !in listOf(0x22, 0x32, 0x26))
    private val settings = HashMap<Int, List<Int>>() // probe -> mode, high (2), low (2)
    private val main = Handler(Looper.getMainLooper())
    private val write = BluetoothGattCharacteristic(uuids.writeUuid(),
        BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE)
    private val notify = BluetoothGattCharacteristic(uuids.notifyUuid(), BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0)
    private var link: Pair<BluetoothGatt, BluetoothGattCallback>? = null

    /** Turns the phone's Bluetooth on, grants the app its Bluetooth permissions and advertises. */
    @Suppress("DEPRECATION") // ScanResult's short constructor
    fun start(): SimThermometer {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
        val adapter = app.getSystemService(BluetoothManager::class.java)!!.adapter
        shadowOf(adapter).setEnabled(true)
        val device = adapter.getRemoteDevice(address)
        shadowOf(device).setName(name)
        notify.addDescriptor(BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
            BluetoothGattDescriptor.PERMISSION_WRITE))
        val service = BluetoothGattService(uuids.serviceUuid(), BluetoothGattService.SERVICE_TYPE_PRIMARY)
        service.addCharacteristic(write)
        service.addCharacteristic(notify)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            val shadow = shadowOf(gatt)
            link = gatt to shadow.gattCallback
            shadow.setGattCallback(Wire(shadow.gattCallback))
            shadow.addDiscoverableService(service)
            main.post { shadow.notifyConnection(address) }
        }
        // Advertising data: the complete local name, then the service UUID (128-bit, little-endian).
        val uuid = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(uuids.serviceUuid().leastSignificantBits).putLong(uuids.serviceUuid().mostSignificantBits).array()
        val record = byteArrayOf((name.length + 1).toByte(), 0x09) + name.toByteArray() + byteArrayOf(17, 0x07) + uuid
        shadowOf(adapter.bluetoothLeScanner).addScanResult(
            ScanResult(device, ScanRecord.parseFromBytes(record), -55, SystemClock.elapsedRealtimeNanos()))
        return this
    }

    /** Drops the link, as a thermometer going out of range does; it keeps advertising. */
    fun disconnect() {
        link?.let { (gatt, _) -> main.post { shadowOf(gatt).notifyDisconnection(address) } }
    }

    /** The alarm setting the app last sent for [probe] (0-based): mode, high (2), low (2) in BCD. */
    fun setting(probe: Int) = settings[probe]

    /** Passes the app's link on to its callback, and takes each written frame as a command. */
    private inner class Wire(private val app: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            if (newState == BluetoothProfile.STATE_DISCONNECTED) link = null
            app.onConnectionStateChange(gatt, status, newState)
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = app.onServicesDiscovered(gatt, status)

        override fun onDescriptorWrite(gatt: BluetoothGatt, d: BluetoothGattDescriptor, status: Int) =
            app.onDescriptorWrite(gatt, d, status)

        override fun onCharacteristicWrite(gatt: BluetoothGatt, c: BluetoothGattCharacteristic, status: Int) {
            answer(shadowOf(gatt).latestWrittenBytes.map { it.toInt() and 0xFF })
            app.onCharacteristicWrite(gatt, c, status)
        }
    }

    private fun answer(frame: List<Int>) {
        val payload = frame.drop(2)
        when (frame[0]) {
            0x41 -> send(0x41, 0x35, 0, model) // version 3.5, the model code at byte 4
            0x01 -> send(0x01, 0x0A, model) // normal mode
            0x28 -> if (payload.isEmpty()) send(0x28) // asks for the display setting
            0x26 -> {
                centigrade = payload[0] == 0x0C
                send(0x26, payload[0], 0, battery)
            }
            0x24 -> {
                // Channel 2k+1 on odd-channel devices, else the probe number k+1.
                val probe = if (oddChannels) (payload[0] - 2) / 2 else payload[0] - 1
                if (payload.size > 1) settings[probe] = payload.subList(1, 6)
                if (model == 0x32) settings[probe]?.let { send(0x24, payload[0], *it.toIntArray()) }
            }
            0x32 -> if (oldFamily) {
                payload.dropLast(2).chunked(5).forEachIndexed { probe, s -> settings[probe] = s }
            } // else the app's acknowledgement
        }
        sendReadings()
    }

    private fun sendReadings() {
        val slots = if (oddChannels) listOf(null, temps[0], null, temps[1]) else temps
        val readings = slots.flatMap { bcd(it) }.toIntArray()
        if (oldFamily) send(0x25, temps.size, 0, *readings)
        else send(0x30, battery, if (centigrade) 0x0C else 0x0F, 0, *readings)
    }

    private fun send(opcode: Int, vararg payload: Int) {
        val bytes = (intArrayOf(opcode, payload.size) + payload).map { it.toByte() }.toByteArray()
        main.post { link?.let { (gatt, app) -> app.onCharacteristicChanged(gatt, notify, bytes) } }
    }

    /** °C×10 in BCD: sign, hundreds and tens, then units and tenths; FFFF when there is no sensor. */
    private fun bcd(t: Double?): List<Int> {
        if (t == null) return listOf(0xFF, 0xFF)
        val v = (abs(t) * 10).roundToInt()
        return listOf((if (t < 0) 0x80 else 0) or (v / 1000 shl 4) or (v / 100 % 10), (v / 10 % 10 shl 4) or (v % 10))
    }
}
