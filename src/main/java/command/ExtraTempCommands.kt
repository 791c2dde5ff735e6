/*
 * Only forwards to TempCommands under other names for this device type, so any change to the
 * frames there changes these too.
 */
package command

import no.nordicsemi.android.ble.data.Data

/**
 * Commands to type-12 thermometers (UuidSetV1). Their answers go to TP920DataChangeUtils, so the
 * frames are TempCommands'.
 */
object ExtraTempCommands {
    /**
     * Same argument order as TempCommands.setTemp: channel 0 goes out as probe 1.
     */
    fun setTempDetail(channel: Int, mode: Int, preDegrees: Double, high: Double, low: Double): Data =
        TempCommands.setTemp(channel, mode, preDegrees, high, low)

    fun setUnit(centigrade: Boolean): Data = TempCommands.setUnit(centigrade)

    /** Sent where the others get getMode. */
    fun getDetail(): Data = TempCommands.getMode()

    /** Asks the device to take up the link, as requestStatus. */
    fun initSet(): Data = TempCommands.requestStatus()
}
