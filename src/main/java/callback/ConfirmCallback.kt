/*
 * Lets a confirm dialog report which of its two buttons was tapped.
 */
package callback

/**
 * The two buttons of a confirm dialog.
 */
interface ConfirmCallback {
    fun allowOnClick()
    fun refuseOnClick()
}
