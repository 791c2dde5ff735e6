/*
 * Manages one BLE connection to a thermometer through the Nordic BleManager. setTarget stores the
 * device data, picks the UUID set by device type and starts a throttled connect. During
 * connection, isRequiredServiceSupported looks up the write and notify characteristics, and
 * initialize then enables notifications. Each notification is parsed into a new DeviceData that
 * replaces deviceState and is passed to the listener. sendData writes only while a write
 * characteristic is known, and resetState clears that characteristic along with the notify
 * characteristic and the stored state.
 */
package app.device

import android.app.Application
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.content.Context
import app.ble.config.DeviceConfig
import app.ble.config.UuidSet
import app.ble.config.UuidSetV1
import app.ble.config.UuidSetV2
import app.ble.config.UuidSetV3
import listener.DeviceChangeListener
import app.model.DeviceData
import cn.com.telnevia.thermbbq.utils.LogUtil
import no.nordicsemi.android.ble.BleManager
import no.nordicsemi.android.ble.callback.DataReceivedCallback
import no.nordicsemi.android.ble.callback.DataSentCallback
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver
import tp920.NotifyHandler
import tp920.TP920DataChangeUtils
import java.util.Date

class ThermoDeviceManager(application: Application, private val listener: DeviceChangeListener,connectionObserver: ConnectionObserver): BleManager
(application) {

    private val bluetoothAdapter = (application.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter

    // Null before setTarget and after resetState; otherwise it is replaced by the result of each
    // parsed notification.
    private var deviceState: DeviceData?=null

    // Time of the last attempt that passed the 10 s check in reconnect; null until the first call.
    private var lastConnectDate: Date?=null

    // Set only by isRequiredServiceSupported; shouldClearCacheWhenDisconnected returns its
    // negation.
    private var isReady = false

    private var writeCharacteristic: BluetoothGattCharacteristic? = null
    private var notifyCharacteristic: BluetoothGattCharacteristic? = null

    private val notifyCallback = DataReceivedCallback(this::onDeviceData)

    private val writeCallback = DataSentCallback { device, data -> onEmptyWrite(device, data) }

    companion object  {
        private fun onEmptyWrite(device: BluetoothDevice, data: Data) {
            // Nothing to do once a write has been sent.
        }
    }

    private fun onDeviceData(device: BluetoothDevice, data: Data) {
        // A notification that arrives after resetState has cleared deviceState is dropped.
        val deviceData = deviceState ?: return
        // Names at index 1 and 2 of DeviceConfig.getDeviceNames() go to NotifyHandler unless the
        // device type is 9 or 10. Everything else goes to TP920DataChangeUtils.
        val updated = when {
            (deviceData.deviceName == DeviceConfig.getDeviceNames()[1] || deviceData.deviceName == DeviceConfig.getDeviceNames()[2]) && deviceData.deviceType != 9 && deviceData.deviceType != 10 -> NotifyHandler.handleNotification(
                this,
                deviceData,
                data
            )
            else -> TP920DataChangeUtils.onNotificationData(this, deviceData, data)
        }
        // Stored before the listener is called, so getDeviceState already returns the new value
        // inside deviceChange.
        deviceState = updated
        listener.deviceChange(updated)
    }

    // Read by isRequiredServiceSupported during service discovery, so it must match the device
    // being connected.
    private var uuidSet: UuidSet = UuidSetV3()

    init {
        setConnectionObserver(connectionObserver)
    }

    fun setTarget(deviceData:DeviceData) {
        this.deviceState = deviceData
        // The set is chosen before reconnect() so that the lookup in isRequiredServiceSupported
        // uses the UUIDs that match this device type.
        uuidSet = when (deviceData.deviceType) {
            // For example, type 8 uses UuidSetV2, type 12 uses UuidSetV1, and type 9 falls through
            // to UuidSetV3.
            7, 8    -> UuidSetV2()
            12      -> UuidSetV1()
            else    -> UuidSetV3()
        }
        reconnect()
    }

    fun disconnectDevice() {
        this.disconnect().enqueue()
    }

    fun getDeviceState(): DeviceData? {
        return this.deviceState
    }

    // With both characteristics cleared, writes do nothing until isRequiredServiceSupported finds
    // them again.
    fun resetState() {
        // The cache refresh is only queued, while the fields below are cleared at once.
        this.refreshDeviceCache().enqueue()
        this.writeCharacteristic = null
        this.notifyCharacteristic = null
        this.deviceState = null
    }

    fun reconnect() {
        val date = Date()
        LogUtil.printLongDebug("reconnectDevice","now:$date lastConnectDate:$lastConnectDate")
        // Attempts within 10 s of the previous one are ignored.
        if (lastConnectDate == null || date.time - lastConnectDate!!.time > 10000L)
        {
            // The timestamp is set even when deviceState has no device, which opens a new 10 s
            // window anyway. With calls at 0 s, 9 s and 10.5 s, only the first and third pass the
            // check, and a call exactly 10 000 ms later is still ignored.
            lastConnectDate = date
            val device = deviceState?.device
            if (device != null) {
                connect(device)
                    .timeout(DeviceConfig.CONNECT_TIMEOUT_MS)
                    .enqueue()
            }
        }
    }

    fun sendData(data: Data) {
        writeData(data)
    }

    private fun writeData(data: Data) {
        // With no discovered write characteristic the data is dropped, and nothing is logged or
        // queued.
        writeCharacteristic?.let {
            LogUtil.printLongDebug("write","data:$data")
            // WRITE_TYPE_DEFAULT requests a write with response; writeCallback does nothing once
            // the write is sent.
            writeCharacteristic(it, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
                .with(writeCallback)
                .enqueue()
        }
    }

    override fun onServicesInvalidated() {
        super.onServicesInvalidated()
    }

    override fun initialize() {
        // The handler is registered before notifications are enabled, and this runs after
        // isRequiredServiceSupported has filled notifyCharacteristic.
        setNotificationCallback(notifyCharacteristic).with(notifyCallback)
        enableNotifications(notifyCharacteristic).enqueue()
    }

    override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
        var write = false
        // When the service is missing, both characteristics are cleared so that ones found for an
        // earlier device are not reused.
        val service = gatt.getService(uuidSet.serviceUuid())

        if (service != null) {
            writeCharacteristic = service.getCharacteristic(uuidSet.writeUuid())
            notifyCharacteristic = service.getCharacteristic(uuidSet.notifyUuid())
        } else {
            writeCharacteristic = null
            notifyCharacteristic = null
        }
        if (writeCharacteristic != null) {
            val properties = writeCharacteristic!!.properties
            // Only the plain write property counts, so a characteristic offering only write
            // without response leaves the device not ready.
            write = (properties and BluetoothGattCharacteristic.PROPERTY_WRITE) > 0

        }
        // Returning false makes BleManager treat the device as not supported.
        isReady = writeCharacteristic != null && notifyCharacteristic != null && write

        return isReady
    }

    // True exactly when isRequiredServiceSupported did not mark the device ready.
    override fun shouldClearCacheWhenDisconnected(): Boolean {
        return !isReady
    }

}
