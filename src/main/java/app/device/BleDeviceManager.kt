/*
 * Keeps at most one Bluetooth LE thermometer connection at a time by lazily building a
 * ThermoDeviceManager, aiming it at a DeviceData target and reacting to its connection callbacks
 * through an inner ConnectionObserver. Once a device is ready, delayed messages on scanHandler
 * send an initial query, then every probe's temperature alarm, encoded per device type by the
 * TempCommands, ProbeTempCommands or ExtraTempCommands builders. A disconnect or failed connection
 * reports the last device state and drops the manager, so the next call builds a fresh one.
 * initBluetoothAdapter must run before connectLastDevice can turn a stored MAC address into a
 * BluetoothDevice.
 */
package app.device

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import app.ble.config.DeviceConfig
import app.model.DeviceData
import cn.com.telnevia.thermbbq.activity.MainActivity
import cn.com.telnevia.thermbbq.ble.MyBleScanManager
import cn.com.telnevia.thermbbq.data.DeviceBounded
import cn.com.telnevia.thermbbq.utils.LogUtil
import command.ExtraTempCommands
import command.ProbeTempCommands
import command.TempCommands
import listener.DeviceChangeListener
import listener.DeviceConnectionListener
import listener.TimerCallback
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * allDeviceChangeListener is handed to every ThermoDeviceManager this class creates and also
 * receives the final state on disconnect.
 */
class BleDeviceManager(private val application: Application, val allDeviceChangeListener: DeviceChangeListener) {

    /**
     * One observer instance is shared by every manager built in getOrCreateBleManager.
     */
    private val connObserver = ThermoConnObserver()
    val scanManager: MyBleScanManager = MyBleScanManager( application)
    var deviceListener: DeviceConnectionListener? = null
    /**
     * Null between a reset and the next call that needs a manager.
     */
    private var bleManager: ThermoDeviceManager? = null
    /**
     * While true, disconnect and failure callbacks neither report the device nor reset the
     * manager.
     */
    private var suspended = false
    /**
     * Stays null until initBluetoothAdapter runs; until then connectLastDevice cannot resolve a
     * device from its MAC address.
     */
    private var bluetoothAdapter: BluetoothAdapter? = null
    private var mainActivity: MainActivity? = null
    private var timerTask: TimerCallback? = null

    fun setTimerTask(timerTask: TimerCallback) {
        this.timerTask = timerTask
    }

    /**
     * With no manager the comparison is null against STATE_CONNECTING, so this returns false.
     */
    fun isConnecting(): Boolean = bleManager?.connectionState == BluetoothProfile.STATE_CONNECTING

    private fun getOrCreateBleManager(): ThermoDeviceManager {
        if (bleManager == null) {
            bleManager = ThermoDeviceManager(application, allDeviceChangeListener, connObserver)
        }
        return bleManager!!
    }

    /**
     * The state is reset before close, then the reference is dropped. If no manager exists, one is
     * created here only to be closed.
     */
    private fun resetBleManager() {
        getOrCreateBleManager().resetState()
        getOrCreateBleManager().close()
        bleManager = null
        LogUtil.printLongDebug("resetMyBleManager()", "myBleManager:" + true)
    }

    /**
     * Does nothing while Bluetooth is off, when no device is bound, when the bound device is
     * already connected, or when it has an empty id.
     */
    fun connectLastDevice() {
        if (this.scanManager.scanState.isBluetoothEnabled) {
            val boundDevice = DeviceBounded.boundDevice
            if (boundDevice != null && !boundDevice.isConnect && boundDevice.deviceId.isNotEmpty()) {
                // A BluetoothDevice is resolved from the id only when none is attached and the
                // adapter is known; otherwise the data is passed on unchanged.
                if (boundDevice.device == null && isValidMacAddress(boundDevice.deviceId)) {
                    val bluetoothAdapter = this.bluetoothAdapter
                    if (bluetoothAdapter != null) {
                        boundDevice.device = bluetoothAdapter.getRemoteDevice(boundDevice.deviceId)
                    }
                }
                connectDevice(boundDevice)
            }
        }
    }

