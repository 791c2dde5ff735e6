/*
 * Turns notification packets from the thermometer into updates of one shared DeviceData, and sends
 * follow-up commands back through ThermoDeviceManager. onNotificationData dispatches on byte 0 to
 * one handler per packet kind, and each handler changes the given DeviceData in place and returns
 * that same object. The handshake is chained: a 0x01 mode packet leads to a version request, and
 * the 0x41 version reply sets device type and probe count and, for most types, sends
 * TempCommands.requestStatus(). Later temperature packets are laid out according to the probe
 * count and type stored earlier. Temperatures arrive as BCD byte pairs decoded by
 * decodeTemperature, and probe settings go through setProbeValue, which may push the stored
 * targets back to the device via sendTempSetting.
 */
package tp920

import app.device.ThermoDeviceManager
import app.model.DeviceData
import command.ProbeTempCommands
import command.TempCommands
import cn.com.telnevia.thermbbq.data.SettingDataUtil
import cn.com.telnevia.thermbbq.utils.LogUtil
import no.nordicsemi.android.ble.data.Data

object TP920DataChangeUtils {
    private var defaultTemp = 20.0

    /**
     * 当前模式状态：根据返回的数据设置设备类型和探针数量
     * @param data 传回来的数据
     * */
    private fun updateModeState(
        myBleManager: ThermoDeviceManager, deviceState: DeviceData, data: Data
    ): DeviceData {
        // When byte 1 equals 0x01, the byte-3 lookup is skipped and the state is forced to type 0
        // with four probes. Otherwise byte 3 selects the type and probe count, and a byte-3 code
        // not listed below leaves both fields as they were.
        if (0x01 != data.getIntValue(Data.FORMAT_UINT8, 1)!!) {
            val deviceType: Int = data.getIntValue(Data.FORMAT_UINT8, 3)!!
            // handleVersionUpdate uses the same code-to-type table but reads the code from byte 4,
            // so a new model code has to be added in both places.
            when (deviceType) {
                0x02 -> {
                    deviceState.deviceType = 1
                    deviceState.deviceProCount = 2
                }
                0x04 -> {
                    deviceState.deviceType = 2
                    deviceState.deviceProCount = 4
                }
                0x12 -> {
                    deviceState.deviceType = 6
                    deviceState.deviceProCount = 2
                }
                0x14 -> {
                    deviceState.deviceType = 4
                    deviceState.deviceProCount = 4
                }
                0x06 -> {
                    deviceState.deviceType = 15
                    deviceState.deviceProCount = 2
                }
                0x21 -> {
                    deviceState.deviceType = 9
                    deviceState.deviceProCount = 1
                }
                0x32 -> {
                    deviceState.deviceProCount = 2
                    deviceState.deviceType = 11
                }
                0x22 -> {
                    deviceState.deviceType = 10
                    deviceState.deviceProCount = 2
                }
                0x24 -> {
                    deviceState.deviceType = 5
                    deviceState.deviceProCount = 4
                }
                0x25 -> {
                    deviceState.deviceType = 13
                    deviceState.deviceProCount = 1
                }
                0x26 -> {
                    deviceState.deviceType = 14
                    deviceState.deviceProCount = 2
                }
            }
        } else {
            deviceState.deviceType = 0
            deviceState.deviceProCount = 4
        }
        // The type mapping above is written in both cases. Only byte 2 equal to 0x0A continues the
        // handshake with a version request; any other value disconnects instead.
        if (data.getIntValue(Data.FORMAT_UINT8, 2) == 0x0A) {
            LogUtil.printInfo("TP920DataChangeUtils", "readVersionData()")
            myBleManager.sendData(TempCommands.getVersion())
        } else {
            myBleManager.disconnectDevice()
        }
        return deviceState
    }

    /**
     * Handles SYSTEM_RESET (0xE0) by disconnecting. The state is returned without changes.
     */
    private fun handleReset(
        myBleManager: ThermoDeviceManager, deviceState: DeviceData
    ): DeviceData {
        myBleManager.disconnectDevice()
        return deviceState
    }

