/*
 * Supplies fixed service, write and notify UUIDs for the GATT lookup; ThermoDeviceManager picks
 * this set for device type 12.
 */
package app.ble.config

import java.util.UUID

class UuidSetV1 : UuidSet {
    override fun serviceUuid(): UUID = UUID.fromString("A3C3A551-B19F-435E-B89E-451B9F04284A")
    override fun writeUuid(): UUID = UUID.fromString("A3C3A552-B19F-435E-B89E-451B9F04284A")
    override fun notifyUuid(): UUID = UUID.fromString("A3C3A553-B19F-435E-B89E-451B9F04284A")
}
