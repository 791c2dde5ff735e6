/*
 * Only the contract; the address says which device's link changed.
 */
package listener

/**
 * Told when the link to a device (by its address) is ready or lost; reason is the
 * ConnectionObserver's disconnection reason.
 */
interface DeviceConnectionListener {
    fun onDeviceConnected(address: String)
    fun onDeviceDisconnected(address: String, reason: Int)
}