    // BCD 编码的温度（精度 0.1），hi 的最高位为符号位；255/221/238 成对出现时为特殊标记值
    internal fun decodeTemperature(hi: Int, lo: Int): Double {
        // The three marker pairs are tested before the sign bit because 255, 221 and 238 all have
        // bit 7 set and would otherwise decode as negative readings.
        return when {
            hi == 255 && lo == 255 -> -999.0
            hi == 221 && lo == 221 -> -100.0
            hi == 238 && lo == 238 -> 666.0
            // Bits 4-6 of hi give the hundreds, the low nibble of hi the tens, the high nibble of
            // lo the units and the low nibble of lo the tenths. For example, hi=0x12 and lo=0x34
            // give 100+20+3+0.4 = 123.4, and hi=0x92 with the same lo gives -123.4.
            0 == (hi and 0x80) -> (hi and 0x0F) * 10 + (hi and 0x70) / 16 * 100 + (lo and 0xf0) / 16 + (lo and 0x0f) * 0.1
            else -> -((hi and 0x0F) * 10 + (hi and 0x70) / 16 * 100 + (lo and 0xf0) / 16 + (lo and 0x0f) * 0.1)
        }
    }

    /**
     * Handles packet 0x24, which describes one probe slot. Byte 2 is a 1-based probe number, and
     * byte 3 is the mode code that is also passed to setProbeValue.
     */
    private fun handleTempPair(
        myBleManager: ThermoDeviceManager, deviceState: DeviceData, data: Data
    ): DeviceData {
        val index: Int = data.getIntValue(Data.FORMAT_UINT8, 2)!!
        val mode: Int = data.getIntValue(Data.FORMAT_UINT8, 3)!!
        val result: String
        // Below 0x80, a single value sits in bytes 4-5. From 0x80 up, a pair is stored as
        // "front_end", where front comes from bytes 6-7 and end from bytes 4-5, so the later bytes
        // come first in the string.
        if (mode < 0x80) { //单点探针
            val hi: Int = data.getIntValue(Data.FORMAT_UINT8, 4)!!
            val lo: Int = data.getIntValue(Data.FORMAT_UINT8, 5)!!
            result = decodeTemperature(hi, lo).toString()
        } else {//双点探针
            val hi: Int = data.getIntValue(Data.FORMAT_UINT8, 6)!!
            val lo: Int = data.getIntValue(Data.FORMAT_UINT8, 7)!!
            val front = decodeTemperature(hi, lo)
            val hi2: Int = data.getIntValue(Data.FORMAT_UINT8, 4)!!
            val lo2: Int = data.getIntValue(Data.FORMAT_UINT8, 5)!!
            val end = decodeTemperature(hi2, lo2)
            result = "${front}_$end"
        }
        // The probe number is 1-based in the packet. A probe number of 0 becomes -1, which the
        // range check in setProbeValue rejects.
        setProbeValue(index - 1, mode, deviceState, result, myBleManager)
        return deviceState
    }

