/*
 * Holds one scanned and one bound thermometer device as process-wide state, and keeps the bound
 * one stored through the device DAO. Scan results become DeviceData through createDeviceFromScan.
 * tryBind admits the first candidate into scanDevice, and bindScannedDevice copies it into
 * boundDevice. After that, updates go to whichever of the two is active. Calls that reach
 * saveDeviceData upsert a copy on a new thread; the timer setters change memory only.
 * setBoundFromList restores both references from a stored list.
 */
package cn.com.telnevia.thermbbq.data

import android.os.Build
import app.ble.config.DeviceConfig
import app.ble.config.UuidSetV3
import app.model.DeviceData
import cn.com.telnevia.thermbbq.MyApplication
import cn.com.telnevia.thermbbq.utils.LogUtil
import kotlin.concurrent.thread
import no.nordicsemi.android.support.v18.scanner.ScanResult

object DeviceBounded {

    /**
     * Treats any string that splits into exactly six colon-separated parts as a MAC address. For
     * example, "AA:BB:CC:DD:EE:FF" passes and "unknown" (one part) fails; the parts themselves are
     * not checked.
     */
    private fun isMacAddress(address: String): Boolean {
        val list = address.split(":")
        return list.size == 6
    }

    /**
     * Candidate device from scanning, read-only from outside; tryBind fills it with the first
     * device seen while it is empty.
     */
    @get:JvmName("scanDevice") var scanDevice: DeviceData? = null
        private set
    /**
     * Device the user has bound. While it is null, updateDevice writes to scanDevice instead, and
     * nothing is persisted.
     */
    @get:JvmName("boundDevice") var boundDevice: DeviceData? = null
        private set

    private var isScanning = false
    private var valueFlag = booleanArrayOf(false, false, false, false)
    private var boundFlag = booleanArrayOf(false, false, false, false) // 绑定flag

    private var timeStamp = LongArray(4)

    private var currentTempDistance = DoubleArray(4)
    private var lastValueIndex = intArrayOf(-1, -1, -1, -1) // 上一次的value index
    private var lastValuePickCount = intArrayOf(0, 0, 0, 0)
    private var valueArray = arrayOf(ArrayList<Any?>(), ArrayList<Any?>(), ArrayList<Any?>(), ArrayList<Any?>())

