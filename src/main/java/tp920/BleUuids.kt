/*
 * Expands a 16-bit hex code into a full UUID using the Bluetooth base UUID template.
 */
package tp920

import java.util.UUID

object BleUuids {

    /**
     * 将16位短码扩展为完整的蓝牙基础UUID
     *
     */
    fun fromShortCode(shortCode16: String): UUID {
        return UUID.fromString("0000$shortCode16-0000-1000-8000-00805F9B34FB")
    }

}