    /**
     * Maps a probe mode code to meatIndex/meatNames and stores result in meatTempSetting[proIndex]. An
     * index outside any of the three lists is ignored. Every early return leaves
     * meatTempSetting[proIndex] unchanged.
     */
    internal fun setProbeValue(
        proIndex: Int, mode: Int, deviceState: DeviceData, result: String, myBleManager: ThermoDeviceManager
    ) {
        if (proIndex !in deviceState.meatTempSetting.indices ||
            proIndex !in deviceState.meatIndex.indices ||
            proIndex !in deviceState.meatNames.indices
        ) {
            return
        }
        // Counts the parts of the stored setting: 1 for a single value or "--", and 2 for "a_b".
        // It is read before anything changes, so it describes the setting as it was before this
        // packet.
        val settingSize = deviceState.meatTempSetting[proIndex]!!.split("_").size
        // Mode 0 clears the slot by writing index -1 and "--", then returns without storing
        // result.
        if (mode == 0) {
            deviceState.meatIndex[proIndex] = -1
            deviceState.meatTempSetting[proIndex] = "--"
            return
        } else if (mode in 1..0x7F) {
            // 0x7F marks a custom single target. If the slot was not already 0x7F and the old
            // setting held one value, the app's stored target is sent to the device and nothing
            // here changes. Otherwise the slot becomes Custom/0x7F, and result is stored at the
            // end.
            if (mode == 0x7F) {
                if (deviceState.meatIndex[proIndex] != 0x7F) {
                    //发送设置的温度
                    if (settingSize == 1) {
                        sendTempSetting(myBleManager, proIndex, deviceState)
                        return
                    }
                }
                deviceState.meatNames[proIndex] = "Custom"
                deviceState.meatIndex[proIndex] = 0x7F
            } else if (mode in 0x01..0x0A) {
                deviceState.meatIndex[proIndex] = mode
            } else if (SettingDataUtil.requireSetting().meatNames.size > mode && mode != 0x7E) {
                deviceState.meatNames[proIndex] = SettingDataUtil.requireSetting().meatNames[mode]
                deviceState.meatIndex[proIndex] = mode
            } else {
                deviceState.meatNames[proIndex] = "Custom"
                deviceState.meatIndex[proIndex] = 0x7E
            }
        } else if (mode == 0xFF) {
            if (deviceState.meatIndex[proIndex] != 0xFF) {
                //发送设置的温度
                if (settingSize == 2) {
                    sendTempSetting(myBleManager, proIndex, deviceState)
                    return
                }
            }
            deviceState.meatNames[proIndex] = "Custom"
            deviceState.meatIndex[proIndex] = 0xFF
        } else if (mode == 0x80) {
            deviceState.meatNames[proIndex] = SettingDataUtil.requireSetting().meatNames[0]
            deviceState.meatIndex[proIndex] = 0
        } else if (SettingDataUtil.requireSetting().meatNames.size > mode - 0x77 && mode != 0xFE) {
            deviceState.meatNames[proIndex] = SettingDataUtil.requireSetting().meatNames[mode - 0x77]
            deviceState.meatIndex[proIndex] = mode - 0x77
        } else {
            deviceState.meatNames[proIndex] = "Custom"
            deviceState.meatIndex[proIndex] = 0xFE
        }
        // Every branch that does not return reaches this line and stores the caller's decoded
        // string, either a single value or "front_end".
        deviceState.meatTempSetting[proIndex] = result
    }

