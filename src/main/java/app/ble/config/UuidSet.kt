/*
 * Supplies the three UUIDs needed to find a thermometer's service and its two characteristics.
 */
package app.ble.config

import java.util.UUID

/**
 * The service of a thermometer family with its write and notify characteristics.
 */
interface UuidSet {
    fun serviceUuid(): UUID
    fun writeUuid(): UUID
    fun notifyUuid(): UUID
}