    /**
     * Only counts colon-separated groups: "AA:BB:CC:DD:EE:FF" splits into 6 and passes, "AA-BB"
     * splits into 1 and fails.
     */
    fun isValidMacAddress(deviceId: String): Boolean {
       return deviceId.split(":").size == 6
    }

    /**
     * Unregisters the scan manager's receivers; the scan itself is stopped through
     * scanManager.stopScan in onDeviceReady and stopAndReset.
     */
    fun stopScan() {
        this.scanManager.unregisterReceivers()
    }

    @Synchronized
    fun connectDevice(deviceData: DeviceData) {
        // Only sets the target; the result arrives later through ThermoConnObserver.
        getOrCreateBleManager().setTarget(deviceData)
    }

    /**
     * Message 902 or 920 is queued at 600 ms, ahead of message 101 that the observer queues at
     * 1500 ms, so the query goes out before the temperature settings. Nothing is queued when there
     * is no manager or no device state.
     */
    fun onDeviceReady(device: BluetoothDevice) {
        this.scanManager.stopScan()
        this.deviceListener?.onDeviceConnected(device.address)
        val thermoDeviceManager = this.bleManager
        if (thermoDeviceManager != null) {
            val deviceData = thermoDeviceManager.getDeviceState()
            if (deviceData != null) {
                val deviceName = deviceData.deviceName
                // Devices of the second and third configured names (except types 9 and 10) are asked for their status, others for their version
                if ((deviceName == DeviceConfig.getDeviceNames()[1] || deviceName == DeviceConfig.getDeviceNames()[2])
                    && deviceData.deviceType != 9 && deviceData.deviceType != 10
                ) {
                    scanHandler.sendEmptyMessageDelayed(902, 600L)
                } else {
                    scanHandler.sendEmptyMessageDelayed(920, 600L)
                }
            }
        }
    }

    fun onDisconnectOrConnectFail(device: BluetoothDevice) {
        LogUtil.printLongDebug("disconnectOrConnectFail", "device:$device")
        if (!this.suspended) {
            // The state is read and reported before resetBleManager, because the reset discards
            // the manager that holds it.
            val deviceData = getOrCreateBleManager().getDeviceState()
            if (deviceData != null) {
                allDeviceChangeListener.deviceChange(deviceData)
            }
            this.resetBleManager()
        }
    }

    fun initBluetoothAdapter(context: Context) {
        // The cast throws ClassCastException unless the context is a MainActivity.
        mainActivity = context as MainActivity
        val adapter = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        bluetoothAdapter = adapter
        LogUtil.printInfo("initialization", "mBluetoothAdapter.isEnabled:${adapter?.isEnabled}")
    }

    private inner class ThermoConnObserver() : ConnectionObserver {
        /**
         * Forwards to the outer onDeviceReady, then schedules setAllTemps through message 101
         * after 1.5 s.
         */
        override fun onDeviceReady(device: BluetoothDevice) {
            LogUtil.printLongDebug("onDeviceReady", "device:" + device.address)
            this@BleDeviceManager.onDeviceReady(device)
            scanHandler.sendEmptyMessageDelayed(101, 1500L)
        }

        /**
         * deviceLost is called on the timer first, then the listener is told, then the state is
         * reported and the manager reset.
         */
        override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
            LogUtil.printLongDebug("Disconnected", "device:" + device.address + "   reason:" + reason)
            timerTask?.deviceLost()
            deviceListener?.onDeviceDisconnected(device.address, reason)
            onDisconnectOrConnectFail(device)
        }