    /**
     * Builds a set-temperature command for one slot from meatTempSetting and meatIndex, and sends
     * it. Nothing is built or sent unless the manager reports ready.
     */
    private fun sendTempSetting(
        myBleManager: ThermoDeviceManager, proIndex: Int, deviceState: DeviceData
    ) {
        LogUtil.printInfo("setTemp", "proIndex:$proIndex,DeviceData:${deviceState.meatTempSetting}")
        if (myBleManager.isReady()) {
            // Null entries become "--", so the unset check below treats them like an explicit
            // clear. The type 7/8 branch passes the raw list instead.
            val temp = deviceState.meatTempSetting.map { it ?: "--" }
            val data: Data = when (deviceState.deviceType) {
                // Types 7 and 8 pass the whole settings list and the probe count to
                // ProbeTempCommands, rather than only the entry at proIndex.
                7, 8 -> {
                    ProbeTempCommands.setTemps(
                        deviceState.deviceProCount,
                        deviceState.meatTempSetting,
                        deviceState.preAlarm
                    )
                }
                else -> when (deviceState.deviceType) {
                    11 -> {
                        val upperTemp: Double
                        val lowerTemp: Double
                        val setMode: Int
                        // An empty or "--" setting is sent as mode 0 with an upper bound of 100.0
                        // and a lower bound of 0.0. All three device branches do the same.
                        if (temp[proIndex].isEmpty() || temp[proIndex] == "--") { //没有设置温度
                            upperTemp = 100.0
                            lowerTemp = 0.0
                            setMode = 0
                        } else if (temp[proIndex].split("_").size > 1) { //说明是双点探针
                            // The dual mode code is meatIndex + 119, so index 5 gives 124. Index 0
                            // sends 0x80.
                            setMode = if (deviceState.meatIndex[proIndex] != 0) {
                                deviceState.meatIndex[proIndex]!! + 119
                            } else {
                                0x80
                            }
                            // For "a_b", the second part is sent as the upper bound and the first
                            // as the lower bound, so "60.0_80.0" sends upper 80.0 and lower 60.0.
                            upperTemp =
                                temp[proIndex].split("_")[1].toDouble()
                            lowerTemp =
                                temp[proIndex].split("_")[0].toDouble()
                        } else { //单点探针
                            // Single targets reuse meatIndex as the mode code and always send 0.0
                            // as the lower bound.
                            setMode = deviceState.meatIndex[proIndex]!!
                            upperTemp = temp[proIndex].toDouble()
                            lowerTemp = 0.0
                        }

                        // preAlarm is scaled by 5.0 here, so a stored preAlarm of 2 goes out as
                        // 10.0.
                        TempCommands.setTemp(
                            proIndex,
                            setMode,
                            deviceState.preAlarm * 5.0,
                            upperTemp,
                            lowerTemp
                        )
                    }
                    // Types 1 and 6 ignore meatIndex and use fixed modes: 0x82 for dual and 0x0A
                    // for single. They address the probe as proIndex*2+1, so slot 0 goes out as 1
                    // and slot 1 as 3.
                    1, 6 -> {
                        val upperTemp: Double
                        val lowerTemp: Double
                        val setMode: Int
                        if (temp[proIndex].isEmpty() || temp[proIndex] == "--") { //没有设置温度
                            upperTemp = 100.0
                            lowerTemp = 0.0
                            setMode = 0
                        } else if (temp[proIndex].split("_").size > 1) { //说明是双点探针
                            upperTemp =
                                temp[proIndex].split("_")[1].toDouble()
                            lowerTemp =
                                temp[proIndex].split("_")[0].toDouble()
                            setMode = 0x82
                        } else { //单点探针
                            upperTemp =
                                temp[proIndex].toDouble()
                            lowerTemp = 0.0
                            setMode = 0x0A
                        }
                        TempCommands.setTemp(
                            proIndex * 2 + 1,
                            setMode,
                            deviceState.preAlarm * 5.0,
                            upperTemp,
                            lowerTemp
                        )
                    }
                    else -> {
                        // All other types use the same fixed modes as types 1 and 6 but send
                        // proIndex unchanged.
                        val upperTemp: Double
                        val lowerTemp: Double
                        val setMode: Int
                        if (temp[proIndex].isEmpty() || temp[proIndex] == "--") { //没有设置温度
                            upperTemp = 100.0
                            lowerTemp = 0.0
                            setMode = 0
                        } else if (temp[proIndex].split("_").size > 1) { //说明是双点探针
                            upperTemp =
                                temp[proIndex].split("_")[1].toDouble()
                            lowerTemp =
                                temp[proIndex].split("_")[0].toDouble()
                            setMode = 0x82
                        } else { //单点探针
                            upperTemp = temp[proIndex].toDouble()
                            lowerTemp = 0.0
                            setMode = 0x0A
                        }
                        TempCommands.setTemp(
                            proIndex,
                            setMode,
                            deviceState.preAlarm * 5.0,
                            upperTemp,
                            lowerTemp
                        )
                    }
                }
            }

            // Each branch above yields a Data, so this one send covers every device type.
            myBleManager.sendData(data)
        }
    }

    /**
     * Handles packet 0x26. Byte 2 equal to 0x0C sets isCentigrade and any other value clears it.
     * Byte 4 is stored as deviceBattery.
     */
    internal fun updateFlags(deviceState: DeviceData, data: Data): DeviceData {
        //温度单位
        deviceState.isCentigrade = 0x0C == data.getIntValue(Data.FORMAT_UINT8, 2)
        deviceState.deviceBattery = data.getIntValue(Data.FORMAT_UINT8, 4)!!
        return deviceState
    }

