/*
 * Runs a repeating Bluetooth LE scan through the Nordic scanner compat library and keeps a
 * ScanState in step with the radio and location settings. startScan only arms a main-looper
 * handler: message 301 starts a filtered scan and queues 302 thirty seconds later, and 302 stops
 * it and queues 301 two seconds later, so scanning runs in 30-second windows until stopScan clears
 * both messages. Results go to the single ScanResultListener and mark the state as having records.
 * The broadcast receivers restart or stop scanning on adapter and location changes only between
 * registerReceivers and unregisterReceivers.
 */
package cn.com.telnevia.thermbbq.ble

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import cn.com.telnevia.thermbbq.ble.scan_data.ScanState
import cn.com.telnevia.thermbbq.utils.LogUtil
import app.ble.config.DeviceConfig
import tp920.BleEnvironment
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

class MyBleScanManager(private val application: Application) {
    val scanState: ScanState

    /**
     * Set by startScan and cleared by stopScan; message 301 starts a scan only while it is true,
     * which ends the cycle after stopScan.
     */
    private var isScanning = false

    private var resultListener: ScanResultListener? = null

    interface ScanResultListener {
        fun onScanResult(result: ScanResult)
    }

    val scanSettings: ScanSettings
    private val scanCallback: ScanCallback

    private val phoneLocationReceiver: BroadcastReceiver
    private val bluetoothStateReceiver: BroadcastReceiver
    /**
     * Bound to the main looper, so every 301 and 302 step runs on the main thread, one at a time.
     */
    private val handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                301 -> {
                    if (isScanning) {
                        try {
                            LogUtil.printLongMessage("ScanMsg", "301")
                            BluetoothLeScannerCompat.getScanner()
                                .startScan(DeviceConfig.createScanFilters(), scanSettings, scanCallback)
                        } catch (e: Exception) {
                            removeMessages(301)
                            removeMessages(302)
                            e.printStackTrace()
                        }
                        // Reached after a thrown start too, so a failed attempt is retried by the
                        // next 302 and 301 round; replacing any pending 302 keeps a single stop
                        // timer.
                        removeMessages(302)
                        sendEmptyMessageDelayed(302, 30000)
                    }
                }

                302 -> {
                    LogUtil.printLongMessage("ScanMsg", "302")
                    // No isScanning check here; 302 is only queued by 301 while scanning, and
                    // stopScan removes it.
                    BluetoothLeScannerCompat.getScanner().stopScan(scanCallback)
                    removeMessages(301)
                    sendEmptyMessageDelayed(301, 2000)
                }
            }
        }
    }

    init {
        scanState = ScanState(
            BleEnvironment.isBluetoothEnabled(application),
            BleEnvironment.isLocationEnabled(application)
        )
        scanSettings = ScanSettings.Builder()
            .setScanMode(DeviceConfig.getScanMode())
            .setCallbackType(ScanSettings.CALLBACK_TYPE_ALL_MATCHES)
            .setUseHardwareBatchingIfSupported(DeviceConfig.useHardwareBatching())
            .build()
        scanCallback = object : ScanCallback() {
            override fun onScanResult(callbackType: Int, result: ScanResult) {
                LogUtil.printInfo("ScanMsg", result.toString())
                resultListener?.onScanResult(result)
                // Runs after the listener, for every matching advertisement, since the callback
                // type reports all matches.
                scanState.markHasRecords()
            }

            override fun onBatchScanResults(results: MutableList<ScanResult>) {}

            override fun onScanFailed(errorCode: Int) {
                scanState.scanningStopped()
            }
        }
        phoneLocationReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val isLocationEnabled = BleEnvironment.isLocationEnabled(context)
                scanState.setLocationEnabled(isLocationEnabled)
            }
        }
        bluetoothStateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val state =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF)
                val previousState =
                    intent.getIntExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF)
                LogUtil.printInfo(
                    "bluetoothStateBroadcastReceiver",
                    "state:$state previousState:$previousState"
                )
                when (state) {
                    BluetoothAdapter.STATE_ON -> {
                        scanState.enableBluetooth()
                        // Stop comes first because startScan ignores calls while isScanning is
                        // true; the previous-state check skips repeated ON broadcasts.
                        if (previousState != BluetoothAdapter.STATE_ON) {
                            stopScan()
                            startScan()
                        }
                    }

                    BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF -> {
                        // Acts only on the first off-type broadcast after an on state, so
                        // TURNING_OFF followed by OFF does not stop and reset twice.
                        if (previousState != BluetoothAdapter.STATE_TURNING_OFF && previousState != BluetoothAdapter.STATE_OFF) {
                            stopScan()
                            scanState.reset()
                        }
                    }
                }
            }
        }
    }

    fun registerReceivers() {
        val intentFilterBluetoothAdapterState = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        application.registerReceiver(bluetoothStateReceiver, intentFilterBluetoothAdapterState)
        // startScan ignores location from Android 12 on, so the location receiver is only
        // registered below it; unregisterReceivers mirrors this check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            val intentFilterPhoneLocationState = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
            application.registerReceiver(phoneLocationReceiver, intentFilterPhoneLocationState)
        }
    }

    fun startScan() {
        LogUtil.printLongMessage("ScanMsg", "startScan  isScanning：$isScanning")
        // Needs Bluetooth on, no scan running, and location on below Android 12; otherwise the
        // call does nothing. The first window opens after one second.
        if (scanState.isBluetoothEnabled() && !isScanning && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S || scanState.isLocationEnabled())) {
            scanState.scanningStarted()
            isScanning = true
            handler.removeMessages(301)
            handler.sendEmptyMessageDelayed(301, 1000)
        }
    }

    fun stopScan() {
        isScanning = false
        LogUtil.printLongMessage("ScanMsg", "stopScan")
        handler.removeMessages(301)
        handler.removeMessages(302)
        scanState.scanningStopped()
        // Stops the scanner directly as well, since a window may be open between a 301 and its
        // 302.
        BluetoothLeScannerCompat.getScanner().stopScan(scanCallback)
    }

    fun unregisterReceivers() {
        application.unregisterReceiver(bluetoothStateReceiver)
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            application.unregisterReceiver(phoneLocationReceiver)
        }
    }

    fun getResultListener(): ScanResultListener? {
        return resultListener
    }

    fun setResultListener(listener: ScanResultListener?) {
        this.resultListener = listener
    }

    fun isScanning(): Boolean {
        return isScanning
    }

    fun resetScanState() {
        scanState.refresh()
    }
}
