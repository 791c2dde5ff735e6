/*
 * Only the contract; neither call carries data or returns a value.
 */
package listener

/**
 * The Bluetooth side's way to ask the main screen for a new scan, or to tell it that the bound
 * device was lost.
 */
interface TimerCallback {
    fun rescan()
    fun deviceLost()
}