    /**
     * Handles packet 0x32, which carries two probe slots. Slot 0 has its mode at byte 2 and values
     * in bytes 3-6; slot 1 has its mode at byte 7 and values in bytes 8-11. Each slot is decoded
     * the same way as in handleTempPair, with the later pair first for dual probes.
     */
    private fun handleDualProbeData(
        myBleManager: ThermoDeviceManager, deviceState: DeviceData, data: Data
    ): DeviceData {
        var firstResult: String
        val proCount = deviceState.deviceProCount
        val firstMode: Int = data.getIntValue(Data.FORMAT_UINT8, 2)!!
        if (firstMode < 0x80) { //单点探针
            val hi: Int = data.getIntValue(Data.FORMAT_UINT8, 3)!!
            val lo: Int = data.getIntValue(Data.FORMAT_UINT8, 4)!!
            firstResult = decodeTemperature(hi, lo).toString()
        } else {//双点探针
            val hi: Int = data.getIntValue(Data.FORMAT_UINT8, 5)!!
            val lo: Int = data.getIntValue(Data.FORMAT_UINT8, 6)!!
            val front = decodeTemperature(hi, lo)
            val hi2: Int = data.getIntValue(Data.FORMAT_UINT8, 3)!!
            val lo2: Int = data.getIntValue(Data.FORMAT_UINT8, 4)!!
            val end = decodeTemperature(hi2, lo2)
            firstResult = "${front}_$end"
        }
        // Slot 0 is applied before slot 1 is read. A sendTempSetting triggered by slot 0 therefore
        // still sees slot 1's old setting.
        setProbeValue(0, firstMode, deviceState, firstResult, myBleManager)

        var secondResult: String
        val secondMode: Int = data.getIntValue(Data.FORMAT_UINT8, 7)!!
        if (secondMode < 0x80) { //单点探针
            val hi: Int = data.getIntValue(Data.FORMAT_UINT8, 8)!!
            val lo: Int = data.getIntValue(Data.FORMAT_UINT8, 9)!!
            secondResult = decodeTemperature(hi, lo).toString()
        } else {//双点探针
            val hi: Int = data.getIntValue(Data.FORMAT_UINT8, 10)!!
            val lo: Int = data.getIntValue(Data.FORMAT_UINT8, 11)!!
            val front = decodeTemperature(hi, lo)
            val hi2: Int = data.getIntValue(Data.FORMAT_UINT8, 8)!!
            val lo2: Int = data.getIntValue(Data.FORMAT_UINT8, 9)!!
            val end = decodeTemperature(hi2, lo2)
            secondResult = "${front}_$end"
        }
        setProbeValue(1, secondMode, deviceState, secondResult, myBleManager)
        // 将收到的数据原样回传给设备
        myBleManager.sendData(data)
        return deviceState
    }

    /**
     * Handles packet 0x25. Byte 2 sets the probe count, byte 3 the alarm field, and the
     * temperatures follow as byte pairs.
     */
    internal fun parseProbeList(deviceState: DeviceData, data: Data): DeviceData {
        val proCount: Int = data.getIntValue(Data.FORMAT_UINT8, 2)!!
        // This overwrites the count chosen during the version handshake, and parseProbeValues
        // reads this value to lay out packet 0x30.
        deviceState.deviceProCount = proCount
        val proAlarms: Int = data.getIntValue(Data.FORMAT_UINT8, 3)!!
        deviceState.deviceAlarms = proAlarms
        // With two probes, the readings sit at bytes 6-7 and 10-11. Any other count reads
        // consecutive pairs from byte 4, so three probes use 4-5, 6-7 and 8-9, and a count of 0
        // leaves an empty list.
        if (proCount == 2) {
            val hi: Int = data.getIntValue(Data.FORMAT_UINT8, 6)!!
            val lo: Int = data.getIntValue(Data.FORMAT_UINT8, 7)!!
            val firstTemp: Double = decodeTemperature(hi, lo)
            val hi2: Int = data.getIntValue(Data.FORMAT_UINT8, 10)!!
            val lo2: Int = data.getIntValue(Data.FORMAT_UINT8, 11)!!
            val secondTemp: Double = decodeTemperature(hi2, lo2)
            deviceState.deviceTemps = arrayListOf(firstTemp, secondTemp)
        } else {
            deviceState.deviceTemps = ArrayList()
            var i = 0
            while (i < proCount) {
                val hi: Int = data.getIntValue(Data.FORMAT_UINT8, i * 2 + 4)!!
                val lo: Int = data.getIntValue(Data.FORMAT_UINT8, i * 2 + 5)!!
                deviceState.deviceTemps.add(decodeTemperature(hi, lo))
                i++
            }
        }
        return deviceState
    }

