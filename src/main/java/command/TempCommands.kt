/*
 * Each command is a one-line call to frame, which prefixes opcode and payload length; temperatures
 * go through bcd, 2 bytes each, so setTemp's payload is always 8 bytes. setTemp(0, 0x0A, 5.0,
 * 71.5, 0.0) sends 24 08 01 0A 07 15 00 00 00 50.
 */
package command

import no.nordicsemi.android.ble.data.Data
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Commands to the thermometers whose answers TP920DataChangeUtils decodes. A frame has the shape
 * of the answers: opcode, payload length, payload; the device answers under the same opcode.
 * Temperatures are °C in the decoder's 2-byte BCD; a probe goes by its 1-based number, as in 0x24.
 */
object TempCommands {
    /** Asks for the version and model code (answer 0x41). */
    fun getVersion(): Data = frame(0x41)

    /** Asks for the mode and model code (answer 0x01). */
    fun getMode(): Data = frame(0x01)

    /** Asks the device to take up the link: it answers 0x28, asking for the display setting. */
    fun requestStatus(): Data = frame(0x28)

    /** The display setting, in reply to the device's 0x28. */
    fun applySetting(index: Int): Data = frame(0x28, index)

    /** The device's unit: 0x0C °C, 0x0F °F (answer 0x26). */
    fun setUnit(centigrade: Boolean): Data = frame(0x26, if (centigrade) 0x0C else 0x0F)

    /**
     * The alarm of the probe on [channel]: mode (0 none, 0x0A target, 0x82 range; type 11: meat
     * codes), high (the target or the range's top), low and the pre-alarm in degrees. A type-11
     * device echoes it as 0x24: probe, mode, high, low.
     */
    fun setTemp(channel: Int, mode: Int, preDegrees: Double, high: Double, low: Double): Data =
        frame(0x24, channel + 1, mode, *bcd(high), *bcd(low), *bcd(preDegrees))

    /** Asks for one probe's alarm setting (answer 0x24). */
    fun getNear(probe: Int): Data = frame(0x24, probe + 1)
}

/**
 * Each Int is cut to its low 8 bits by toByte; frame(0x26, 0x0C) gives 26 01 0C.
 */
internal fun frame(opcode: Int, vararg payload: Int): Data =
    Data((intArrayOf(opcode, payload.size) + payload).map { it.toByte() }.toByteArray())

/** Sign (bit 7), hundreds and tens in the first byte; units and tenths in the second. */
internal fun bcd(celsius: Double): IntArray {
    // Tenths as an integer, rounded: 71.46 becomes 715.
    val v = (abs(celsius) * 10).roundToInt()
    // The digits of 715 give 0x07 then 0x15; -12.3 gives 0x81 0x23. One nibble per digit holds
    // magnitudes up to 999.9.
    return intArrayOf((if (celsius < 0) 0x80 else 0) or (v / 1000 shl 4) or (v / 100 % 10), (v / 10 % 10 shl 4) or (v % 10))
}
