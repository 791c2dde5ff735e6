/*
 * Wraps a BluetoothDevice together with its last scan result, name, device type, connection state
 * and signal strength, so it can be passed between Android components as a Parcelable. Instances
 * are rebuilt from a Parcel through CREATOR, which reads fields in the same order writeToParcel
 * writes them. Two instances are treated as the same device when their hardware addresses match.
 */
package cn.com.telnevia.ast6p05_kt.ble.scan_data

import android.bluetooth.BluetoothDevice
import android.os.Parcel
import android.os.Parcelable
import no.nordicsemi.android.support.v18.scanner.ScanResult

class DiscoveredBluetoothDevice : Parcelable {
    private val device: BluetoothDevice

    private var scanResult: ScanResult? = null
    private var name: String? = null
    private var deviceType = 0
    private var connectionState = 0
    /**
     * Holds -128 until a value is read from a parcel.
     */
    private var rssi = -0x80

    /**
     * Reads fields in exactly the order writeToParcel writes them: device, scan result, name,
     * type, state, rssi; changing either side alone shifts every later field. The !! throws if the
     * parcel carried a null device.
     */
    private constructor(parcel: Parcel) {
        device = parcel.readParcelable(BluetoothDevice::class.java.classLoader)!!
        scanResult = parcel.readParcelable(ScanResult::class.java.classLoader)
        name = parcel.readString()
        deviceType = parcel.readInt()
        connectionState = parcel.readInt()
        rssi = parcel.readInt()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Equality uses only the device address, so two wrappers with different scan results, names or
     * RSSI still compare equal; other types fall back to identity comparison.
     */
    override fun equals(obj: Any?): Boolean {
        return if (obj is DiscoveredBluetoothDevice) {
            device.address == obj.device.address
        } else {
            super.equals(obj)
        }
    }

    override fun hashCode(): Int {
        return device.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(device, flags)
        dest.writeParcelable(scanResult, flags)
        dest.writeString(name)
        dest.writeInt(deviceType)
        dest.writeInt(connectionState)
        dest.writeInt(rssi)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DiscoveredBluetoothDevice> =
            object : Parcelable.Creator<DiscoveredBluetoothDevice> {
                override fun createFromParcel(source: Parcel): DiscoveredBluetoothDevice {
                    return DiscoveredBluetoothDevice(source)
                }

                override fun newArray(size: Int): Array<DiscoveredBluetoothDevice?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
