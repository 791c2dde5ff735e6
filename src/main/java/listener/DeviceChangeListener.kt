/*
 * Only the contract; both calls pass the changed DeviceData, and implementers decide what each
 * does with it.
 */
package listener

import app.model.DeviceData

/**
 * Told of every change to a device: deviceChange for the connected device's state, and
 * scanDeviceChange for a device found by a scan.
 */
interface DeviceChangeListener {
    fun deviceChange(changedDevice: DeviceData)
    fun scanDeviceChange(changedDevice: DeviceData)
}
