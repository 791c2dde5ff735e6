/*
 * Status and mode requests carry no payload; setTemps packs all probes into one 0x32 frame, 5
 * bytes a probe plus 2 for the pre-alarm.
 */
package command

import no.nordicsemi.android.ble.data.Data

/**
 * Commands to the TP901/TP902 thermometers (types 7 and 8, UuidSetV2), whose answers
 * tp920.NotifyHandler decodes; frames as in TempCommands.
 */
object ProbeTempCommands {
    /** Asks for the probe count, alarms and readings (answer 0x25). */
    fun getStatus(): Data = frame(0x25)

    /** Asks for every probe's mode and setting (answer 0x32). */
    fun getMode(): Data = frame(0x32)

    fun setUnit(centigrade: Boolean): Data = TempCommands.setUnit(centigrade)

    /**
     * Every probe's alarm in one frame, echoed as 0x32: per probe its mode (0 none, 0x0A target,
     * 0x82 range), high and low, then the pre-alarm in degrees. A setting is "--", "t" or "low_high".
     */
    fun setTemps(count: Int, settings: ArrayList<String?>, preAlarm: Int): Data {
        val payload = ArrayList<Int>()
        for (i in 0 until count) {
            // A missing or null entry reads as empty and gives mode 0; a part that must be parsed
            // but isn't a number throws NumberFormatException.
            val parts = settings.getOrNull(i).orEmpty().split("_")
            val mode = if (parts[0].isEmpty() || parts[0] == "--") 0 else if (parts.size > 1) 0x82 else 0x0A
            payload += mode
            payload += bcd(if (mode == 0) 100.0 else parts.last().toDouble()).asList()
            payload += bcd(if (mode == 0x82) parts[0].toDouble() else 0.0).asList()
        }
        // preAlarm counts 5-degree steps: 2 sends 10.0. Two probes, "50_250" and "--", with
        // preAlarm 1 give 32 0C 82 25 00 05 00 00 10 00 00 00 00 50.
        payload += bcd(preAlarm * 5.0).asList()
        return frame(0x32, *payload.toIntArray())
    }
}