        /**
         * A failed connection asks the timer to rescan instead of reporting a loss, then shares
         * the disconnect cleanup.
         */
        override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
            LogUtil.printLongDebug("FailedToConnect", "device:" + device.address)
            timerTask?.rescan()
            onDisconnectOrConnectFail(device)
        }

        override fun onDeviceConnecting(device: BluetoothDevice) {
            LogUtil.printLongDebug("Connecting", "device:" + device.address)
        }

        override fun onDeviceDisconnecting(device: BluetoothDevice) {
            LogUtil.printLongDebug("Disconnecting", "device:" + device.address)
        }

        override fun onDeviceConnected(device: BluetoothDevice) {
            LogUtil.printLongDebug("Connected", "device:" + device.address)
        }
    }

    /**
     * Unlike most methods here, this checks the field directly and never creates a manager.
     */
    fun hasTargetDevice(): Boolean {
        val thermoDeviceManager = this.bleManager
        return thermoDeviceManager != null && thermoDeviceManager.getDeviceState() != null
    }

    /**
     * Only type 11 devices are queried, with two requests built from getNear with 0 and 1; other
     * types send nothing.
     */
    fun sendDeviceCommands() {
        val thermoDeviceManager = getOrCreateBleManager()
        val deviceData = thermoDeviceManager.getDeviceState()
        if (deviceData != null && 11 == deviceData.deviceType) {
            thermoDeviceManager.sendData(TempCommands.getNear(0))
            thermoDeviceManager.sendData(TempCommands.getNear(1))
        }
    }

    /**
     * Passes deviceChange on to allDeviceChangeListener and ignores scanDeviceChange.
     */
    private val scanListener = object: DeviceChangeListener {
        override fun deviceChange(changedDevice: DeviceData) {
            allDeviceChangeListener.deviceChange(changedDevice)
        }
        override fun scanDeviceChange(changedDevice: DeviceData) {

        }
    }

    /**
     * Type 11 is skipped. Indices run from 0 to deviceProCount - 1, so a count of 3 sends three
     * commands and a count of 0 sends none.
     */
    fun setAllTemps() {
        val deviceData = getOrCreateBleManager().getDeviceState()
        if (deviceData != null) {
            LogUtil.printLongDebug("setAllTemp", "d type:" + deviceData.deviceType)
            if (11 != deviceData.deviceType) {
                val deviceProCount = deviceData.deviceProCount
                for (i in 0 until deviceProCount) {
                    setTemp(i, deviceData)
                }
            }
        }
    }


    fun setTemp(proIndex: Int, deviceData: DeviceData) {
            LogUtil.printInfo("setTemp", "proIndex:$proIndex,DeviceData:" + deviceData.meatTempSetting)
            val thermoDeviceManager = getOrCreateBleManager()
            if (thermoDeviceManager.isConnected) {
                // Setting is "--"/empty (no alarm), "low_high" (range, mode 130) or a single target (mode 10)
                var mode = 0
                var highTemp = 100.0
                var lowTemp = 0.0
                val data: Data = when (deviceData.deviceType) {
                    1, 15, 6 -> {
                        val setting = deviceData.meatTempSetting[proIndex]!!
                        if (setting.isEmpty() || setting == "--") {
                            mode = 0
                        } else if (setting.split("_").size > 1) {
                            highTemp = setting.split("_")[1].toDouble()
                            lowTemp = setting.split("_")[0].toDouble()
                            mode = 130
                        } else {
                            highTemp = setting.toDouble()
                            mode = 10
                        }
                        // These types address odd channels: probe 0 becomes 1 and probe 2 becomes
                        // 5.
                        TempCommands.setTemp(proIndex * 2 + 1, mode, deviceData.preAlarm * 5.0, highTemp, lowTemp)
                    }
                    // One command carries every probe's setting and ignores proIndex, so
                    // setAllTemps sends the same data deviceProCount times.
                    7, 8 -> ProbeTempCommands.setTemps(
                            deviceData.deviceProCount, deviceData.meatTempSetting, deviceData.preAlarm
                    )
                    11 -> {
                        val setting = deviceData.meatTempSetting[proIndex]!!
                        if (setting.isNotEmpty() && setting != "--") {
                            if (setting.split("_").size > 1) {
                                val meatIndex = deviceData.meatIndex[proIndex]!!
                                // Range mode comes from the meat index: index 0 gives 128 and
                                // index 3 gives 3 + 119 = 122. A single target uses the meat index
                                // itself as the mode.
                                mode = if (meatIndex == 0) 128 else meatIndex + 119
                                highTemp = setting.split("_")[1].toDouble()
                                lowTemp = setting.split("_")[0].toDouble()
                            } else {
                                mode = deviceData.meatIndex[proIndex]!!
                                highTemp = setting.toDouble()
                            }
                        }
                        // An empty or "--" setting keeps the defaults: mode 0, high 100.0, low
                        // 0.0.
                        TempCommands.setTemp(proIndex, mode, deviceData.preAlarm * 5.0, highTemp, lowTemp)
                    }
                    12 -> {
                        val setting = deviceData.meatTempSetting[proIndex]!!
                        if (setting.isEmpty() || setting == "--") {
                            mode = 0
                        } else if (setting.split("_").size > 1) {
                            highTemp = setting.split("_")[1].toDouble()
                            lowTemp = setting.split("_")[0].toDouble()
                            mode = 130
                        } else {
                            highTemp = setting.toDouble()
                            mode = 10
                        }
                        ExtraTempCommands.setTempDetail(proIndex, mode, deviceData.preAlarm * 5.0, highTemp, lowTemp)
                    }
                    else -> {
                        val setting = deviceData.meatTempSetting[proIndex]!!
                        if (setting.isEmpty() || setting == "--") {
                            mode = 0
                        } else if (setting.split("_").size > 1) {
                            highTemp = setting.split("_")[1].toDouble()
                            lowTemp = setting.split("_")[0].toDouble()
                            mode = 130
                        } else {
                            highTemp = setting.toDouble()
                            mode = 10
                        }
                        TempCommands.setTemp(proIndex, mode, deviceData.preAlarm * 5.0, highTemp, lowTemp)
                    }
                }
                thermoDeviceManager.sendData(data)
            }
    }

    fun updateDeviceState(deviceData: DeviceData) {
        // The stored unit is updated even when offline, so later state reports carry the new unit.
        getOrCreateBleManager().getDeviceState()?.isCentigrade = deviceData.isCentigrade
        val thermoDeviceManager = getOrCreateBleManager()
        if (thermoDeviceManager.isConnected) {
            thermoDeviceManager.sendData(
                    when (deviceData.deviceType) {
                        // Types 7 and 8 and type 12 use their own builders; every other type uses
                        // TempCommands.
                        7, 8 -> ProbeTempCommands.setUnit(deviceData.isCentigrade)
                        12 -> ExtraTempCommands.setUnit(deviceData.isCentigrade)
                        else -> TempCommands.setUnit(deviceData.isCentigrade)
                    }
            )
        }
    }

    fun startScan() {
        LogUtil.printLongDebug(
                "startScan",
            "scanning:" + this.scanManager.scanState.isScanningStarted + " fullConnect:" + this.hasTargetDevice()
        )
        // scan only while idle and without a connected device
        if (!this.scanManager.scanState.isScanningStarted && !this.hasTargetDevice()) {
            this.scanManager.startScan()
        }
    }

    /**
     * Unlike setTemp, this does not check isConnected before sending.
     */
    fun sendCommand(deviceData: DeviceData) {
        val thermoDeviceManager = getOrCreateBleManager()
        thermoDeviceManager.sendData(
                when (deviceData.deviceType) {
                    7, 8 -> ProbeTempCommands.getMode()
                    12 -> ExtraTempCommands.getDetail()
                    else -> TempCommands.getMode()
                }
        )
    }

    fun stopAndReset() {
        // The disconnect is requested before the reset drops the manager; the scan is stopped
        // afterwards.
        this.getOrCreateBleManager().disconnect()
        this.resetBleManager()
        this.scanManager.stopScan()
    }

    /**
     * Bound to the looper of the constructing thread, so construction off a looper thread throws
     * at the !!. Codes other than 101, 960, 902, 102 and 920 are ignored.
     */
    val scanHandler: Handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            if (message.what == 101) {
                setAllTemps()
            } else if (message.what == 960) {
                getOrCreateBleManager().sendData(ExtraTempCommands.initSet())
            } else if (message.what == 902) {
                getOrCreateBleManager().sendData(ProbeTempCommands.getStatus())
            } else if (message.what == 102) {
                sendDeviceCommands()
            } else if (message.what == 920) {
                getOrCreateBleManager().sendData(TempCommands.getVersion())
            }
        }
    }

    init {
            // Receivers are registered at construction and stay registered until stopScan
            // unregisters them.
            this.scanManager.registerReceivers()
    }
}
