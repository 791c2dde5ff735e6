/*
 * Holds the list of known thermometer names, the connection timeout and the scan mode used for
 * discovery. It also builds one exact-name scan filter per known name, and only does so below API
 * 33.
 */
package app.ble.config

import android.os.Build
import no.nordicsemi.android.support.v18.scanner.ScanFilter
import no.nordicsemi.android.support.v18.scanner.ScanSettings

/**
 * Device configuration: known device names and scan filters.
 */
object DeviceConfig {
    
    /**
     * Order matters: ThermoDeviceManager compares a device name with indexes 1 and 2 of this array
     * to pick a parser, so inserting or reordering names changes how notifications are handled.
     */
    private val DEVICE_NAMES = arrayOf("Thermopro", "TP901", "TP902", "P900", "TP903", "TP904","TP25","TP910", "TP920","TP930")
    private val DFU_NAMES = arrayOf("YKE-C2-DFU", "YKE-D4-DFU","YKE-B-DFU", "YKE-E4-DFU")

    private const val RECONNECT_DELAY_MS = 500L
    
    private const val SCAN_INTERVAL_MS = 200
    
    /**
     * Public because ThermoDeviceManager.reconnect passes it as the timeout of each connect
     * request.
     */
    const val CONNECT_TIMEOUT_MS = 10_000L
    
    private const val CONNECT_RETRIES = 3
    private const val USE_HARDWARE_BATCHING = false
    private const val SCAN_MODE = ScanSettings.SCAN_MODE_BALANCED
    // ============ Getters ============

    fun useHardwareBatching(): Boolean = USE_HARDWARE_BATCHING
    
    fun getDeviceNames(): Array<String> = DEVICE_NAMES

    /**
     * Create scan filters for device discovery; none on API 33 and later.
     */
    fun createScanFilters(): List<ScanFilter> {
        val filters = mutableListOf<ScanFilter>()

        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.TIRAMISU)
        // The unbraced if guards this whole loop, so with ten names the list holds ten single-name
        // filters below API 33.
        DEVICE_NAMES.toList().forEach { deviceName ->
            filters.add(
                ScanFilter.Builder()
                    .setDeviceName(deviceName)
                    .build()
            )
        }
        return filters
    }

    fun getScanMode(): Int = SCAN_MODE
}