    /**
     * Tries three sources in order: the BluetoothDevice name, the scan record's parsed name, and,
     * on API 33 and above, a manual parse of the raw advertisement bytes. Returns null if none of
     * them gives a name.
     */
    private fun getDeviceName(scanResult: ScanResult): String? {
        // Get device name
        val deviceName = scanResult.device.name
        if (deviceName != null) {
            return deviceName
        }
        // If device name is null, try to get it from the scan record
        val scanRecord = scanResult.scanRecord
        if (scanRecord?.deviceName != null) {
            return scanRecord.deviceName
        }
        // On Android 13 and above, need to parse the advertising data
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val scanRecord = scanResult.scanRecord
            if (scanRecord != null) {
                if (scanRecord.deviceName != null) {
                    return scanRecord.deviceName
                }
                val advertisementData = scanRecord.bytes
                if (advertisementData != null) {
                    // Parse advertising data and extract device name
                    val local = parseAdvertisement(advertisementData, 31)
                    return local.localName
                }
            }
        }
        return null
    }

    /**
     * Persists only devices with a real id, skipping empty ids and the literal "unknown". The copy
     * is made on the caller's thread, so the background upsert gets its own DeviceData instance
     * rather than the live object that later calls keep changing.
     */
    private fun saveDeviceData(device: DeviceData) {
        if (device.deviceId.isNotEmpty() && device.deviceId != "unknown") {
            val copy = device.copy()
            thread(start = true) {
                MyApplication.getInstance().getDatabase().deviceDao().upsert(copy)
            }
        }
    }

    /**
     * Merges fresh values into whichever device is active. Before binding it goes into scanDevice,
     * is not saved, and does nothing if scanDevice is also null. After binding it goes into
     * boundDevice, and the passed-in device is what gets saved.
     */
    fun updateDevice(device: DeviceData) {
        if (boundDevice == null) {
            scanDevice?.copyFrom(device)
        } else {
            boundDevice?.copyFrom(device)
            saveDeviceData(device)
        }
    }

    /**
     * Promotes the scanned device only when nothing is bound yet; a call while already bound does
     * nothing. boundDevice is a copy, so later edits to scanDevice do not reach it.
     */
    fun bindScannedDevice() {
        LogUtil.printLongMessage("boundScanDevice", "boundDevice:${boundDevice} scanDevice:${scanDevice}")
        if (scanDevice != null && boundDevice == null) {
            boundDevice = scanDevice!!.copy()
            saveDeviceData(boundDevice!!)
        }
    }

    /**
     * pos indexes the bound device's per-probe alarm list, stored as 1 for on and 0 for off; this
     * does nothing when nothing is bound.
     */
    fun setAlarmSwitch(pos: Int, flag: Boolean) {
        boundDevice?.deviceAlarmsSwitch?.set(pos, if (flag) 1 else 0)
    }

    /**
     * Uses the same 1/0 encoding on the bound device's vibration list and is not persisted.
     */
    fun setVibrationSwitch(deviceId: String, pos: Int, flag: Boolean) {
        boundDevice?.deviceVibrationSwitch?.set(pos, if (flag) 1 else 0)
    }

    /**
     * Writes one probe's meat choice and target into the bound device, persists it, and returns
     * the device (null when unbound). With doneness >= 0, tempValue holds one target per doneness
     * level joined by underscores, and the part at that index is kept: "60_65_70" with doneness 1
     * stores "65". doneness must be below the number of parts. A negative doneness stores
     * tempValue whole.
     */
    fun updateDeviceValue(
        pos: Int, meatIndex: Int, doneness: Int, tempName: String,
        tempValue: String
    ): DeviceData? {
        if (boundDevice != null) {
            boundDevice!!.meatIndex[pos] = meatIndex
            boundDevice!!.meatRareIndex[pos] = doneness
            boundDevice!!.meatNames[pos] = tempName
            val tempSetting = boundDevice!!.meatTempSetting
            if (doneness >= 0) {
                val split: Array<String?> =
                    tempValue.split("_").toTypedArray()
                tempSetting[pos] = split[doneness]
            } else {
                tempSetting[pos] = tempValue
            }
            saveDeviceData(boundDevice!!)
        }

        return boundDevice
    }

    /**
     * Saves only when the unit actually changes, so repeated calls with the same value skip the
     * database write.
     */
    fun updateCentigrade(isCentigrade: Boolean) {
        if (boundDevice != null && boundDevice!!.isCentigrade != isCentigrade) {
            boundDevice!!.isCentigrade = isCentigrade
            saveDeviceData(boundDevice!!)
        }
    }

    fun clearScanDevice() {
        this.scanDevice = null
    }

    /**
     * Replaces the bound device with a default DeviceData, not null, so boundDevice != null checks
     * still pass afterwards; nothing is saved.
     */
    fun resetBoundDevice() {
        this.boundDevice = DeviceData()
    }

    fun getBoundDevice(): DeviceData? {
        return boundDevice
    }

    fun getScanDevice(): DeviceData? {
        return scanDevice
    }

    /**
     * Takes the first entry whose deviceId looks like a MAC address and makes that same instance
     * both bound and scanned, so edits through one show in the other. First it resets the live
     * fields: timerTips is padded with "--" up to deviceProCount, every temperature is set to
     * -999.9, and the device is marked disconnected with no box states. A null entry throws at
     * deviceData!!. An empty list, or one with no MAC ids, leaves state unchanged.
     */
    @Synchronized
    fun setBoundFromList(deviceDataList: ArrayList<DeviceData?>) {
        if (deviceDataList.isNotEmpty()) {
            for (deviceData in deviceDataList) {
                if (isMacAddress(deviceData!!.deviceId)) {
                    while (deviceData.timerTips.size < deviceData.deviceProCount) {
                        deviceData.timerTips.add("--")
                    }
                    val length = deviceData.deviceTemps.size
                    for (i in 0 until length) {
                        deviceData.deviceTemps[i] = -999.9
                    }
                    deviceData.isConnect = false
                    deviceData.boxConnectState = ArrayList()
                    boundDevice = deviceData
                    scanDevice = deviceData
                    break
                }
            }
        }
    }

    fun isScanning(): Boolean {
        return this.isScanning
    }

    /**
     * A slot counts as active when the bound device's timerSet value there is above zero;
     * stopTimer and resetTimer end it by writing 0.
     */
    fun isSlotActive(slot: Int): Boolean {
        return boundDevice != null && this.boundDevice!!.timerSet[slot]!! > 0
    }

    /**
     * On API 33 and above, the name falls back through getDeviceName, so devices with no system
     * name can still match. A scan of the already bound address refreshes the bound instance's
     * BluetoothDevice and name, skips the name check, and returns that instance. Any other device
     * needs a name listed in DeviceConfig.getDeviceNames(), or null is returned.
     */
    fun createDeviceFromScan(scanResult: ScanResult, rssi: Int): DeviceData? {
        val bluetoothDevice = scanResult.device
        var deviceName = scanResult.device.name
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val parsedName = getDeviceName(scanResult)
            if (parsedName != null) {
                deviceName = parsedName
            }
        }

        if (boundDevice != null && bluetoothDevice.address == boundDevice!!.deviceId) {
            // Update existing bound device
            boundDevice?.device = bluetoothDevice
            boundDevice?.deviceName = deviceName
            return boundDevice
        }

        // Only devices with a known name are accepted
        if (!DeviceConfig.getDeviceNames().contains(deviceName)) {
            return null
        }

        // The name's first position in DeviceConfig.getDeviceNames() picks the type code. For
        // positions 1 and 2, the code moves from 7 to 9, or from 8 to 10, when the first
        // advertised service UUID equals UuidSetV3's service UUID. Positions 0, 6 and any not
        // listed fall to 0.
        var deviceType = 0
        when (DeviceConfig.getDeviceNames().indexOf(deviceName)) {
            1 -> {
                deviceType = 7
                if (scanResult.scanRecord != null && !scanResult.scanRecord!!
                        .serviceUuids.isNullOrEmpty() && scanResult.scanRecord!!
                        .serviceUuids?.get(0)?.toString() == UuidSetV3().serviceUuid().toString()
                ) {
                    deviceType = 9
                }
            }

            2 -> {
                deviceType = 8
                if (scanResult.scanRecord != null && !scanResult.scanRecord!!
                        .serviceUuids.isNullOrEmpty() && scanResult.scanRecord!!
                        .serviceUuids?.get(0)?.toString() == UuidSetV3().serviceUuid().toString()
                ) {
                    deviceType = 10
                }
            }

            3 -> deviceType = 11
            4 -> deviceType = 13
            5 -> deviceType = 14
            7 -> deviceType = 15
            8 -> deviceType = 1
            9 -> deviceType = 2
            else -> deviceType = 0
        }


        // The new device takes its Celsius flag from the stored setting, not from the bound
        // device.
        val setting = SettingDataUtil.requireSetting()


        // deviceType decides the probe count and the size of every per-probe list: 0 and 2 get
        // four entries, 7, 9 and 13 get one, the rest get two. -999.9 is the placeholder
        // temperature, the same value setBoundFromList writes when restoring.
        return when (deviceType) {
            0, 2 -> DeviceData(
                bluetoothDevice.address, 0, deviceName, bluetoothDevice, false,
                ArrayList(),
                deviceType, 1.0, 4,
                arrayListOf<Double?>(-999.9, -999.9, -999.9, -999.9),
                0, rssi, 100,
                setting.tempIsC,
                false, true, 0,
                arrayListOf(0, 0, 0, 0),
                arrayListOf(-1, -1, -1, -1),
                arrayListOf(-1, -1, -1, -1),
                arrayListOf("--", "--", "--", "--"),
                arrayListOf("--", "--", "--", "--"),
                arrayListOf(-1, -1, -1, -1),
                arrayListOf(-1, -1, -1, -1),
                arrayListOf(0, 0, 0, 0),
                arrayListOf("--", "--", "--", "--"),
                0,
                arrayListOf(1, 1, 1, 1),
                arrayListOf(1, 1, 1, 1),
                ArrayList(),
                ArrayList(),
                0,
                0
            )

            7, 9, 13 -> DeviceData(
                bluetoothDevice.address, 0, deviceName, bluetoothDevice, false,
                ArrayList(),
                deviceType, 1.0, 1,
                arrayListOf<Double?>(-999.9),
                0, rssi, 100,
                setting.tempIsC,
                false, true, 0,
                arrayListOf(0),
                arrayListOf(-1),
                arrayListOf(-1),
                arrayListOf("--"),
                arrayListOf("--"),
                arrayListOf(-1),
                arrayListOf(0),
                arrayListOf(0),
                arrayListOf("--"),
                0,
                arrayListOf(1),
                arrayListOf(1),
                ArrayList(),
                ArrayList(),
                0,
                0
            )

            1, 8, 10, 11, 12, 14, 15 -> DeviceData(
                bluetoothDevice.address, 0, deviceName, bluetoothDevice, false,
                ArrayList(),
                deviceType,
                1.0,
                2,
                arrayListOf<Double?>(-999.9, -999.9),
                0, rssi, 100,
                setting.tempIsC,
                false, true, 0,
                arrayListOf(0, 0),
                arrayListOf(-1, -1),
                arrayListOf(-1, -1),
                arrayListOf("--", "--"),
                arrayListOf("--", "--"),
                arrayListOf(-1, -1),
                arrayListOf(0, 0),
                arrayListOf(0, 0),
                arrayListOf("--", "--"),
                0,
                arrayListOf(1, 1),
                arrayListOf(1, 1),
                ArrayList(),
                ArrayList(),
                0,
                0
            )

            else -> null
        }

    }


    /**
     * Walks length-type-value records. Each record is a length byte, a type byte, and length-1
     * data bytes, so the next record starts length+1 bytes later. For bytes [3, 0x09, 'A', 'B', 0]
     * at the start offset, it reads the name "AB" and then stops on the zero length. A later 0x08
     * or 0x09 record overwrites an earlier name. Running past the array end is caught and yields a
     * holder with a null name.
     */
    fun parseAdvertisement(bytes: ByteArray, startOffset: Int): LocalNameHolder {
        try {
            val holder = LocalNameHolder()
            var index = startOffset

            while (true) {
                // The mask makes the length 0 to 255, because Kotlin bytes are signed.
                val length = bytes[index].toInt() and 0xFF
                if (length <= 0) break  // no more data in advertisement

                val type =
                    bytes[index + 1].toInt() and 0xFF  // 获取 Data Type (第一个字节)
                val data = bytes.copyOfRange(
                    index + 2,
                    index + 1 + length
                )

                when (type) {
                    0x08, 0x09 -> { // 0x08 = Shortened Local Name, 0x09 = Complete Local Name
                        val localName = data.toString(Charsets.UTF_8)
                        println("localName: $localName")
                        holder.localName = localName
                    }

                    else -> {
                        println("Data Type: 0x${"%02X".format(type)}, Data: $data")
                    }
                }

                index += length + 1
            }
            return holder

        } catch (e: Exception) {
            e.printStackTrace()
            return LocalNameHolder()
        }
    }

    /**
     * Mutable result of parseAdvertisement; localName stays null when no name record was read.
     */
    class LocalNameHolder {
        var localName: String? = null
    }


    /**
     * Clears timerSet and timerSecond for each probe below deviceProCount, then persists the bound
     * device; both steps are skipped when nothing is bound.
     */
    fun resetBoundValues() {
        if (boundDevice != null) {
            val proCount = boundDevice!!.deviceProCount
            for (i in 0 until proCount) {
                boundDevice!!.timerSet[i] = 0
                boundDevice!!.timerSecond[i] = 0
            }
        }

        if (boundDevice != null) {
            saveDeviceData(boundDevice!!)
        }
    }

    /**
     * Clears both timer values for one slot, like resetBoundValues, but does not save; returns the
     * bound device or null.
     */
    fun resetTimer(pos: Int): DeviceData? {
        if (boundDevice != null) {
            boundDevice!!.timerSet[pos] = 0
            boundDevice!!.timerSecond[pos] = 0
        }
        return boundDevice
    }

    /**
     * Decides whether a scanned device is accepted. A match on the bound id merges its data via
     * updateDevice. Otherwise the first device seen fills an empty scanDevice. After that, only a
     * device with scanDevice's id is accepted: with scanDevice "A", device "A" returns true and
     * "B" returns false. Only the bound-match branch copies data in.
     */
    @Synchronized
    fun tryBind(device: DeviceData): Boolean {
        return if (boundDevice != null && device.deviceId == boundDevice!!.deviceId) {
            updateDevice(device)
            true
        } else if (scanDevice == null) {
            scanDevice = device
            true
        } else {
            device.deviceId == scanDevice!!.deviceId
        }
    }

    fun setScanning(isScanning: Boolean) {
        this.isScanning = isScanning
    }

    /**
     * Not persisted, and slot must be a valid index into the bound device's timer and tips lists.
     */
    fun setTimer(slot: Int, seconds: Int, tips: String) {
        if (boundDevice != null) {
            // The same seconds value goes into both timerSet and timerSecond for the slot.
            boundDevice!!.timerSet[slot] = seconds
            boundDevice!!.timerSecond[slot] = seconds
            boundDevice!!.timerTips[slot] = tips
        }
    }

    /**
     * Zeroes only timerSet, so timerSecond keeps its value, unlike resetTimer, which clears both.
     */
    fun stopTimer(slot: Int) {
        if (boundDevice != null) {
            boundDevice!!.timerSet[slot] = 0
        }
    }

    /**
     * Deletes a copy of the bound device's row on a background thread, then clears both
     * references. After that, updateDevice has no target until tryBind fills scanDevice again.
     */
    fun unbindAllDevices() {
        val device = boundDevice
        if (device != null) {
            val copy = device.copy()
            thread(start = true) {
                MyApplication.getInstance().getDatabase().deviceDao().delete(copy)
            }
        }
        boundDevice = null
        scanDevice = null
    }
}