    /**
     * Handles packet 0x30. Its layout depends on the deviceProCount and deviceType already set by
     * the handshake or by packet 0x25.
     */
    private fun parseProbeValues(deviceState: DeviceData, data: Data): DeviceData {
        val proCount = deviceState.deviceProCount
        // Fixed header: battery at byte 2, unit at byte 3 (0x0C sets isCentigrade), and alarms at
        // byte 4.
        deviceState.deviceBattery = data.getIntValue(Data.FORMAT_UINT8, 2)!!
        deviceState.isCentigrade = 0x0C == data.getIntValue(Data.FORMAT_UINT8, 3)!!
        deviceState.deviceAlarms = data.getIntValue(Data.FORMAT_UINT8, 4)!!
        if (proCount != 0) {
            // Counts other than 2 read consecutive pairs from byte 5, so four probes use 5-6, 7-8,
            // 9-10 and 11-12.
            if (proCount != 2) {
                deviceState.deviceTemps = ArrayList()
                var i = 0
                while (i < proCount) {
                    val hi: Int = data.getIntValue(Data.FORMAT_UINT8, i * 2 + 5)!!
                    val lo: Int = data.getIntValue(Data.FORMAT_UINT8, i * 2 + 6)!!
                    deviceState.deviceTemps.add(decodeTemperature(hi, lo))
                    i++
                }
            } else {
                val hi: Int
                val lo: Int
                val hi2: Int
                val lo2: Int
                // Two-probe types 10, 11 and 14 pack their readings back to back in bytes 5-8.
                // Other two-probe types read bytes 7-8 and 11-12.
                if (deviceState.deviceType == 10 || deviceState.deviceType == 11 || deviceState.deviceType == 14) {
                    hi = data.getIntValue(Data.FORMAT_UINT8, 5)!!
                    lo = data.getIntValue(Data.FORMAT_UINT8, 6)!!
                    hi2 = data.getIntValue(Data.FORMAT_UINT8, 7)!!
                    lo2 = data.getIntValue(Data.FORMAT_UINT8, 8)!!
                    deviceState.deviceTemps = arrayListOf(decodeTemperature(hi, lo), decodeTemperature(hi2, lo2))
                } else {
                    hi = data.getIntValue(Data.FORMAT_UINT8, 7)!!
                    lo = data.getIntValue(Data.FORMAT_UINT8, 8)!!
                    hi2 = data.getIntValue(Data.FORMAT_UINT8, 11)!!
                    lo2 = data.getIntValue(Data.FORMAT_UINT8, 12)!!
                    deviceState.deviceTemps = arrayListOf(decodeTemperature(hi, lo), decodeTemperature(hi2, lo2))
                }
            }
        } else {
            // With no probe count set, the packet is only logged. The temperature list keeps its
            // old contents, and only the header fields above are updated.
            LogUtil.printLongMessage("tempUpdate30", "proCount==0")
        }
        return deviceState
    }

    /**
     * Handles packet 0x28 by sending the app's screenDisplay setting through applySetting and
     * marking the state connected. The packet's own bytes are not read.
     */
    private fun sendSettingsSnapshot(
        myBleManager: ThermoDeviceManager, deviceState: DeviceData, data: Data
    ): DeviceData {
        myBleManager.sendData(TempCommands.applySetting(SettingDataUtil.requireSetting().screenDisplay))
        deviceState.isConnect =true
        return deviceState
    }

