/*
 * UUID set used for device types 7 and 8, with write and notify UUIDs built from BleUuids short
 * codes.
 */
package app.ble.config

import java.util.UUID
import tp920.BleUuids

class UuidSetV2 : UuidSet {
    override fun serviceUuid(): UUID = UUID.fromString("0B863E05-BA64-4F7A-922D-007FD52DCAA9")
    override fun writeUuid(): UUID = BleUuids.fromShortCode("FFF1")
    override fun notifyUuid(): UUID = BleUuids.fromShortCode("FFF2")
}
