/*
 * Default UUID set: ThermoDeviceManager starts with it and keeps it for any device type other than
 * 7, 8 or 12.
 */
package app.ble.config

import java.util.UUID

class UuidSetV3 : UuidSet {
    override fun serviceUuid(): UUID = UUID.fromString("1086FFF0-3343-4817-8BB2-B32206336CE8")
    override fun writeUuid(): UUID = UUID.fromString("1086FFF1-3343-4817-8BB2-B32206336CE8")

    override fun notifyUuid(): UUID = UUID.fromString("1086FFF2-3343-4817-8BB2-B32206336CE8")

}