    /**
     * 解析版本号，并据此确定设备类型和探针数量
     */
    private fun handleVersionUpdate(
        myBleManager: ThermoDeviceManager, deviceState: DeviceData, data: Data
    ): DeviceData {
        val version: Int = data.getIntValue(Data.FORMAT_UINT8, 2)!!
        // Byte 2 holds the version as two nibbles, major then minor. For example, 0x21 gives 2 +
        // 1/10.0 = 2.1, and 0x35 gives 3.5.
        deviceState.deviceVersion = version / 0x10 + version % 0x10 / 10.0
        LogUtil.printLongMessage("versionUpdate", "version:${deviceState.deviceVersion}")
        // Byte 1 equal to 0x02 selects four probes. Version 2.1 or lower becomes type 0 and
        // finishes connecting at once, while newer versions become type 3 and go on to request
        // status.
        if (data.getIntValue(Data.FORMAT_UINT8, 1) == 0x02) {
            if (deviceState.deviceVersion <= 2.1) {
                deviceState.deviceType = 0
                deviceState.deviceProCount = 4
                deviceState.isConnect = true
                return deviceState
            }
            deviceState.deviceType = 3
            deviceState.deviceProCount = 4
        } else {
            // Otherwise, byte 4 picks the model using the same table as updateModeState, which
            // reads byte 3. Types 13 and 14, and any unlisted code, mark the state connected and
            // return without requesting status. An unlisted code sets type 1 but keeps the
            // previous probe count.
            when (data.getIntValue(Data.FORMAT_UINT8, 4)) {
                0x02 -> {
                    deviceState.deviceType = 1
                    deviceState.deviceProCount = 2
                }
                0x04 -> {
                    deviceState.deviceType = 2
                    deviceState.deviceProCount = 4
                }
                0x06 -> {
                    deviceState.deviceType = 15
                    deviceState.deviceProCount = 2
                }
                0x12 -> {
                    deviceState.deviceType = 6
                    deviceState.deviceProCount = 2
                }
                0x14 -> {
                    deviceState.deviceType = 4
                    deviceState.deviceProCount = 4
                }
                0x24 -> {
                    deviceState.deviceType = 5
                    deviceState.deviceProCount = 4
                }
                0x21 -> {
                    deviceState.deviceType = 9
                    deviceState.deviceProCount = 1
                }
                0x22 -> {
                    deviceState.deviceType = 10
                    deviceState.deviceProCount = 2
                }
                0x25 -> {
                    deviceState.deviceType = 13
                    deviceState.deviceProCount = 1
                    deviceState.isConnect = true
                    return deviceState
                }
                0x26 -> {
                    deviceState.deviceType = 14
                    deviceState.deviceProCount = 2
                    deviceState.isConnect = true
                    return deviceState
                }
                0x32 -> {
                    deviceState.deviceType = 11
                    deviceState.deviceProCount = 2
                }
                else -> {
                    deviceState.deviceType = 1
                    deviceState.isConnect =true
                    return deviceState
                }
            }
        }

        // The remaining types send a status request and leave isConnect unset here;
        // sendSettingsSnapshot sets it when packet 0x28 is handled.
        myBleManager.sendData(TempCommands.requestStatus())
        return deviceState
    }

    fun onNotificationData(
        myBleManager: ThermoDeviceManager, deviceState: DeviceData, data: Data
    ): DeviceData {
        LogUtil.printLongMessage("notificationDataUpdate", "TP920DataChangeUtils:$data")
        // Byte 0 selects the handler. Any code not listed returns deviceState untouched.
        return when (data.getIntValue(Data.FORMAT_UINT8, 0)) {
            0x01 ->
                updateModeState(myBleManager, deviceState, data) //当前模式状态
            0x30 ->
                parseProbeValues(deviceState, data) // 获取实时的仪表温度数据 0x30
            0x41 ->
                handleVersionUpdate(myBleManager, deviceState, data) // 版本
            0xE0 ->
                handleReset(myBleManager, deviceState) //SYSTEM_RESET
            0x24 ->
                handleTempPair(myBleManager, deviceState, data) //实时肉针温度
            0x25 ->
                parseProbeList(deviceState, data) // 获取实时的仪表温度数据 0x25
            0x26 ->
                updateFlags(deviceState, data) //温度单位
            // Packet 0x28 is not read; its handler replies with the app's display setting.
            0x28 ->
                sendSettingsSnapshot(
                    myBleManager,
                    deviceState,
                    data
                )
            0x32 ->
                handleDualProbeData(myBleManager, deviceState, data) // 获取实时的仪表温度数据 0x32
            else -> deviceState
        }
    }
}
