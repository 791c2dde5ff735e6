/*
 * handleNotification reads the opcode in byte 0, hands status and unit frames to
 * TP920DataChangeUtils, decodes 0x32 itself probe by probe, and returns the same DeviceData it
 * changed in place. An empty frame or an unknown opcode leaves it unchanged.
 */
package tp920

import app.device.ThermoDeviceManager
import app.model.DeviceData
import cn.com.telnevia.thermbbq.utils.LogUtil
import no.nordicsemi.android.ble.data.Data

/**
 * Decodes the answers of the TP901/TP902 thermometers (types 7 and 8, UuidSetV2) to
 * ProbeTempCommands, the way TP920DataChangeUtils decodes the others' and into the same fields:
 * 0x25 status (probe count, alarms, readings; it marks the device connected), 0x26 unit, and 0x32
 * every probe's mode and setting, 5 bytes a probe from byte 2 as in TP920DataChangeUtils' 0x32.
 */
object NotifyHandler {
    fun handleNotification(myBleManager: ThermoDeviceManager, deviceState: DeviceData, data: Data): DeviceData {
        LogUtil.printLongMessage("notificationDataUpdate", "NotifyHandler:$data")
        when (data.getIntValue(Data.FORMAT_UINT8, 0)) {
            0x25 -> {
                TP920DataChangeUtils.parseProbeList(deviceState, data)
                deviceState.isConnect = true
            }
            0x26 -> TP920DataChangeUtils.updateFlags(deviceState, data)
            0x32 -> for (i in 0 until deviceState.deviceProCount) {
                // Probe i starts at 2 + 5i, so probe 0 is at byte 2 and probe 1 at byte 7: mode
                // first, then the end pair and the front pair.
                val at = 2 + i * 5
                // A frame shorter than deviceProCount needs makes getIntValue return null and the
                // !! throw.
                val mode: Int = data.getIntValue(Data.FORMAT_UINT8, at)!!
                // Below 0x80 one temperature; otherwise "front_end", front from the second pair.
                val end = temperatureAt(data, at + 1)
                // A range gives "front_end", the low_high form that ProbeTempCommands.setTemps
                // takes.
                val result = if (mode < 0x80) "$end" else "${temperatureAt(data, at + 3)}_$end"
                TP920DataChangeUtils.setProbeValue(i, mode, deviceState, result, myBleManager)
            }
        }
        return deviceState
    }

    private fun temperatureAt(data: Data, at: Int): Double =
        TP920DataChangeUtils.decodeTemperature(data.getIntValue(Data.FORMAT_UINT8, at)!!, data.getIntValue(Data.FORMAT_UINT8, at + 1)!!)
}
